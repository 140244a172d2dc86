/*
 * Thin subclass that hands its context, service component, callback and root hints unchanged to
 * MediaControllerImpl and adds no behaviour.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

public class BrowserClient extends MediaControllerImpl {
    public BrowserClient(Context context, ComponentName serviceComponent,
            BrowserCallback callback, Bundle rootHints) {
        super(context, serviceComponent, callback, rootHints);
    }
}
