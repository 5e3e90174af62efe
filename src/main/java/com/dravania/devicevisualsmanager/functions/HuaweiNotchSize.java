/*
 * Reads the notch dimensions through HwNotchSizeUtil, loaded reflectively with the activity's
 * class loader, and returns them to the AIR runtime as a Vector of strings. The activity comes
 * from the FREContext and is passed through getActivity to unwrap any ContextWrapper. Success
 * returns from inside the try, and any exception is logged before the method returns null.
 */
package com.dravania.devicevisualsmanager.functions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.lang.reflect.Method;

public class HuaweiNotchSize implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Getting Huawei Notch Size...");
        Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Getting Context Class...");
        Activity activity = context.getActivity();
        Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Getting Context Class...DONE!");

        Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Getting Activity Class...");
        Activity getActivity = getActivity(activity);
        Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Getting Activity Class...DONE!");

        try {
            ClassLoader classLoader = getActivity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // The result is cast to int[]. Index 0 is read as the top inset and index 1 as the
            // left inset, so an array shorter than two throws and is logged.
            int[] sizeResult = (int[]) get.invoke(HwNotchSizeUtil);
            String insetTop = "" + sizeResult[0];
            String insetLeft = "" + sizeResult[1];
            Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> insetTop: " + insetTop);
            Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> insetLeft: " + insetLeft);
            FREObject FREInsetTop = FREObject.newObject(insetTop);
            FREObject FREInsetLeft = FREObject.newObject(insetLeft);
            Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Created all FREObjects...");
            // Builds a non-fixed String vector of length 4. Only slots 0 and 1 are filled below,
            // so slots 2 and 3 stay unset.
            FREArray sizeFREObjectVector = FREArray.newArray("String", 4, false);
            Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Created Vector for FREObjects...");
            sizeFREObjectVector.setObjectAt(0, FREInsetTop);
            sizeFREObjectVector.setObjectAt(1, FREInsetLeft);
            Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Assigned FREObjects to Vector...");
            Log.d("INFO", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Getting Huawei Notch Size... DONE!");
            return sizeFREObjectVector;
        } catch (ClassNotFoundException e) {
            logFailure(e);
        } catch (NoSuchMethodException e) {
            logFailure(e);
        } catch (Exception e) {
            logFailure(e);
        }

        // Reached only after an exception, since the success path returns the vector from inside
        // the try.
        return null;
    }

    private void logFailure(Exception ex) {
        Log.e("ERROR", "[HuaweiNotchSize] >>>>>>>>>>>>>>> Couldn't get Huawei Notch Size.\n\t" + ex.getMessage() + "\n\t" + ex.getStackTrace().toString());
    }

    /**
     * Follows getBaseContext through nested ContextWrapper objects until an Activity appears.
     * Null, or a context that is neither, yields null.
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
