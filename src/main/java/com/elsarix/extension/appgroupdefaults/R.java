package com.elsarix.extension.appgroupdefaults;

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
		public static int appgroupdefaults_extensionid = 0x7f0e002a;

		/**
		 *	Private constructor 
		 */	
		private string()
		{
		}
	};
}
