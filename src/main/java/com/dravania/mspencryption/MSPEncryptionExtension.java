/*
 * Entry point of the native extension: the lifecycle hooks do nothing, and createContext hands
 * back the shared MSPEncryptionExtensionContext instance whatever context type is requested.
 */
package com.dravania.mspencryption;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MSPEncryptionExtension implements FREExtension  {

    public MSPEncryptionExtension() {
    }

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext( String type ) {
        return MSPEncryptionExtensionContext.getInstance();
    }

    @Override
    public void dispose() {
    }
}
