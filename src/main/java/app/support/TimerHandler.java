package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.BatteryInfo;

/** Handler that runs the inactivity timer of the battery info screen. */
public class TimerHandler extends Handler {
    public TimerHandler(BatteryInfo activity) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
