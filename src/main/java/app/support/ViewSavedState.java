/*
 * Saved view state that adds position, scale and visibility to AbsSavedState. writeToParcel writes
 * the parent state, then position, scale and a visibility byte. The parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class ViewSavedState extends AbsSavedState {

	public static final Parcelable.Creator<ViewSavedState> CREATOR = new ParcelCreator3();

	public boolean    visible;
	public float      scale;
	public int        position;

	public ViewSavedState(Parcel in, ClassLoader loader) {
		super(in, loader);

		position = in.readInt();
		scale    = in.readFloat();
		// Any non-zero byte reads as visible, while writeToParcel only ever writes 1 or 0.
		visible  = in.readByte() != 0;
	}


	/**
	 * Used when saving state: the parent state is wrapped, and the three fields keep their
	 * defaults of false, 0 and 0 until they are set.
	 */
	public ViewSavedState(Parcelable p) {
		super(p); // call superclass constructor
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags); // call superclass implementation

		dest.writeInt  (position);
		dest.writeFloat(scale);
		dest.writeByte ((byte)(visible ? 1 : 0));
	}
}
