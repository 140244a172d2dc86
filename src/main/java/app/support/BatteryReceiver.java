/*
 * Broadcast receiver that passes each received intent, together with the BatteryInfo it was built
 * with, to BatteryInfo.dispatchBatteryIntent.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.symbol.enterprisehomescreen.BatteryInfo;

/**
 * A broadcast receiver that updates the battery info
 */
public class BatteryReceiver extends BroadcastReceiver {
    public final BatteryInfo batteryInfo;

    public BatteryReceiver(BatteryInfo batteryInfo) {
        super();
        this.batteryInfo = batteryInfo;
    }

    @Override
    public void onReceive(Context context, Intent batteryIntent) {
        // The context argument is not used; only the intent reaches BatteryInfo.
        BatteryInfo.dispatchBatteryIntent(batteryInfo, batteryIntent);
    }
}
