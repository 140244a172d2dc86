/*
 * Forwards the MediaBrowser connected, suspended and failed events one-to-one to a BrowserTarget.
 */
package app.support;

import android.media.browse.MediaBrowser;

public class BrowserConnectionCallback<T extends BrowserTarget> extends MediaBrowser.ConnectionCallback {
    /**
     * Set once at construction and receives every event.
     */
    public final T target;

    public BrowserConnectionCallback (T target) {
        this.target = target;
    }

    @Override
    public void onConnected() {
        this.target.onBrowserConnected();
    }

    @Override
    public void onConnectionSuspended() {
        this.target.onBrowserSuspended();
    }

    @Override
    public void onConnectionFailed() {
        this.target.onBrowserFailed();
    }
}
