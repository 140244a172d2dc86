/*
 * Starts the application whose package name arrives in a broadcast extra, keyed by a string
 * resource, using the package manager's launch intent for that package. Without extras nothing
 * happens. An unknown package is logged instead of launched, and any exception is logged along
 * with the requested package name.
 */
package com.symbol.enterprisehomescreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Receiver of broadcasted restart application command.
 */
public class RestartApplicationReceiver extends BroadcastReceiver
{
    /** String to display in the log. */
    private static final String logTag = RestartApplicationReceiver.class.getSimpleName();
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.d( logTag, intent.getAction() );
        
        String cfgValueName = context.getString(R.string.forceRestartApplication_name);

        try
        {
            PackageManager pm = context.getPackageManager();
            
            //Get intent extras
            Bundle paramBundle = intent.getExtras();
            if(paramBundle != null)
            {
                //Create launch intent
                Intent launchIntent = pm.getLaunchIntentForPackage( paramBundle.getString(cfgValueName) );
                if( launchIntent != null )
                {
                    // Reorder-to-front brings an already running instance of the launch activity
                    // forward instead of stacking a new one. The second flag keeps the launch out
                    // of the recent tasks list.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // The launch intent already carries the new-task flag, which starting an
                    // activity from a receiver's context requires.
                    context.startActivity(launchIntent);
                    
                    Log.d( logTag, "Restarting: " + paramBundle.getString(cfgValueName) );
                }
                else
                    Log.d( logTag, "Failed to restart: " + paramBundle.getString(cfgValueName) + " is not a valid application" );
            }
        }
        catch(Exception e)
        {
            Log.d( logTag, "Failed to restart: " + intent.getExtras().getString(cfgValueName) );
            Log.d( logTag, e.getMessage() );
        }
    }
}
