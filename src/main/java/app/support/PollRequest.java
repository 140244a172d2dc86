/*
 * Value object holding polling settings (an enabled flag, interval, smallest displacement,
 * expiration time and priority) that compares, hashes, prints and parcels all five of them. The
 * no-argument constructor sets expiration to Long.MAX_VALUE and priority to Integer.MAX_VALUE, and
 * toString treats these values as absent and leaves them out. Parceling writes each field under
 * its own numeric id inside an object header, and CREATOR rebuilds instances.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

public final class PollRequest extends ParcelableBase {
   public boolean enabled;
   public long interval;
   public float smallestDisplacement;
   public long expirationTime;
   public int priority;

   /**
    * The defaults are enabled, an interval of 50, no minimum displacement, and the largest long
    * and int, so expiration and priority count as not set.
    */
   public PollRequest() {
      enabled = true;
      interval = 50L;
      smallestDisplacement = 0.0F;
      expirationTime = 9223372036854775807L;
      priority = 2147483647;
   }

   public PollRequest(boolean enabled, long interval, float smallestDisplacement, long expirationTime, int priority) {
      this.enabled = enabled;
      this.interval = interval;
      this.smallestDisplacement = smallestDisplacement;
      this.expirationTime = expirationTime;
      this.priority = priority;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof PollRequest)) {
         return false;
      } else {
         PollRequest request = (PollRequest)other;
         // Float.compare is used for the displacement, so NaN equals NaN and 0.0F differs from
         // -0.0F.
         if (this.enabled != request.enabled || this.interval != request.interval || Float.compare(this.smallestDisplacement, request.smallestDisplacement) != 0 || this.expirationTime != request.expirationTime || this.priority != request.priority) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes exactly the five fields that equals compares.
      return ObjectUtils.hash(enabled, interval, smallestDisplacement, expirationTime, priority);
   }

   @Override
   public final String toString() {
      // The first three fields are always printed. Expiration and priority appear only when they
      // differ from their defaults, and the text always ends with ']'.
      StringBuilder builder = new StringBuilder();
      short key = (short) (RandomSource.nextSeed() ^ 0x6e6d);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int c = cursor.nextChar();
         CodePointMapper mapper = CodePointMapper.of(c);
         codePoints[count] = mapper.fromIndex(mapper.toIndex(c) - (key ^ count));
         count++;
      }
      builder.append(new String(codePoints, 0, count));
      builder.append(this.enabled);
      builder.append(ReflectionHelper.decodeStringA("",
            (short) (KeyProviderA.getKey() ^ 0x6206)));
      builder.append(this.interval);
      short key1 = (short) (SeededRandom.nextInt() ^ 0xffffcf34);
      int[] codePoints1 = new int["".length()];
      StringCursor cursor1 = new StringCursor("");
      int count1 = 0;
      while (cursor1.hasNext()) {
         int c = cursor1.nextChar();
         CodePointMapper mapper = CodePointMapper.of(c);
         codePoints1[count1] = mapper.fromIndex(mapper.toIndex(c) - (key1 + count1));
         count1++;
      }
      builder.append(new String(codePoints1, 0, count1));
      builder.append(this.smallestDisplacement);
      long expiration = this.expirationTime;
      // Expiration is shown as time left relative to SystemClock.elapsedRealtime(). For example,
      // expirationTime 10000 with elapsedRealtime 4000 prints 6000, and a deadline already passed
      // prints a negative number.
      if (expiration != 9223372036854775807L) {
         long remaining = expiration - SystemClock.elapsedRealtime();
         short key2 = (short) (RandomSource2.nextInt() ^ 0xffff9f0c);
         int[] codePoints2 = new int["".length()];
         StringCursor cursor2 = new StringCursor("");
         int count2 = 0;
         while (cursor2.hasNext()) {
            int c = cursor2.nextChar();
            CodePointMapper mapper = CodePointMapper.of(c);
            codePoints2[count2] = mapper.fromIndex(key2 + key2 + key2 + count2 + mapper.toIndex(c));
            count2++;
         }
         builder.append(new String(codePoints2, 0, count2));
         builder.append(remaining);
         short key3 = (short) (MersenneTwister.nextInt() ^ 0x57b3);
         int[] codePoints3 = new int["".length()];
         StringCursor cursor3 = new StringCursor("");
         int count3 = 0;
         while (cursor3.hasNext()) {
            int c = cursor3.nextChar();
            CodePointMapper mapper = CodePointMapper.of(c);
            int index = mapper.toIndex(c);
            short[] table = ConstantTable.table;
            codePoints3[count3] = mapper.fromIndex(index - (table[count3 % table.length] ^ key3 + count3));
            count3++;
         }
         builder.append(new String(codePoints3, 0, count3));
      }

      // Priority is printed only when it is not Integer.MAX_VALUE, the constructor default.
      if (this.priority != 2147483647) {
         short key4 = (short) (ConstKeyV.getKey() ^ 0xffffed14);
         short key5 = (short) (ConstKeyV.getKey() ^ 0xffffe168);
         int[] codePoints4 = new int["".length()];
         StringCursor cursor4 = new StringCursor("");
         int count4 = 0;
         while (cursor4.hasNext()) {
            int c = cursor4.nextChar();
            CodePointMapper mapper = CodePointMapper.of(c);
            codePoints4[count4] = mapper.fromIndex(mapper.toIndex(c) - (key4 + count4) - key5);
            count4++;
         }
         builder.append(new String(codePoints4, 0, count4));
         builder.append(this.priority);
      }

      return builder.append(']').toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header position returned here is handed to endObject after the last field is written.
      int headerPosition = ParcelWriter.beginObject(parcel);
      // Field ids 1 to 5 tag enabled, interval, displacement, expiration and priority in that
      // order, and a reader has to map the same ids back to the same fields.
      ParcelWriter.writeBoolean(parcel, 1, this.enabled);
      ParcelWriter.writeLong(parcel, 2, this.interval);
      ParcelWriter.writeFloat(parcel, 3, this.smallestDisplacement);
      ParcelWriter.writeLong(parcel, 4, this.expirationTime);
      ParcelWriter.writeInt(parcel, 5, this.priority);
      ParcelWriter.endObject(parcel, headerPosition);
   }

   /**
    * CREATOR is the Parcelable hook the framework uses to rebuild instances from a parcel.
    */
   public static final Parcelable.Creator<PollRequest> CREATOR = new ConfigCreator2();
}
