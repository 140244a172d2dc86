/*
 * Callback with a single method that receives a new Location.
 */
package app.support;

import android.location.Location;

public interface LocationCallback {
    void onLocationChanged(Location location);
}
