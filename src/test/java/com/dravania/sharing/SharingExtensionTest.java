/*
 * Checks the Share function under Robolectric. With share targets installed in the shadow package
 * manager, it should start a chooser for one image that leaves out the excluded app. It should
 * dispatch a finished status event only when the result comes back through the AIR wrapper. Each
 * call passes the image path, the package to exclude and the text to share, in that order.
 */
package com.dravania.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SharingExtensionTest {
    private Activity activity;
    private FREContext context;

    @Before
    public void startApp() {
        activity = Robolectric.setupActivity(Activity.class);
        AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(activity);
        context = new SharingExtension().createContext("");
        // statusEvents lives on the context object, so clearing it here keeps events from another
        // test from counting.
        context.statusEvents.clear();
    }

    private void installShareTarget(String packageName) throws Exception {
        ComponentName share = new ComponentName(packageName, packageName + ".Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);
    }

    private String share(FREObject image) throws Exception {
        FREObject[] args = {image, FREObject.newObject("com.excluded"), FREObject.newObject("Look")};
        return context.getFunctions().get("Share").call(context, args).toString();
    }

    @Test
    public void sharesWithTheAppsNotExcludedAndTellsWhenFinished() throws Exception {
        installShareTarget("com.excluded");
        installShareTarget("com.other");

        assertEquals("true", share(FREObject.newObject("/tmp/pic.png")));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent target = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser targets com.other, so the excluded package is not offered.
        assertEquals("com.other", target.getPackage());
        assertEquals("Look", target.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(new File("/tmp/pic.png")), target.getParcelableExtra(Intent.EXTRA_STREAM));
        // There is only one app that is not excluded, so no extra chooser entries are expected.
        assertEquals(0, started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
        // Nothing is dispatched when the chooser starts, only when its result arrives.
        assertTrue(context.statusEvents.isEmpty());

        // This stands in for the runtime delivering the result to the wrapper's listeners, and a
        // listener there should turn RESULT_OK into finished/finished.
        AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult(started.requestCode, Activity.RESULT_OK, null);
        assertTrue(context.statusEvents.contains("finished/finished"));
    }

    @Test
    public void refusesWithAToastWhenItCannotShare() throws Exception {
        installShareTarget("com.excluded");
        // Only the excluded app can take the image, so Share returns false and shows a toast
        // instead of starting anything.
        assertEquals("false", share(FREObject.newObject("/tmp/pic.png")));
        assertEquals("There are no apps that image can be shared with.", ShadowToast.getTextOfLatestToast());

        // An int in place of the path string gives false with a different toast.
        assertEquals("false", share(FREObject.newObject(7)));
        assertEquals("There was a problem while sharing the image.", ShadowToast.getTextOfLatestToast());
        // Neither refused call started an activity.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
