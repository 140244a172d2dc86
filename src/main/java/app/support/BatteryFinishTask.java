/*
 * Runnable that, when run, checks whether the app reached through BatteryInfo.getApp is stopping
 * and, only then, turns admin mode off before finishing the battery screen; any exception is
 * logged at debug level with its message instead of escaping run.
 */
package app.support;

import android.util.Log;

import com.symbol.enterprisehomescreen.BatteryInfo;

public class BatteryFinishTask implements Runnable 
{
	public final BatteryInfo battery;
	
    public BatteryFinishTask(BatteryInfo incomingBattery)
    {
    	battery = incomingBattery;
    }

    public void run() 
    {				
    	try 
    	{
    		if(BatteryInfo.getApp(battery).getStopping())
    		{
    			BatteryInfo.getApp(battery).setAdminMode(false);
    			battery.finish();	
    		}
	    } 
    	catch(Exception e) 
	    {
	    	Log.d(BatteryInfo.getLogTag(), ZipCrcChecker.decodeSubShift("", (short)(SeedGenerator.getSeedInt() ^ 0xffffe947), (short)(SeedGenerator.getSeedInt() ^ 0xffffd359)) + e.getMessage());
	    }  	   
    }
}
