/*
 * Turns a result code and bundle into a callback on the stored listener. A zero code with a bundle
 * holding a ParcelableToken, or null, under a computed key reports success. Every other outcome
 * reports the stored errorKey as an error.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcelable;

public class ParcelableResultReceiver extends ResultReceiverParcelable {
    public ResponseHandler listener;
    public String errorKey;

    protected ParcelableResultReceiver() {
        super(null);
    }

    @Override
    public void dispatchResult(int resultCode, Bundle resultData) {
        ModuleRef.prepareBundle(resultData);
        if (resultCode == 0 && resultData != null) {
            // decode the key of the result entry
            short seed = (short) (KeySeed.value() ^ 0x77df);
            short offset = (short) (KeySeed.value() ^ 0x2abd);
            int[] codes = new int["".length()];
            CharStream stream = new CharStream("");
            int count = 0;
            while (stream.hasNext()) {
                int ch = stream.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[count] = codec.encode(seed + count + codec.decode(ch) - offset);
                count++;
            }
            String resultKey = new String(codes, 0, count);
            if (resultData.containsKey(resultKey)) {
                Parcelable token = resultData.getParcelable(resultKey);
                // A null entry also counts as success and is passed to onSuccess as null.
                if (token == null || token instanceof ParcelableToken) {
                    this.listener.onSuccess((ParcelableToken) token);
                } else {
                    this.listener.onError(this.errorKey);
                }
                return;
            }
        }
        this.listener.onError(this.errorKey);
    }
}
