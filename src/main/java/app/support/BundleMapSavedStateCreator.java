/*
 * Rebuilds BundleMapSavedState objects from a Parcel. The plain createFromParcel passes a null
 * class loader, while the ClassLoaderCreator variant forwards the loader the platform supplies.
 * newArray sizes typed arrays.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class BundleMapSavedStateCreator implements Parcelable.ClassLoaderCreator<BundleMapSavedState> {
    @Override
    public BundleMapSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new BundleMapSavedState(source, loader);
    }

    @Override
    public BundleMapSavedState createFromParcel(Parcel source) {
        return new BundleMapSavedState(source, null);
    }

    @Override
    public BundleMapSavedState[] newArray(int size) {
        return new BundleMapSavedState[size];
    }
}
