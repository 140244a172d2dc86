/*
 * Parcelable creator for ParcelData. Reading is delegated to the ParcelData(Parcel) constructor,
 * and newArray returns an array of nulls of the requested size.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelDataCreator implements Parcelable.Creator<ParcelData> {
    @Override
    public ParcelData createFromParcel(Parcel in) {
        return new ParcelData(in);
    }

    @Override
    public ParcelData[] newArray(int size) {
        return new ParcelData[size];
    }
}
