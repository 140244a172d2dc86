/*
 * Rebuilds a ResolveResult from a numbered-field Parcel. After reading the object header, it loops
 * over fields until the end position, keeping field 1 as a ServiceStatus and field 2 as
 * OptionFlags and skipping any other id. newArray supplies ResolveResult arrays.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultWrapperCreator implements Parcelable.Creator {
  
  
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int feature_count = ParcelReader.readHeader(parcel);
    ServiceStatus status = null;
    OptionFlags resources = null;
    // feature_count serves as an end position in the parcel, not as a count; fields absent from
    // the data stay null.
    while (parcel.dataPosition() < feature_count) {
      int feature_index = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(feature_index)) {
        case 1:
          status = ParcelReader.readParcelableField(parcel, feature_index, ServiceStatus.CREATOR);
          break;
        case 2:
          resources = ParcelReader.readParcelableField(parcel, feature_index, OptionFlags.CREATOR);
          break;
        default:
          ParcelReader.skipField(parcel, feature_index);
          break;
      }
    }
    ParcelReader.finishHeader(parcel, feature_count);
    return new ResolveResult(status, resources);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResolveResult[size];
  }
}
