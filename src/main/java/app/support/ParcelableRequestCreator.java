package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Creator for ParcelableRequest objects.
 */
public final class ParcelableRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int finalPosition = ParcelReader.readHeader(in);
        String callerPackage = null;
        List types = ParcelableRequest.DEFAULT_LIST;
        LocationRequestConfig locationRequestConfig = null;
        String transactionId = null;
        boolean mockLocations = false, reportMissedUpdates = false, trickleMode = false;
        while (in.dataPosition() < finalPosition) {
            int field = ParcelReader.readFieldHeader(in);
            switch (ParcelReader.getFieldId(field)) {
                case 1:
                    locationRequestConfig = ParcelReader.readParcelable(in, field, LocationRequestConfig.CREATOR);
                    break;
                case 5:
                    types = ParcelReader.readTypedList(in, field, ResourceKey.CREATOR);
                    break;
                case 6:
                    callerPackage = ParcelReader.readString(in, field);
                    break;
                case 7:
                    mockLocations = ParcelReader.readBoolean(in, field);
                    break;
                case 8:
                    reportMissedUpdates = ParcelReader.readBoolean(in, field);
                    break;
                case 9:
                    trickleMode = ParcelReader.readBoolean(in, field);
                    break;
                case 10:
                    transactionId = ParcelReader.readString(in, field);
                    break;
                default:
                    ParcelReader.skipField(in, field);
                    break;
            }
        }
        ParcelReader.finishObject(in, finalPosition);
        return new ParcelableRequest(
                locationRequestConfig, types, callerPackage, mockLocations, reportMissedUpdates, trickleMode, transactionId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRequest[size];
    }
}
