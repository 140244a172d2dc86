package app.support;

import android.os.Bundle;

/**
 * Defines callbacks for api client connection events.
 */
public interface ConnectionCallbacks2 {

    /** Called when the connection is established. */
    void onConnected(Bundle bundle);

    /**
     * Called when the connection is suspended.
     */
    void onConnectionSuspended(int i);

}
