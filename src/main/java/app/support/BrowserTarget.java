package app.support;

/**
 * Receives the connection events of a platform media browser (connected, suspended, failed).
 */
public interface BrowserTarget
{
    void onBrowserConnected();

    void onBrowserSuspended();

    void onBrowserFailed();
}
