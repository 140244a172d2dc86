/*
 * Rebuilds an AccountRequest from a Parcel written as tagged fields. It reads a header that gives
 * the end position, then reads fields until the position reaches that end. Field 1 is an int
 * version, 2 a binder, 3 an OperationStatus, and 4 and 5 two booleans; any other id is skipped.
 */
package app.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readHeader(parcel);
        IBinder binder = null;
        int version = 0;
        OperationStatus status = null;
        boolean flag = false;
        boolean flag1 = false;
        // A field that never appears keeps its default; e.g. a parcel holding only fields 1 and 4
        // yields AccountRequest(version, null, null, flag, false).
        do
        {
            IBinder binder1;
            if(parcel.dataPosition() >= i)
            {
                // Checks that reading ended at the end position given by the header before the
                // object is built.
                ParcelReader.finishHeader(parcel, i);
                return new AccountRequest(version, binder, status, flag, flag1);
            }
            int j = ParcelReader.readFieldHeader(parcel);
            int l = ParcelReader.getFieldId(j);
            switch(l)
            {
            default:
                // Unknown ids are skipped by their encoded size, so newer fields do not break the
                // read.
                ParcelReader.skipUnknownField(parcel, j);
                binder1 = binder;
                break;

            case 1:
                version = ParcelReader.readInt(parcel, j);
                binder1 = binder;
                break;

            case 2:
                binder1 = ParcelReader.readBinder(parcel, j);
                break;

            case 3:
                status = ParcelReader.readParcelable(parcel, j, OperationStatus.CREATOR);
                binder1 = binder;
                break;

            case 4:
                flag = ParcelReader.readBoolean(parcel, j);
                binder1 = binder;
                break;

            case 5:
                flag1 = ParcelReader.readBoolean(parcel, j);
                binder1 = binder;
                break;
            }
            // Every case sets binder1, and only case 2 gives it a new value; the rest copy binder
            // forward unchanged.
            binder = binder1;
        } while(true);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AccountRequest[i];
    }
}
