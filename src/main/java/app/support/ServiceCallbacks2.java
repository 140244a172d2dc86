/*
 * Abstract callback set with three hooks, each receiving an action string and two bundles;
 * subclasses supply all behavior.
 */
package app.support;

import android.os.Bundle;

public abstract class ServiceCallbacks2 {
    public abstract void onConnected(String action, Bundle extras, Bundle options);

    public abstract void onDisconnected(String action, Bundle extras, Bundle options);

    public abstract void onEvent(String action, Bundle extras, Bundle options);
}
