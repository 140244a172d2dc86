/*
 * Thin BrowserClient subclass that adds nothing; its constructor forwards the context, component,
 * callback and bundle to the parent unchanged.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

public class ServiceConnectionHelper extends BrowserClient {
    public ServiceConnectionHelper(Context context, ComponentName componentName, BrowserConnectionCallback callback, Bundle bundle) {
        super(context, componentName, callback, bundle);
    }
}
