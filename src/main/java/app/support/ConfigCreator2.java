/*
 * Parcelable.Creator that rebuilds a PollRequest from a parcel of tagged fields. It reads the
 * object header to learn where the object ends, then loops over field headers. Each known field id
 * is assigned to a local, and unknown ids are skipped. Finally it checks the end position and
 * calls the constructor.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * An implementation of {@link android.os.Parcelable.Creator} for {@link PollRequest}.
 */
public final class ConfigCreator2 implements Parcelable.Creator {
  @NonNull
  @Override
  public final Object createFromParcel(@NonNull Parcel parcel) {
    int size = ParcelReader.validateObjectHeader(parcel);
    // Defaults for fields absent from the parcel: 50, 0.0, Long.MAX_VALUE, Integer.MAX_VALUE and
    // true.
    long interval = 50L;
    float minimum_distance = 0.0f;
    long expiration_duration = Long.MAX_VALUE;
    int max_views = Integer.MAX_VALUE;
    boolean hide_upon_scroll_down = true;

    while (parcel.dataPosition() < size) {
      int param = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(param)) {
        case 1:
					hide_upon_scroll_down = ParcelReader.readBoolean(parcel, param);
          break;
        case 2:
					interval = ParcelReader.readLong(parcel, param);
          break;
        case 3:
					minimum_distance = ParcelReader.readFloat(parcel, param);
          break;
        case 4:
					expiration_duration = ParcelReader.readLong(parcel, param);
          break;
        case 5:
					max_views = ParcelReader.readInt(parcel, param);
          break;
        default:
					ParcelReader.skipUnknownField(parcel, param);
      }
    }

		// Checks that the read position finished exactly at size.
		ParcelReader.ensureAtEnd(parcel, size);
		return new PollRequest(hide_upon_scroll_down, interval, minimum_distance, expiration_duration, max_views);
	}

  @NonNull
  @Override
  public final Object[] newArray(int size) {
		return new PollRequest[size];
	}
}
