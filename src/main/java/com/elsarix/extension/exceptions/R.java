package com.elsarix.extension.exceptions;

public final class R
{
	/**
	 *	Private constructor 
	 */	
	private R()
	{
	}
	
	public static final class string 
	{ 
		public static int exceptions_extensionid = 0x7f0e0054;

		/**
		 *	Private constructor 
		 */	
		private string()
		{
		}
	};
}
