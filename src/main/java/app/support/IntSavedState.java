/*
 * Extends a view's saved state with one int.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class IntSavedState extends AbsSavedState {
    public static final Parcelable.Creator<IntSavedState> CREATOR = new IntSavedStateCreator();

    public final int value;

    /**
     * Reads in the same order writeToParcel writes, superclass state first and then the int;
     * changing one side without the other misreads the parcel.
     */
    public IntSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.value = in.readInt();
    }

    public IntSavedState(Parcelable savedState, int value) {
        super(savedState);

        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.value);
    }
}
