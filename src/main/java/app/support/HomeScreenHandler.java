package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class HomeScreenHandler extends Handler {

    public HomeScreenHandler(HomeScreenActivity activity) {
    }

    // hands a processed item to the activity's thread
    public void onItemReady(ItemInfo item) {
        sendMessage(obtainMessage(0, item));
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
