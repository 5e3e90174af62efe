/*
 * Entry point for the device visuals functions: initialize and dispose do nothing, and
 * createContext ignores its type and always returns the one shared context.
 */
package com.dravania.devicevisualsmanager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class DeviceVisualsManagerExtension implements FREExtension {

    public DeviceVisualsManagerExtension() {
    }

    @Override
    public void initialize() {
    }

    @Override
    public FREContext createContext(String type) {
        return DeviceVisualsManagerExtensionContext.getInstance();
    }

    @Override
    public void dispose() {
    }
}
