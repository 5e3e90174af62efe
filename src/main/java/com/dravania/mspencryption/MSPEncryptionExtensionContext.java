/*
 * Keeps one lazily created context for the whole process and exposes a single function under the
 * name MSPEncryption.
 */
package com.dravania.mspencryption;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.dravania.mspencryption.functions.MSPEncryption;

import java.util.HashMap;
import java.util.Map;

public class MSPEncryptionExtensionContext extends FREContext {
    private static MSPEncryptionExtensionContext instance = null;

    public static MSPEncryptionExtensionContext getInstance() {
        if (instance == null) {
            instance = new MSPEncryptionExtensionContext();
        }

        return instance;
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A fresh map and function object come back on each call, so two lookups give two separate
        // instances.
        Map<String, FREFunction> map = new HashMap<String, FREFunction>();
        map.put("MSPEncryption", new MSPEncryption());
        return map;
    }

    @Override
    public void dispose() {
    }
}
