package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnapshotCreator implements Parcelable.Creator<Snapshot> {
    @Override
    public Snapshot createFromParcel(Parcel parcel) {
        return new Snapshot(parcel);
    }

    @Override
    public Snapshot[] newArray(int i) {
        return new Snapshot[i];
    }
}
