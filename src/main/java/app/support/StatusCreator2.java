/*
 * Reads a StatusResult from a parcel in the layout that StatusResult.writeToParcel writes. It
 * walks the fields up to the object's end, keeps field 1 as a ServiceStatus and skips any other
 * id.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusCreator2 implements Parcelable.Creator<StatusResult> {
    @Override
    public final StatusResult createFromParcel(Parcel parcel) {
        ServiceStatus con=null;
        int c = ParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < c) {
            int read = ParcelReader.readHeader(parcel);
            // Skipping unknown ids lets parcels with extra fields still be read. If field 1 is
            // absent, the status stays null.
            if (ParcelReader.getFieldId(read) != 1) {
                ParcelReader.skipUnknownField(parcel, read);
            } else {
                con = ParcelReader.createParcelable(parcel, read, ServiceStatus.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the end recorded in the header.
        ParcelReader.ensureAtEnd(parcel, c);
        return new StatusResult(con);
    }

    @Override
    public final StatusResult[] newArray(int i) {
        return new StatusResult[i];
    }
}
