/*
 * Parcelable wrapper around one ServiceStatus, which getSettings returns. It is written as field 1
 * inside an object header that StatusCreator2 reads back.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResult extends ParcelableBase implements ConfigProvider {
    public static final Parcelable.Creator<StatusResult> CREATOR;
    public final ServiceStatus status;

    static {
        ServiceStatus defaultStatus = ServiceStatus.DEFAULT;
        CREATOR = new StatusCreator2();
    }

    public StatusResult(ServiceStatus status) {
        this.status = status;
    }

    @Override
    public final ServiceStatus getSettings() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is finished after the field is written so the reader can find where the
        // object ends and skip past it.
        int w = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, getSettings(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, w);
    }

}
