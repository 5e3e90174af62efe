/*
 * The AIR runtime's part, for trying an extension by hand under Robolectric on a real Activity:
 *   mvn -q test -Dtest=ExtensionHost -Dextension=<initializer class> -Dfunction=<name> [-Dargs="a|@file|c"] [-Dapps=pkg1,pkg2]
 * It loads the extension by its initializer, calls initialize, createContext and getFunctions, then the
 * function with its arguments (plain strings; "@path" is that file's bytes as a ByteArray). The apps
 * named in -Dapps are installed as share targets of images. It prints what came back, the Android log,
 * the last toast and the intent started for a result, then hands RESULT_OK back to the extensions and
 * prints the status events that came.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ExtensionHost {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.setupActivity(Activity.class);
        AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(activity);
        for (String app : System.getProperty("apps", "").split(",")) {
            if (!app.isEmpty()) {
                ComponentName share = new ComponentName(app, app + ".Share");
                IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                filter.addDataType("image/*");
                shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
                shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);
            }
        }

        String argsLine = System.getProperty("args", "");
        String[] argTexts = argsLine.isEmpty() ? new String[0] : argsLine.split("\\|");
        FREObject[] args = new FREObject[argTexts.length];
        for (int i = 0; i < args.length; i++) {
            if (argTexts[i].startsWith("@")) {
                byte[] bytes = Files.readAllBytes(Paths.get(argTexts[i].substring(1)));
                FREByteArray byteArray = FREByteArray.newByteArray();
                byteArray.setProperty("length", FREObject.newObject(bytes.length));
                byteArray.acquire();
                byteArray.getBytes().put(bytes);
                byteArray.release();
                args[i] = byteArray;
            } else {
                args[i] = FREObject.newObject(argTexts[i]);
            }
        }

        FREExtension extension = (FREExtension) Class.forName(System.getProperty("extension")).getDeclaredConstructor().newInstance();
        extension.initialize();
        FREContext context = extension.createContext("");
        FREObject result = context.getFunctions().get(System.getProperty("function")).call(context, args);
        System.out.println("Returned: " + result);
        System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started != null) {
            System.out.println("Started for result " + started.requestCode + ": " + started.intent);
            Intent target = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            if (target != null) {
                System.out.println("Chooser offers: " + target.getPackage() + " " + target.getExtras());
                Parcelable[] more = started.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
                for (int i = 0; more != null && i < more.length; i++) {
                    System.out.println("Chooser offers: " + ((Intent) more[i]).getPackage());
                }
            }
            AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult(started.requestCode, Activity.RESULT_OK, null);
            System.out.println("Status events: " + context.statusEvents);
        }
    }
}
