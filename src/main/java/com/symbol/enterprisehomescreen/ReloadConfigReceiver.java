package com.symbol.enterprisehomescreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Receiver of broadcasted update configuration command.
 */
public class ReloadConfigReceiver extends BroadcastReceiver
{
    /** String to display in the log. */
    private static final String logTag = ReloadConfigReceiver.class.getSimpleName();
    
    public void onReceive(Context context, Intent intent)
    {
        Log.d( logTag, intent.getAction() );        
        
        HomeScreenActivity.callReloadHomeScreen(HomeScreenActivity.instance);
    }
}
