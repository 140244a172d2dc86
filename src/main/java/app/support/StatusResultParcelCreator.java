/*
 * Rebuilds a StatusResultParcel by reading tagged fields until the object's end position. Field 1
 * is read as an int and field 2 as an AccountRequest2, and any other field id is skipped so
 * unknown fields do not break reading. A field that never appears leaves 0 or null.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResultParcelCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectHeader = ParcelReader.readObjectHeader(parcel);
        AccountRequest2 parcelItem = null;
        int i = 0;
        while (parcel.dataPosition() < objectHeader) {
            int fieldHeader = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(fieldHeader);
            if (fieldId == 1) {
                i = ParcelReader.readInt(parcel, fieldHeader);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, fieldHeader);
            } else {
                parcelItem = ParcelReader.readParcelable(parcel, fieldHeader, AccountRequest2.CREATOR);
            }
        }
        // The parcel is checked to end exactly at the object's recorded end, so reading stops at
        // the object's boundary.
        ParcelReader.finishObject(parcel, objectHeader);
        return new StatusResultParcel(i, parcelItem);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusResultParcel[i];
    }
}
