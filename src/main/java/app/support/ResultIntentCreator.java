/*
 * Rebuilds a ResultIntentParcel from a Parcel laid out as a header-bounded run of tagged fields.
 * Field 1 is the result code, field 2 the request code and field 3 an Intent.
 */
package app.support;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultIntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPos = ParcelReader.beginHeader(parcel);
        int resultCode = 0;
        int requestCode = 0;
        Intent intent = null;
        // Fields may arrive in any order; unknown IDs are skipped, and missing fields keep the
        // defaults 0, 0 and null.
        while (parcel.dataPosition() < endPos) {
            int read = ParcelReader.readHeaderField(parcel);
            int fieldId = ParcelReader.getFieldId(read);
            if (fieldId == 1) {
                resultCode = ParcelReader.readInt(parcel, read);
            } else if (fieldId == 2) {
                requestCode = ParcelReader.readInt(parcel, read);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, read);
            } else {
                intent = ParcelReader.readParcelable(parcel, read, Intent.CREATOR);
            }
        }
        ParcelReader.finishHeader(parcel, endPos);
        return new ResultIntentParcel(resultCode, requestCode, intent);
    }

    @Override
    public final Object[] newArray(int size) {
        // The slots of the new array all start as null.
        return new ResultIntentParcel[size];
    }
}
