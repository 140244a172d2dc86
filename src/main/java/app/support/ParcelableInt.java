/*
 * Deprecated parcelable wrapping one int. writeToParcel opens a header, stores the value under
 * field id 1 and closes the header, and CREATOR reads the value back.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class ParcelableInt extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelableIntCreator();
    public final int value;

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ParcelWriter.beginHeader(out);
        ParcelWriter.writeInt(out, 1, this.value);
        ParcelWriter.finishHeader(out, header);
    }
}
