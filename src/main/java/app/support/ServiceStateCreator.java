/*
 * Rebuilds a LocationUpdateRequest from a Parcel written as a header-bounded sequence of tagged
 * fields, and allocates typed arrays of it. Fields are read in whatever order they appear. Field
 * ids 1 to 6 fill the operation, config, listener binder, PendingIntent, callback and provider
 * callback, in that order. Unknown ids are skipped.
 */
package app.support;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop reads fields while the parcel position is below end.
        int end = ParcelReader.beginHeader(parcel);
        // Defaults apply to any field absent from the parcel: operation is 1 and every other field
        // is null. A parcel holding only field 1 with value 3 yields operation 3 with everything
        // else null.
        int operation = 1;
        LocationConfig config = null;
        IBinder listener = null;
        PendingIntent intent = null;
        IBinder callback = null;
        IBinder providerCallback = null;

        while(parcel.dataPosition() < end) {
            // getFieldId extracts the field id from each header, and the same header is passed to
            // that field's typed reader.
            int header = ParcelReader.readFieldHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1:
                    operation = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    config = ParcelReader.readParcelable(parcel, header, LocationConfig.CREATOR);
                    break;
                case 3:
                    listener = ParcelReader.readBinder(parcel, header);
                    break;
                case 4:
                    intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 5:
                    callback = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    providerCallback = ParcelReader.readBinder(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.finishHeader(parcel, end);
        return new LocationUpdateRequest(operation, config, listener, intent, callback, providerCallback);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as LocationUpdateRequest[], matching what createFromParcel returns.
        return new LocationUpdateRequest[size];
    }
}
