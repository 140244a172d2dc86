/*
 * Rebuilds AccountInfo objects from a Parcel that uses the tagged-field layout ParcelReader reads,
 * where each field starts with a header whose id chooses the target string and unknown ids are
 * skipped. createFromParcel delegates to readAccountInfo, and newArray supplies typed arrays for
 * the Parcelable machinery.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfoParcelCreator implements Parcelable.Creator {
    private static AccountInfo readAccountInfo(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = "";
        String str2 = str;
        String str3 = str2;
        // Fields are read until the position reaches the end offset from the object header, so
        // they may come in any order, and a field that never appears keeps its empty-string
        // default.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    str2 = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    str3 = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str = ParcelReader.createString(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor gets the strings in the order field 5, then field 1, then field 2, which
        // is not the order of their ids.
        return new AccountInfo(str, str2, str3);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readAccountInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountInfo[size];
    }
}
