/*
 * Creator that rebuilds a ValueRatioPair by reading one int and then one float, so the writer must
 * use that same order.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class SizeCreator
    implements Parcelable.Creator<ValueRatioPair> {
  @Override
  public ValueRatioPair createFromParcel(Parcel in) {
		return new ValueRatioPair(in.readInt(), in.readFloat());
  }

  @Override
  public ValueRatioPair[] newArray(int size) {
		return new ValueRatioPair[size];
	}
}
