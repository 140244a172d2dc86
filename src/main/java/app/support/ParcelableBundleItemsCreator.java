/*
 * Rebuilds a ParcelableBundleItems from a parcel laid out as a header followed by field-tagged
 * entries. Field 1 is a Bundle, field 2 is a typed ClientKey2 array, and any other field is
 * skipped so that unknown data does not stop the read.
 */
package app.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleItemsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // readHeader yields the end position, and the loop reads entries until the parcel position
        // reaches it.
        int temp = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        ClientKey2[] arr = null;
        while (parcel.dataPosition() < temp) {
            int tf = ParcelReader.readObjectHeader(parcel);
            switch (ParcelReader.getFieldId(tf)) {
                case 1:
                    bundle = ParcelReader.readBundle(parcel, tf);
                    break;
                case 2:
                    arr = ParcelReader.readTypedArray(parcel, tf, ClientKey2.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, tf);
                    break;
            }
        }
        // Runs after the loop with the same end value. A field that never appeared stays null in
        // the result.
        ParcelReader.finishObjectHeader(parcel, temp);
        return new ParcelableBundleItems(bundle, arr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableBundleItems[size];
    }
}
