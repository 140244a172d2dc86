/*
 * Rebuilds ClientKey2 objects from a parcel made of a header and tagged fields. Field 1 is a
 * string, 2 an int and 3 a long. Fields are read in any order until the end offset from the
 * header, and unknown ids are skipped.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int intValue = 0;
        String stringValue = null;
        // Fields absent from the parcel keep these defaults: 0 for the int, null for the string
        // and -1 for the long.
        long longValue = -1;

        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 0x00000001:
                    stringValue = ParcelReader.readString(parcel, header);
                    break;
                case 0x00000002:
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                case 0x00000003:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Finishes at the header's end offset, after every field up to it has been read or
        // skipped.
        ParcelReader.finishHeader(parcel, end);

        return new ClientKey2(stringValue, intValue, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientKey2[size];
    }
}
