/*
 * Handler for location-service messages. Message code 1 runs the availability check on the given
 * helper and shows that helper's notification only when the error code is user-resolvable. Any
 * other code is logged as a warning together with its number.
 */
package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

@SuppressLint("HandlerLeak")
public final class LocationRefreshHandler extends LooperHandler {

    public final PlayServicesErrorHelper locationService;
    public final Context appContext;

    public LocationRefreshHandler(PlayServicesErrorHelper locationService, Context appContext) {
        // Uses the calling thread's looper, or the main looper when the calling thread has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.locationService = locationService;
        // Only the application context is kept, never the context passed in.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int errorCode = this.locationService.getPlayServicesAvailability(appContext);
                // Errors that are not user-resolvable are dropped without any notice.
                if (this.locationService.isUserResolvable(errorCode)) {
                    this.locationService.notifyErrorCode(appContext, errorCode);
                    return;
                }
                return;
            default:
                StringBuilder sb = new StringBuilder(50);
                // decode the obfuscated message text
                short key = (short) (KeySeed.get() ^ 0xc9b);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharMapper mapper = CharMapper.of(ch);
                    codePoints[index] = mapper.fromValue(key + key + index + mapper.toValue(ch));
                    index++;
                }
                // The log message is the assembled text followed by the unhandled msg.what value.
                String message = sb.append(new String(codePoints, 0, index)).append(msg.what).toString();
                Log.w(PairKeyDecoder.decode("", (short) (KeyMask.get() ^ 0xffffc652),
                        (short) (KeyMask.get() ^ 0xffffa887)), message);
                return;
        }
    }
}
