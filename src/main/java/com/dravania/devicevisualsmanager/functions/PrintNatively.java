/*
 * Writes the first argument's string value to the Android log under the INFO tag. A missing
 * argument or a non-string value throws, which is caught and logged, and the result is always
 * null.
 */
package com.dravania.devicevisualsmanager.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PrintNatively implements FREFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Log.d("INFO", "[Print Natively] " + args[0].getAsString());
        } catch (Exception e) {
            logFailure(e);
        }

        return null;
    }

    private void logFailure(Exception ex) {
        Log.e("ERROR", "[Print Natively] >>>>>>>>>>>>>>> Couldn't print natively... " + ex.getMessage() + "\n\t" + ex.getStackTrace().toString());
    }
}
