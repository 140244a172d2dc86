/*
 * Handler on the constructing thread's Looper that ignores every message; the activity passed in
 * is not kept.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.SingleQuickViewActivity;

public class SingleQuickViewHandler extends Handler {
    public SingleQuickViewHandler(SingleQuickViewActivity c){
    }
    @Override
    public void handleMessage(Message msg) {
    }
}
