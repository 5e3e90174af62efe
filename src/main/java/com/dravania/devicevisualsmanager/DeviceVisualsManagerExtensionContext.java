/*
 * Keeps one lazily created context for the whole process and maps four function names to function
 * objects, which the host or a test looks up by name and calls with its arguments.
 */
package com.dravania.devicevisualsmanager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.dravania.devicevisualsmanager.functions.HuaweiHasNotch;
import com.dravania.devicevisualsmanager.functions.HuaweiNotchSize;
import com.dravania.devicevisualsmanager.functions.PrintNatively;
import com.dravania.devicevisualsmanager.functions.SetFullscreen;

import java.util.HashMap;
import java.util.Map;

public class DeviceVisualsManagerExtensionContext extends FREContext {
    private static DeviceVisualsManagerExtensionContext instance = null;

    public static DeviceVisualsManagerExtensionContext getInstance() {
        // There is no locking, and dispose does not clear the instance, so later createContext
        // calls get this same object.
        if (instance == null) {
            instance = new DeviceVisualsManagerExtensionContext();
        }

        return instance;
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map with new function objects is built on every call.
        Map<String, FREFunction> map = new HashMap<String, FREFunction>();
        map.put("HuaweiHasNotch", new HuaweiHasNotch());
        map.put("HuaweiNotchSize", new HuaweiNotchSize());
        map.put("PrintNatively", new PrintNatively());
        map.put("SetFullscreen", new SetFullscreen());
        return map;
    }

    @Override
    public void dispose() {
    }
}
