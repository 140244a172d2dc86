/*
 * Rebuilds an AccountRequest2 from a parcel that holds one object framed by a header, with each
 * field tagged by a numeric id, and creates typed arrays for it. Fields are read in whatever order
 * they appear until the parcel position reaches the end offset taken from the header.
 */
package app.support;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountDataCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readObjectHeader(parcel);
      int i = 0;
      int i2 = 0;
      Account account = null;
      SyncEntry syncEntry = null;
      // Ids 1 and 3 are ints, 2 is an Account and 4 is a SyncEntry. Unknown ids are skipped, and a
      // field that never appears keeps its default of 0 or null.
      while (parcel.dataPosition() < end) {
         int header = ParcelReader.readFieldHeader(parcel);
         int fieldId = ParcelReader.getFieldId(header);
         if (fieldId == 1) {
            i = ParcelReader.readInt(parcel, header);
         } else if (fieldId == 2) {
            account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
         } else if (fieldId == 3) {
            i2 = ParcelReader.readInt(parcel, header);
         } else if (fieldId != 4) {
            ParcelReader.skipField(parcel, header);
         } else {
            syncEntry = ParcelReader.readParcelable(parcel, header, SyncEntry.CREATOR);
         }
      }
      ParcelReader.checkEnd(parcel, end);
      return new AccountRequest2(i, account, i2, syncEntry);
   }

   @Override
   public final Object[] newArray(int i) {
      return new AccountRequest2[i];
   }
}
