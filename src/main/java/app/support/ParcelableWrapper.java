/*
 * Parcelable holding an int type, an OperationStatus header and an AccountRequest body, all fixed
 * at construction. writeToParcel writes them as fields 1, 2 and 3 inside a block that
 * ParcelWriter.beginHeader opens and finishHeader closes with the returned start position. CREATOR
 * handles reading.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelableWrapperCreator();
   public final int type;
   public final OperationStatus header;
   public final AccountRequest body;

   /**
    * Delegates through the two-argument constructor, so the result has type 1, a status built from
    * 8 and a null body.
    */
   public ParcelableWrapper(int type) {
      this(new OperationStatus(8, null), null);
   }

   public ParcelableWrapper(int type, OperationStatus header, AccountRequest body) {
      this.type = type;
      this.header = header;
      this.body = body;
   }

   public ParcelableWrapper(OperationStatus header, AccountRequest body) {
      this(1, header, body);
   }

   public final AccountRequest getBody() {
      return this.body;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ParcelWriter.beginHeader(parcel);
      ParcelWriter.writeInt(parcel, 1, this.type);
      ParcelWriter.writeParcelable(parcel, 2, this.header, flags, false);
      ParcelWriter.writeParcelable(parcel, 3, this.body, flags, false);
      ParcelWriter.finishHeader(parcel, start);
   }

   public final OperationStatus getHeader() {
      return this.header;
   }
}
