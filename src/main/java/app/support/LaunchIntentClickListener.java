/*
 * Click handler for a home screen item that asks the activity's appManager to launch the intent
 * kept by IntentClickListener4. A missing target activity shows a long toast and is logged; any
 * other exception is only logged, so neither escapes onClick.
 */
package app.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class LaunchIntentClickListener extends IntentClickListener4
{	
	public final HomeScreenActivity activity;
	
	public LaunchIntentClickListener(HomeScreenActivity incomingActivity, Intent intent)
	{
		super(incomingActivity, intent);
		activity = incomingActivity;
	}
	
	public void onClick(View v) 
	{
		// Log prefix, built anew on every click and put before each exception message.
		String TAG = ZipCrcChecker.decodeXorMix("", (short)(RandomSource2.nextSeed() ^ 0xffffffb3), (short)(RandomSource2.nextSeed() ^ 0xffffc07c));
		
		try {		      
            activity.appManager.launchIntent(activity, getIntent());
        } catch(ActivityNotFoundException e) {
        	Toast.makeText(activity.getApplicationContext(), IntegrityChecker.decodeText("", (short)(RandomSource.nextSeed() ^ 0x31f0)), Toast.LENGTH_LONG).show();
        	Log.d(HomeScreenActivity.getLogTag(activity), TAG + e.getMessage());
        } catch(Exception e) {    	
    		Log.d(HomeScreenActivity.getLogTag(activity), TAG + e.getMessage());
        }
	}
}
