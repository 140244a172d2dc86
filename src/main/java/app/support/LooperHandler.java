/*
 * Handler bound to a given Looper, optionally with a Callback that sees each message before
 * handleMessage.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper c){
        super(c);
    }
    public LooperHandler(Looper c,Handler.Callback callback){
        super(c,callback);
    }
}
