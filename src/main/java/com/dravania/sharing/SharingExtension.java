/*
 * Entry point of the sharing extension: the lifecycle hooks are empty, and every createContext
 * call returns the single SharingExtensionContext instance.
 */
package com.dravania.sharing;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class SharingExtension implements FREExtension  {

	public SharingExtension() {
	}

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext( String type ) {
		return SharingExtensionContext.getInstance() ;
	}

	@Override
	public void dispose() {
	}
}
