/*
 * Handles a dialog click by choosing a background task from the settings summary text. The
 * display-enable string starts a LoadTask, the display-disable string starts a
 * PrivilegeSettingsTask, and any other summary does nothing.
 */
package app.support;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.symbol.enterprisehomescreen.R;

public class DisplayToggleClickListener implements DialogInterface.OnClickListener {
	public final PrivSettingsHolder obj;
	 public DisplayToggleClickListener(PrivSettingsHolder p) {
	obj=p;
	}
		@Override
	    public void onClick(DialogInterface dialog, int which)
	    {
	        // The match ignores case, and which is never read, so every dialog button takes the
	        // same path.
	        if(obj.settings
	        .summary.equalsIgnoreCase(
	        		obj.settings.model.getString(
	                        R.string.display_enable)
	        ))
	        {
	        	// The task runs on the shared thread-pool executor with no arguments, so it does
	        	// not wait in line behind serial AsyncTasks.
	        	new LoadTask(obj.settings, null
	            ).executeOnExecutor(
	                    AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
	        }
	        else
	        {
	            if(obj.settings.summary.equalsIgnoreCase(
	            		obj.settings.model.getString(
	                            R.string.display_disable)
	            ))
	            {
	                new PrivilegeSettingsTask(
	                		obj.settings, null
	                ).executeOnExecutor(
	                        AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
	            }
	        }
	    }
}
