/*
 * Process-wide holder of one FREContext that passes status events on to it. freContext must be set
 * before dispatchEvent, or the call throws NullPointerException.
 */
package com.dravania.sharing;

import com.adobe.fre.FREContext;

public class MessageDispatcher {
	private static MessageDispatcher instance = null;

	public FREContext freContext;

	public static MessageDispatcher getInstance(){
		if(instance == null){
			instance = new MessageDispatcher();
		}

		return instance;
	}

	public void dispatchEvent(String code, String level) {
		freContext.dispatchStatusEventAsync(code, level);
	}
}
