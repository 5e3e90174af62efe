/*
 * Lazily created singleton context that, on construction, stores itself as MessageDispatcher's
 * context and exposes one function under the name Share.
 */
package com.dravania.sharing;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.dravania.sharing.functions.Sharing;

import java.util.HashMap;
import java.util.Map;

public class SharingExtensionContext extends FREContext {
	private static SharingExtensionContext instance = null;
	
	public static SharingExtensionContext getInstance(){
		if(instance == null){
			instance = new SharingExtensionContext();
		}
		
		return instance;
	}

	public SharingExtensionContext() {
		super();
		MessageDispatcher.getInstance().freContext = this;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.w("MSPMOBILE", "getFunctions");

		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		// A new Sharing is made on each getFunctions call, and each one registers itself for
		// activity callbacks.
		map.put("Share", new Sharing());
		return map;
	}

	@Override
	public void dispose() {		
		Log.w("MSPMobile", "SharingExtensionContext disposed");
	}
}
