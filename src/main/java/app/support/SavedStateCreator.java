package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<PreferenceSavedState> {
    @Override
    public PreferenceSavedState createFromParcel(Parcel parcel) {
        return new PreferenceSavedState(parcel);
    }

    @Override
    public PreferenceSavedState[] newArray(int i) {
        return new PreferenceSavedState[i];
    }
}
