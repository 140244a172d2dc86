/*
 * Rebuilds a ParcelableRecord from a parcel written as tagged fields. createFromParcel reads the
 * end position first, then reads field headers until that position. Field 1 is read as a list of
 * LocationRequestConfig, fields 2 and 3 as booleans and field 5 as a RecordConfig, while other ids
 * are skipped. A field that is absent from the parcel keeps its default of null or false.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PayloadCreator implements Parcelable.Creator {

   @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readSize(parcel);
        ArrayList list = null;
        boolean flag = false;
        boolean flag1 = false;
        RecordConfig config = null;
        while (parcel.dataPosition() < i) {
            int j = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(j)) {
                case 1:
                    list = ParcelReader.readParcelableList(parcel, j, LocationRequestConfig.CREATOR);
                    break;
                case 2:
                    flag = ParcelReader.readBoolean(parcel, j);
                    break;
                case 3:
                    flag1 = ParcelReader.readBoolean(parcel, j);
                    break;
                case 5:
                    config = ParcelReader.readParcelable(parcel, j, RecordConfig.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, j);
            }
        }
        // The end position read at the start is checked against the parcel once the loop finishes.
        ParcelReader.checkEnd(parcel, i);
        return new ParcelableRecord(list, flag, flag1, config);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableRecord[i];
    }
}
