/*
 * Reports to the AIR runtime whether the screen has a notch, by loading HwNotchSizeUtil through
 * the activity's class loader and calling hasNotchInScreen reflectively. The activity is unwrapped
 * by getActivity, and any failure is logged and gives a null result.
 */
package com.dravania.devicevisualsmanager.functions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.lang.reflect.Method;

public class HuaweiHasNotch implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.d("INFO", "[HuaweiHasNotch] >>>>>>>>>>>>>>> Getting if Huawei has Notch...");
        Log.d("INFO", "[HuaweiHasNotch] >>>>>>>>>>>>>>> Getting Context Class...");
        Activity activity = context.getActivity();
        Log.d("INFO", "[HuaweiHasNotch] >>>>>>>>>>>>>>> Getting Context Class...DONE!");

        Log.d("INFO", "[HuaweiHasNotch] >>>>>>>>>>>>>>> Getting Activity Class...");
        Activity getActivity = getActivity(activity);
        Log.d("INFO", "[HuaweiHasNotch] >>>>>>>>>>>>>>> Getting Activity Class...DONE!");

        // Stays null unless the reflective call succeeds, so the caller receives null on every
        // failure path.
        FREObject hasNotch = null;
        try {
            ClassLoader classLoader = getActivity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The cast unboxes the returned Object to boolean, so a non-Boolean result throws and
            // lands in the generic catch.
            hasNotch = FREObject.newObject((boolean) get.invoke(HwNotchSizeUtil));
        } catch (ClassNotFoundException e) {
            // Thrown when the class loader cannot find that class; all three catches only log, so
            // hasNotch stays null.
            logFailure(e);
        } catch (NoSuchMethodException e) {
            logFailure(e);
        } catch (Exception e) {
            logFailure(e);
        }

        Log.d("INFO", "[HuaweiHasNotch] >>>>>>>>>>>>>>> Getting if Huawei has Notch... DONE!");

        return hasNotch;
    }

    private void logFailure(Exception ex) {
        Log.e("ERROR", "[HuaweiHasNotch] >>>>>>>>>>>>>>> Couldn't get if Huawei has Notch.\n\t" + ex.getMessage() + "\n\t" + ex.getStackTrace().toString());
    }

    /**
     * Walks getBaseContext through nested ContextWrapper objects until it reaches an Activity. An
     * Activity argument, which is what call passes, is returned at once, and null or any other
     * context gives null.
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
