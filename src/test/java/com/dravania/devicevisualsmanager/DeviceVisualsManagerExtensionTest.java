package com.dravania.devicevisualsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceVisualsManagerExtensionTest {
    private Activity activity;

    @Before
    public void startApp() {
        activity = Robolectric.setupActivity(Activity.class);
        // Functions reach the activity through FREContext.getActivity, which reads the wrapper, so
        // this must run before any call.
        AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(activity);
    }

    @After
    public void removeNotch() {
        // Without this, a notch set by one test would reach the next, and the first assertion in
        // huaweiHasNotchTellsWhetherTheScreenHasOne depends on no notch.
        System.clearProperty("hw.notch");
    }

    /**
     * An unknown function name gives a null from the map and a NullPointerException here.
     */
    private static FREObject call(String function, FREObject... args) {
        FREContext context = new DeviceVisualsManagerExtension().createContext("");
        return context.getFunctions().get(function).call(context, args);
    }

    private static String lastLog(String tag) {
        // Returns the newest message logged under the tag, and throws if none was logged.
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void huaweiHasNotchTellsWhetherTheScreenHasOne() {
        assertEquals("false", call("HuaweiHasNotch").toString());
        System.setProperty("hw.notch", "80,120");
        assertEquals("true", call("HuaweiHasNotch").toString());
    }

    @Test
    public void huaweiNotchSizeGivesTopAndLeft() {
        System.setProperty("hw.notch", "80,120");
        // FREArray prints its slots in order, so "80,120" should give top 80 and left 120 in the
        // first two slots, with the last two slots left unset.
        assertEquals("[80, 120, null, null]", call("HuaweiNotchSize").toString());
    }

    @Test
    public void printNativelyLogsItsArgument() throws Exception {
        assertNull(call("PrintNatively", FREObject.newObject("Hello")));
        assertEquals("[Print Natively] Hello", lastLog("INFO"));
    }

    @Test
    public void printNativelyLogsAMissingArgument() {
        assertNull(call("PrintNatively"));
        // The missing argument is reported at ERROR level under the tag ERROR, not under INFO.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ERROR").get(0).type);
        assertTrue(lastLog("ERROR").startsWith("[Print Natively] >>>>>>>>>>>>>>> Couldn't print natively..."));
    }

    @Test
    public void setFullscreenMakesTheWindowImmersive() {
        assertNull(call("SetFullscreen"));
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, attributes.layoutInDisplayCutoutMode);
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Masking with the three flags requires each of them to be set and lets any other
        // visibility bits vary.
        assertEquals(flags, activity.getWindow().getDecorView().getSystemUiVisibility() & flags);
        // Passes either when the activity has no action bar or when its action bar is hidden.
        assertTrue(activity.getActionBar() == null || !activity.getActionBar().isShowing());
    }

    @Test
    public void setFullscreenLeavesTheCutoutModeBeforeAndroid9() {
        // Forcing SDK_INT to 27 makes the function take its pre-Android 9 path. finally sets the
        // level back so later tests run at the higher level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            assertNull(call("SetFullscreen"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        assertTrue((attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Fullscreen still applies, but the cutout mode stays at its default.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT, attributes.layoutInDisplayCutoutMode);
    }
}
