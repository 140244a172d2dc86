/*
 * Builds a SignInClient2 from the factory's arguments, passing true for its third parameter.
 */
package app.support;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends ServiceFactory {
    @Override
    public final ServiceClient2 createService(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks2 connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object must be a SettingsSnapshot or null. Null falls back to
        // SettingsSnapshot.EMPTY, so the client never receives null, while any other type throws
        // ClassCastException.
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        if (settingsSnapshot == null) {
            settingsSnapshot = SettingsSnapshot.EMPTY;
        }
        return new SignInClient2(context, looper, true, clientSettings, settingsSnapshot, connectionCallbacks, onConnectionFailedListener);
    }
}
