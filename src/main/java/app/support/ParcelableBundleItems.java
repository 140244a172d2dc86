/*
 * Parcelable pair of a Bundle and a ClientKey2 array, written as a headered parcel with the bundle
 * as field 1 and the keys as field 2, and rebuilt through CREATOR.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleItems extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableBundleItems> CREATOR = new ParcelableBundleItemsCreator();
    public Bundle bundle;
    public ClientKey2[] keys;

    public ParcelableBundleItems() {
    }

    public ParcelableBundleItems(Bundle bundle, ClientKey2[] keys) {
        this.bundle = bundle;
        this.keys = keys;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must be handed to finishHeader after both fields are written,
        // so every field write belongs between the two calls.
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBundle(parcel, 1, this.bundle, false);
        ParcelWriter.writeTypedArray(parcel, 2, this.keys, i, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
