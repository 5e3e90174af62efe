/* Stand-in of the AIR runtime's Java API, which no registry serves: only what the extensions and their host call. */
package com.adobe.air;

import android.content.res.Configuration;

public interface StateChangeCallbackMsp {
    void onActivityStateChanged(AndroidActivityWrapper.ActivityState state);

    void onConfigurationChanged(Configuration configuration);
}
