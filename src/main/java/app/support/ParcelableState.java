/*
 * Carries five int values through a Parcel. The constructor reads them in the same order
 * writeToParcel writes them, first to fifth, so both must change together or the values shift.
 * CREATOR is the factory Android uses to rebuild instances from a Parcel.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableState implements Parcelable {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableStateCreator();

    public ParcelableState(Parcel in) {
        this.first = in.readInt();
        this.second = in.readInt();
        this.third = in.readInt();
        this.fourth = in.readInt();
        this.fifth = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.first);
        dest.writeInt(this.second);
        dest.writeInt(this.third);
        dest.writeInt(this.fourth);
        dest.writeInt(this.fifth);
    }
}
