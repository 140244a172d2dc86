/*
 * Turns a result callback into calls on a ResultListener. A result with code 0 whose bundle holds
 * a token array under a computed key is passed on as a list of ParcelableToken. Any other result
 * is reported as a plain result carrying the stored key and extras.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ResultReceiverAdapter extends ResultReceiverParcelable {

    @Override
    public void dispatchResult(int resultCode, Bundle resultData) {
        // The bundle is checked before any branch, so a non-zero code or a null bundle still goes
        // through ModuleRef.checkBundle.
        ModuleRef.checkBundle(resultData);
        if (resultCode == 0 && resultData != null) {
            // decode the bundle key of the token array
            short base = (short) (SeedProvider.nextInt() ^ 0xffff819b);
            short step = (short) (SeedProvider.nextInt() ^ 0xffffbe64);
            int[] chars = new int["".length()];
            CharStream stream = new CharStream("");
            int n = 0;
            while (stream.hasNext()) {
                int cp = stream.next();
                CodeMapper mapper = CodeMapper.of(cp);
                int offset = mapper.toOffset(cp);
                short[] keys = ShiftTable.KEYS;
                chars[n] = mapper.fromOffset((keys[n % keys.length] ^ base + base + n * step) + offset);
                n++;
            }
            String arrayKey = new String(chars, 0, n);
            // A bundle without this key falls through to the plain onResult call below, the same
            // as a non-zero code.
            if (resultData.containsKey(arrayKey)) {
                Parcelable[] p = resultData.getParcelableArray(arrayKey);
                List<ParcelableToken> list = null;
                // A null array under the key still counts as a token result, and the listener then
                // gets a null list rather than an empty one. Each element is cast directly, so an
                // entry that is not a ParcelableToken throws ClassCastException.
                if (p != null) {
                    list = new ArrayList<>();
                    for (Parcelable parcelable : p) {
                        list.add((ParcelableToken) parcelable);
                    }
                }
                this.listener.onResultWithTokens(this.key, this.extras, list);
                return;
            }
        }
        this.listener.onResult(this.key, this.extras);
    }

    /**
     * Passes null to the parent constructor. The key, extras and listener fields are public and
     * must be set before dispatchResult runs, because it dereferences listener.
     */
    protected ResultReceiverAdapter() {
        super(null);
    }

    public String key;
    public Bundle extras;
    public ResultListener listener;
}
