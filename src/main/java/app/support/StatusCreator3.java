/*
 * Rebuilds a ServiceStatus from a parcel by reading tagged fields until it reaches the end mark
 * taken from the header. Fields it does not recognise are skipped.
 */
package app.support;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusCreator3 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String message = null;
        int valid = ParcelReader.readHeader(parcel);
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        int version = 0;
        // Fields may arrive in any order, and one that never appears keeps its default of 0 or
        // null.
        while (parcel.dataPosition() < valid) {
            int field = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(field)) {
                case 1:
                    statusCode = ParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    message = ParcelReader.readString(parcel, field);
                    break;
                case 3:
                    pendingIntent = ParcelReader.readParcelable(parcel, field, PendingIntent.CREATOR);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, field);
                    break;
                default:
                    // Skipping unknown ids lets the reader accept parcels that carry extra fields.
                    ParcelReader.skipField(parcel, field);
                    break;
            }
        }
        ParcelReader.finishHeader(parcel, valid);
        return new ServiceStatus(version, statusCode, message, pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array type is ServiceStatus[], matching the type that createFromParcel returns.
        return new ServiceStatus[size];
    }
}
