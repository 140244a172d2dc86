/*
 * Rebuilds a ParcelableWrapper from a parcel whose fields are each tagged with a header. The
 * object header gives the end position; the loop reads headers until that position and picks by
 * field id: 1 is the int code, 2 an OperationStatus, 3 an AccountRequest. A field absent from the
 * parcel keeps its default of 0 or null.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapperCreator implements Parcelable.Creator{

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int code = 0;
        OperationStatus status = null;
        AccountRequest accountRequest = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.fieldId(header);
            if (fieldId == 1) {
                code = ParcelReader.readInt(parcel, header);
                continue;
            }
            if (fieldId == 2) {
                status = ParcelReader.readParcelable(parcel, header, OperationStatus.CREATOR);
                continue;
            }

            if (fieldId != 3) {
                // Unrecognised field ids are skipped rather than rejected, so a parcel with extra
                // fields still parses.
                ParcelReader.skipField(parcel, header);
                continue;
            } else {
                accountRequest = ParcelReader.readParcelable(parcel, header, AccountRequest.CREATOR);
                continue;
            }

        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableWrapper(code, status, accountRequest);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator so the framework can build typed arrays.
        return new ParcelableWrapper[size];
    }

}
