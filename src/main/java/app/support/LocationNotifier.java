/*
 * Delivers one fixed Location to a listener: onEvent casts the listener to LocationCallback and
 * calls onLocationChanged. onClosed does nothing, and the zzax argument is not kept.
 */
package app.support;

import android.location.Location;

import com.google.android.gms.internal.location.zzax;

public final class LocationNotifier implements StateListener3 {
    public final Location location;

    public LocationNotifier(zzax source, Location location) {
        this.location = location;
    }

    @Override
    public final void onEvent(Object listener) {
        ((LocationCallback) listener).onLocationChanged(this.location);
    }

    @Override
    public final void onClosed() {
    }
}
