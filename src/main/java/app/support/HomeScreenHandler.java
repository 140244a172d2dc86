package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class HomeScreenHandler extends Handler {

    public HomeScreenHandler(HomeScreenActivity activity) {
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
