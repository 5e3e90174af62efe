/*
 * Puts the activity's window into immersive full-screen mode for the AIR runtime. It sets the
 * fullscreen window flag, hides the action bar if one exists, hides the status and navigation bars
 * through system UI flags, and from Android 9 lets content extend into the display cutout. The
 * activity comes from the FREContext via getActivity. Steps inside the try stop at the first
 * exception, which is logged, and the function returns null either way.
 */
package com.dravania.devicevisualsmanager.functions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SetFullscreen implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Setting SetFullscreen...");
        Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Getting Context Class...");
        Activity activity = context.getActivity();
        Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Getting Context Class...DONE!");

        Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Getting Activity Class...");
        Activity getActivity = getActivity(activity);
        Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Activity getLocalClassName:'" + getActivity.getLocalClassName() + "'");
        Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Activity getPackageName:'" + getActivity.getPackageName() + "'");
        Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Activity getComponentName:'" + getActivity.getComponentName() + "'");
        Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Getting Activity Class...DONE!");

        try {
            Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Getting Window...");
            Window window = getActivity.getWindow();
            Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Getting Window... is:" + window.toString());

            Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Set FLAG_FULLSCREEN...");
            // The second argument is the mask, so only the FLAG_FULLSCREEN bit is changed and
            // other window flags are kept.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Set FLAG_FULLSCREEN... DONE!");

            // getActionBar returns null when the activity has no action bar, so hide is called
            // only when one is present.
            if (getActivity.getActionBar() != null) {
                Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Hiding ActionBar...");
                getActivity.getActionBar().hide();
                Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Hiding ActionBar...DONE!");
            }

            if (window.getDecorView() != null) {
                Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Setting System UI Visibility 2...");
                // The LAYOUT flags let content lay out behind the status and navigation bars, and
                // HIDE_NAVIGATION and FULLSCREEN hide those bars. IMMERSIVE_STICKY makes bars
                // shown by a swipe hide again on their own.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
                Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Setting System UI Visibility 2...DONE!");
            }

            // Edits to these params take effect only when they are passed back through
            // setAttributes below.
            WindowManager.LayoutParams windowParams = window.getAttributes();

            // The cutout mode came with Android 9 (API 28); older devices have no such field.
            if (windowParams != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Set Cutout Mode to 'Short Edges'...");
                // Short-edges mode lets the window draw into a cutout on the short screen edges.
                windowParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Set Cutout Mode to 'Short Edges'...DONE!");
            }

            if (windowParams != null) {
                Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Setting Layout Extend to Notch Area...");
                window.setAttributes(windowParams);
                Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Setting Layout Extend to Notch Area...DONE!");
            }
        } catch (Exception e) {
            logFailure(e);
        }

        Log.d("INFO", "[SetFullscreen] >>>>>>>>>>>>>>> Setting SetFullscreen... DONE!");

        // Always null, so the function reports nothing back, even on failure.
        return null;
    }

    private void logFailure(Exception ex) {
        Log.e("ERROR", "[SetFullscreen] >>>>>>>>>>>>>>> Couldn't set fullscreen.\n\t" + ex.getMessage() + "\n\t" + ex.getStackTrace().toString());
    }

    /**
     * Recursively replaces a ContextWrapper with its base context until an Activity is found. Null
     * or any other context returns null.
     */
    public Activity getActivity(Context context) {
        // Gets a Context and returns an Activity
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }
}
