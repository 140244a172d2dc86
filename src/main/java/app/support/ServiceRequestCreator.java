/*
 * Recreates a ServiceRequest from a Parcel written as numbered fields. After reading the header,
 * it reads one field header at a time until the parcel position reaches the end value from
 * readHeader. Each known id is stored into its local and each unknown id is skipped, so data
 * carrying extra fields still parses. Fields missing from the parcel keep their defaults of zero,
 * null or false.
 */
package app.support;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;

public final class ServiceRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // read_len is this object's end position in the parcel and is compared against dataPosition
    // below, not against a field count.
    int read_len = ParcelReader.readHeader(parcel);
    int version = 0;
    int location = 0;
    int api_type = 0;
    String package_name = null;
    IBinder bin = null;
    Scope[] extra_db = null;
    Bundle bundle_data = null;
    Account account = null;
    ClientKey2[] data1 = null;
    ClientKey2[] data2 = null;
    boolean use_tls = false;
    while (parcel.dataPosition() < read_len) {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header)) {
        case 1:
          version = ParcelReader.readIntField(parcel, header);
          break;
        case 2:
          location = ParcelReader.readIntField(parcel, header);
          break;
        case 3:
          api_type = ParcelReader.readIntField(parcel, header);
          break;
        case 4:
          package_name = ParcelReader.readStringField(parcel, header);
          break;
        case 5:
          bin = ParcelReader.readBinderField(parcel, header);
          break;
        case 6:
          extra_db = ParcelReader.readTypedArrayField(parcel, header, Scope.CREATOR);
          break;
        case 7:
          bundle_data = ParcelReader.readBundleField(parcel, header);
          break;
        case 8:
          account = ParcelReader.readParcelableField(parcel, header, Account.CREATOR);
          break;
        // Id 9 has no case, so it is skipped like any unknown id.
        case 10:
          data1 = ParcelReader.readTypedArrayField(parcel, header, ClientKey2.CREATOR);
          break;
        case 11:
          data2 = ParcelReader.readTypedArrayField(parcel, header, ClientKey2.CREATOR);
          break;
        case 12:
          use_tls = ParcelReader.readBooleanField(parcel, header);
          break;
        default:
          ParcelReader.skipField(parcel, header);
          break;
      }
    }
    // finishHeader gets the same end value once the loop has consumed every field up to it.
    ParcelReader.finishHeader(parcel, read_len);
    // Constructor arguments follow field ids 1 to 8, then 10 to 12; a parcel holding only field 4
    // yields zeros, that package name, and nulls or false for the rest.
    return new ServiceRequest(version, location, api_type, package_name, bin, extra_db, bundle_data, account, data1, data2, use_tls);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ServiceRequest[size];
  }
}
