/*
 * Recreates IntSavedState from a parcel for Android's Parcelable framework. Both createFromParcel
 * forms use the same constructor, and the loader-free form passes null as the class loader.
 * newArray returns empty slots of the requested size.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLoaderCreator implements Parcelable.ClassLoaderCreator<IntSavedState> {
    @Override // android.os.Parcelable.ClassLoaderCreator
    public IntSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new IntSavedState(parcel, classLoader);
    }

    @Override // android.os.Parcelable.Creator
    public IntSavedState createFromParcel(Parcel parcel) {
        return new IntSavedState(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public IntSavedState[] newArray(int i) {
        return new IntSavedState[i];
    }
}
