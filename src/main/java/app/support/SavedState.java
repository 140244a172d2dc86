package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SavedState extends AbsSavedState {
    public static final Creator<SavedState> CREATOR = new SavedStateCreator2();
    public boolean expanded;
    public int position;

    public SavedState(final Parcelable source) {
        super(source);
    }

    public SavedState(final Parcel in, final ClassLoader loader) {
        super(in, loader);
        position = in.readInt();
        expanded = in.readInt() != 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
        dest.writeInt(expanded ? 1 : 0);
    }
}
