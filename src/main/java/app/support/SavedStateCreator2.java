package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator2 implements Parcelable.ClassLoaderCreator<SavedState> {

    @Override
    public SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SavedState(parcel, classLoader);
    }

    @Override
    public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public SavedState[] newArray(int i) {
        return new SavedState[i];
    }
}
