/*
 * Recreates MediaSessionHolder from a parcel. From API 21 on it reads a Parcelable with a null
 * class loader, and below that a strong binder. Either object goes straight to the holder
 * constructor.
 */
package app.support;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public final class ObjectHolderCreator implements Parcelable.Creator<MediaSessionHolder> {
    @Override // android.os.Parcelable.Creator
    public MediaSessionHolder createFromParcel(Parcel parcel) {
        Object object = Build.VERSION.SDK_INT >= 21 ? parcel.readParcelable(null) : parcel.readStrongBinder();
        return new MediaSessionHolder(object);
    }

    @Override // android.os.Parcelable.Creator
    public MediaSessionHolder[] newArray(int i) {
        return new MediaSessionHolder[i];
    }
}
