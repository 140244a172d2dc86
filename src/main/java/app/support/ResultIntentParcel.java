/*
 * Parcelable result made of a version, a result code and an optional Intent. getSettings reduces
 * the code to a status, and writeToParcel writes the three values as numbered fields inside one
 * object header.
 */
package app.support;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultIntentParcel extends ParcelableBase implements ConfigProvider {
    public static final Parcelable.Creator<ResultIntentParcel> CREATOR = new ResultIntentCreator();
    public Intent data;
    public final int version;
    public int resultCode;

    public ResultIntentParcel() {
        this(0, (Intent) null);
    }

    public ResultIntentParcel(int i, Intent intent) {
        this(2, 0, (Intent) null);
    }

    public ResultIntentParcel(int i, int i2, Intent intent) {
        this.version = i;
        this.resultCode = i2;
        this.data = intent;
    }

    @Override // app.support.ConfigProvider
    public final ServiceStatus getSettings() {
        // Only code 0 counts as SUCCESS; any other value, such as -1 or 1, maps to CANCELED.
        return this.resultCode == 0 ? ServiceStatus.SUCCESS : ServiceStatus.CANCELED;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position must be passed to finishObjectHeader after all fields are
        // written, which closes the object.
        int header = ParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 3 identify the values in the parcel, so renumbering them changes the
        // written layout.
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeInt(parcel, 2, this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.data, i, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
