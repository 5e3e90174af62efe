/* Stand-in of the AIR runtime's Java API, which no registry serves: only what the extensions and their host call. */
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Wraps the app's activity and hands its results on to the extensions that listen. */
public class AndroidActivityWrapper {
    public enum ActivityState {
    }

    private static final AndroidActivityWrapper instance = new AndroidActivityWrapper();

    private final List<ActivityResultCallbackMsp> resultListeners = new ArrayList<ActivityResultCallbackMsp>();
    private Activity activity;

    public static AndroidActivityWrapper GetAndroidActivityWrapper() {
        return instance;
    }

    public void addActivityResultListener(ActivityResultCallbackMsp listener) {
        resultListeners.add(listener);
    }

    /** This host hands on no state changes, so the listener is not kept. */
    public void addActivityStateChangeListner(StateChangeCallbackMsp listener) {
    }

    /** Host side: the activity that the app runs in. */
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Host side: the app's activity got a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultCallbackMsp listener : resultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
