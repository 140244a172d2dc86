/*
 * Handler bound to the given Looper that runs result callbacks on that looper's thread. sendResult
 * posts message code 1 carrying the callback and result as a Pair; handleMessage unpacks it and
 * calls onResult. Code 2 carries an ApiRequest, which is failed with a TIMEOUT status. Any other
 * code is logged through Log.wtf with a stack trace.
 */
package app.support;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

public class ResultHandler<R extends ConfigProvider> extends LooperHandler {
    public ResultHandler(Looper looper) {
        super(looper);
    }

    public final void sendResult(ResultCallback2<? super R> callback, R cachedData) {
        sendMessage(obtainMessage(1, new Pair(callback, cachedData)));
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Pair pair = (Pair) msg.obj;
                ResultCallback2 callback = (ResultCallback2) pair.first;
                ConfigProvider configProvider = (ConfigProvider) pair.second;
                try {
                    callback.onResult(configProvider);
                    return;
                } catch (RuntimeException exception) {
                    // If the callback throws, the result is released before the exception is
                    // rethrown, so it is not left held.
                    ApiRequest.releaseResult(configProvider);
                    throw exception;
                }
            case 2:
                ((ApiRequest) msg.obj).failWithStatus(ServiceStatus.TIMEOUT);
                return;
            default:
                String message = new StringBuilder(45)
                        .append(TextDecoder.decodeWithOffset("", (short) (RotationSeed.value() ^ 0x177e)))
                        .append(msg.what).toString();
                // Created only to record the stack trace in the log entry; it is never thrown.
                Exception trace = new Exception();
                short tagKey = (short) (KeySeed.value() ^ 0xffffe592);
                int[] tagChars = new int["".length()];
                TextCursor tagCursor = new TextCursor("");
                int tagLength = 0;
                while (tagCursor.hasNext()) {
                    int code = tagCursor.next();
                    CharCodec codec = CharCodec.forCode(code);
                    tagChars[tagLength] = codec.fromValue(codec.toValue(code) - (tagKey + tagKey + tagKey + tagLength));
                    tagLength++;
                }
                Log.wtf(new String(tagChars, 0, tagLength), message, trace);
                return;
        }
    }
}
