/*
 * Creates a LocationServiceClient from the given context, looper, connection and failure callbacks
 * and settings, adding a string decoded from a key pair; the options argument is accepted but not
 * passed on.
 */
package app.support;

import android.content.Context;
import android.os.Looper;

import app.support.VY;
import app.support.Zw;

public final class ClientFactory extends ServiceFactory {

    @Override
    public final ServiceClient2 createService(final Context context, final Looper looper,
                                                    final Zw settings, final Object options,
                                                    final ConnectionCallbacks2 callbacks,
                                                    final VY failedListener) {
        return new LocationServiceClient(context, looper, callbacks, failedListener,
                ZipCrcChecker.decodeAddShift("", (short) (SeededRandom.nextInt() ^ 0xffffce7b), (short) (SeededRandom.nextInt() ^ 0xffffb21a)), settings);
    }
}
