/*
 * Lets Android's Parcelable framework create ParcelableToken objects, leaving all field reading to
 * the ParcelableToken(Parcel) constructor.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator2 implements Parcelable.Creator<ParcelableToken> {
    @Override // android.os.Parcelable.Creator
    public ParcelableToken createFromParcel(Parcel parcel) {
        return new ParcelableToken(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public ParcelableToken[] newArray(int i) {
        return new ParcelableToken[i];
    }
}
