/*
 * Rebuilds ResourceKey instances from a parcel in the header-based layout read by ParcelReader,
 * where each field is introduced by a header carrying its id.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {

    @SuppressWarnings("SameParameterValue")
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // beginHeader returns the end position of this object's data, and the loop reads fields
        // until the parcel position reaches it.
        int position = ParcelReader.beginHeader(parcel);
        int id = 0;
        String name = null;
        // Field 1 is the int id and field 2 the string name. Unknown ids are skipped, and fields
        // that are absent keep the defaults 0 and null.
        while (parcel.dataPosition() < position) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    id = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, header);
                    break;
            }
        }
        // Called with the end position once every field has been consumed.
        ParcelReader.finishHeader(parcel, position);
        return new ResourceKey(id, name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResourceKey[size];
    }
}
