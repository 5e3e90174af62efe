/*
 * Shares an image file through the Android chooser. call reads the file path, a package to leave
 * out and a caption, builds one ACTION_SEND intent per capable app except the excluded one, and
 * starts the chooser for a result. It returns true once the chooser is started, or false with a
 * toast when there is no path or no app. When the chooser finishes, onActivityResult reports
 * "finished" through MessageDispatcher.
 */
package com.dravania.sharing.functions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import com.adobe.air.ActivityResultCallbackMsp;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallbackMsp;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dravania.sharing.MessageDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Sharing implements FREFunction, ActivityResultCallbackMsp, StateChangeCallbackMsp {

	private static String TAG = "MSPMobile";
	private static final int SHARE_ACTIVITY_REQUEST_CODE = 200;
	private AndroidActivityWrapper aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
	
	private FREContext context;
	
	/**
	 * Registering here is what lets onActivityResult see the chooser's result.
	 */
	public Sharing() {
		// Register for activity callbacks
		aaw.addActivityResultListener(this);
		aaw.addActivityStateChangeListner(this);
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Stored so sendToast can reach the activity.
		this.context = context;
		
		String excludeApp = "";
		String textToShare = "Share";
		String uriToImage = null;
		
		// A failed read leaves the later values at their defaults: if args[1] fails, excludeApp
		// stays empty and the caption stays "Share".
		try {
			uriToImage = args[0].getAsString();
			excludeApp = args[1].getAsString();
			textToShare = args[2].getAsString();
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		// Only a failed read of the first argument leaves this null.
		if(uriToImage == null){
			Log.wtf(TAG, "uriToImage must be set");
			sendToast("There was a problem while sharing the image." );
			return getBoolean(false);
		}
		
		Log.w(TAG, "Sharing image " + uriToImage);
		Log.w(TAG, "Excluding app " + excludeApp);
		
		PackageManager pm = context.getActivity().getPackageManager();
		
		Intent shareIntent = shareExludingApp (pm, excludeApp, uriToImage, textToShare);
		
		if(shareIntent == null){
			Log.wtf(TAG,"There are no packages to choose from");
			sendToast("There are no apps that image can be shared with." );
			return getBoolean(false);
		}
		
		// Request code 200 lets onActivityResult pick out this chooser's result.
		context.getActivity().startActivityForResult(shareIntent, SHARE_ACTIVITY_REQUEST_CODE);
		return getBoolean(true);
	}
	
	private Intent createShareIntent (String caption, File info) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		
	    if(caption != null) {
	        share.putExtra(Intent.EXTRA_TEXT, caption);
	    }

	    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(info));

		return share;    
		}
	
	private Intent shareExludingApp (PackageManager pm, String packageToExclude, String uriToImage, String caption) 
	{		
		List<Intent> intents = new ArrayList<Intent>();
		
		Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND); 
		whatsappIntent.setType("image/jpeg"); 
		
		// The query uses the same intent each candidate gets, so only apps able to take an image
		// stream are listed.
		List<ResolveInfo> resInfo = pm.queryIntentActivities(createShareIntent(caption, new File(uriToImage)), 0);
		if (!resInfo.isEmpty()){
			for (ResolveInfo info : resInfo) 
			{
				Intent shareIntent = createShareIntent(caption, new File(uriToImage));
				
	            // The match is case-insensitive on the package name.
	            if(info.activityInfo.packageName.equalsIgnoreCase(packageToExclude))
	                continue;
	            
	            shareIntent.setPackage(info.activityInfo.packageName);

	            intents.add(shareIntent);
	       }
			
		   if (intents.size()==0) {
			   Log.w(TAG, "There are no activities that can perform the action");
			   return null;
		   }
			
		   // For example, resolvers A, B and C with B excluded give a chooser wrapping A's intent
		   // and listing C's as an initial intent.
		   Intent chooserIntent = Intent.createChooser(intents.remove(0), "Select app to share");

		   chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, 

	                intents.toArray(new Parcelable[] {}));
		   
		    return chooserIntent;
		}else{
		  return null;
		}
	}
	
	// Wraps a boolean in an FREObject
	private FREObject getBoolean(Boolean value) {
		FREObject boolCheck = null;

		try {
			// Returns null if the object cannot be created, such as when called off the runtime's
			// thread.
			boolCheck = FREObject.newObject(value);
		} catch (FREWrongThreadException e1) {
			e1.printStackTrace();
		}

		return boolCheck;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		
        if (requestCode == SHARE_ACTIVITY_REQUEST_CODE) 
        { 
            Log.w(TAG, "onActivityResult requestCode:"+Integer.toString(requestCode) + " resultCode:"+Integer.toString(resultCode));
            
            // Sent for any result code, so cancelling the chooser also reports finished.
            MessageDispatcher.getInstance().dispatchEvent("finished", "finished");
        }
        
		
	}
    private void sendToast(String content){
    	// Skips silently when no context has been stored yet or the activity is gone.
    	if (context != null && context.getActivity() != null && content != null) Toast.makeText(context.getActivity(), content, Toast.LENGTH_LONG).show();
    }

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
	}
	@Override
	public void onConfigurationChanged(Configuration configuration) {
	}
}
