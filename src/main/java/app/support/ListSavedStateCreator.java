/*
 * Parcelable creator that rebuilds ListSavedState from a parcel, passing the given class loader or
 * null when none is supplied, and allocates typed arrays for it.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListSavedStateCreator implements Parcelable.ClassLoaderCreator<ListSavedState> {

    @Override
    public ListSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ListSavedState(parcel, classLoader);
    }

    @Override
    public ListSavedState createFromParcel(Parcel parcel) {
        return new ListSavedState(parcel, null);
    }

    @Override
    public ListSavedState[] newArray(int i) {
        return new ListSavedState[i];
    }
}
