/*
 * Holds the outcome of an operation as a status code, an error code, an optional PendingIntent
 * resolution and an optional message, and writes these to an Android Parcel. The error code
 * decides success, whether a resolution is offered, equality, hashing and the label shown by
 * toString. Labels for known codes and the field names in toString are rebuilt on every call by
 * shifting code points with keys drawn from generator classes. A code with no case gets a generic
 * label built around its number.
 */
package app.support;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class OperationStatus extends ParcelableBase {
   /**
    * Traced: new OperationStatus(0) goes to (0, null, null) and then to (1, 0, null, null), so
    * statusCode is 1 and errorCode is 0, which makes isSuccess true and hasResolution false.
    */
   public static final OperationStatus SUCCESS = new OperationStatus(0);
   /**
    * Android's Parcelable contract reads this static field to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<OperationStatus> CREATOR = new StatusCreator();
   /**
    * Every constructor except the four-argument one sets this to 1; it is written to the parcel
    * but not read by equals, hashCode, isSuccess or toString.
    */
   public final int statusCode;
   public final String errorMessage;
   /**
    * Zero means success; this field, not statusCode, drives isSuccess, hasResolution, equality and
    * the toString label.
    */
   public final int errorCode;
   public final PendingIntent resolution;

   /**
    * Despite the parameter name, the argument becomes errorCode: this call resolves to the (int,
    * PendingIntent, String) constructor, which fixes statusCode at 1.
    */
   public OperationStatus(int statusCode) {
      this(statusCode, null, null);
   }

   /**
    * The only constructor that sets statusCode directly; no value is checked, so any int and null
    * resolution or message are accepted.
    */
   public OperationStatus(int statusCode, int errorCode, PendingIntent resolution, String errorMessage) {
      this.statusCode = statusCode;
      this.errorCode = errorCode;
      this.resolution = resolution;
      this.errorMessage = errorMessage;
   }

   /**
    * Same as the three-argument form with a null message.
    */
   public OperationStatus(int errorCode, PendingIntent resolution) {
      this(errorCode, resolution, null);
   }

   public OperationStatus(int errorCode, PendingIntent resolution, String msg) {
      // Fixes statusCode at 1 and passes the rest through unchanged.
      this(1, errorCode, resolution, msg);
   }

   // Each label is decoded at run time from an obfuscated literal.
   public static String statusToString(int statusCode) {
      // Codes -1 through 21 except 12, plus 99 and 1500, each have their own label; every other
      // code, 12 included, reaches default. Nothing is cached, so each call rebuilds the label and
      // consumes fresh generator values.
      switch(statusCode) {
      case -1: {
         // XOR with the constant and then the short cast keeps only the low 16 bits, so a leading
         // ffff in the constant never changes the key; the key depends on what the generator
         // returns at that moment.
         short key = (short)(ConstKeyV.nextInt() ^ 0xffffcc4b);
         // Sized by the literal's UTF-16 length, which is never less than its code point count, so
         // the array cannot overflow; count marks how much of it is filled.
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            // The shift depends on position: with a key of 5, the first code point moves back 5
            // places in its GlyphMap index space, the second 6, the third 7.
            chars[count] = map.fromIndex(map.toIndex(codePoint) - (key + count));
            count++;
         }
         return new String(chars, 0, count);
      }
      case 0: {
         short key = (short)(RandomSource.nextSeed() ^ 0x74dd);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            // Subtracts three times the key plus the position, so a key of 2 moves position 0 back
            // 6 and position 1 back 7.
            chars[count] = map.fromIndex(map.toIndex(codePoint) - (key + key + key + count));
            count++;
         }
         return new String(chars, 0, count);
      }
      case 1:
         return IntegrityChecker.decodeText("", (short)(ConstKeyV.nextInt() ^ 0xffffe91c));
      case 2:
         return IntegrityChecker.decodeTextTable("", (short)(MersenneTwister.nextInt() ^ 0x50c0));
      case 3: {
         short key = (short)(MersenneTwister.nextInt() ^ 0x1007);
         // Both values come from the same generator, key first, so swapping these two lines
         // changes both of them.
         short step = (short)(MersenneTwister.nextInt() ^ 0x5928);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            // By precedence this is (count * step) ^ key, and that result is added to the index.
            chars[count] = map.fromIndex((count * step ^ key) + map.toIndex(codePoint));
            count++;
         }
         return new String(chars, 0, count);
      }
      case 4: {
         short key = (short)(RandomSource2.nextInt() ^ 0xffffcbd4);
         short step = (short)(RandomSource2.nextInt() ^ 0xffffb9ff);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            chars[count] = map.fromIndex(map.toIndex(codePoint) - (key + count) + step);
            count++;
         }
         return new String(chars, 0, count);
      }
      case 5: {
         short key = (short)(KeyProviderA.nextInt() ^ 0x3e0e);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            chars[count] = map.fromIndex(key + key + count + map.toIndex(codePoint));
            count++;
         }
         return new String(chars, 0, count);
      }
      case 6:
         return TextDecoder.decode("", (short)(RandomSource.nextSeed() ^ 0x4c8e));
      case 7: {
         short key = (short)(ConstKeyV.nextInt() ^ 0xffffd652);
         short step = (short)(ConstKeyV.nextInt() ^ 0xffffe95a);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            chars[count] = map.fromIndex(key + count + map.toIndex(codePoint) - step);
            count++;
         }
         return new String(chars, 0, count);
      }
      case 8: {
         short key = (short)(SeedGenerator.getSeedInt() ^ 0xffffe048);
         short step = (short)(SeedGenerator.getSeedInt() ^ 0xffffa092);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int value = map.toIndex(codePoint);
            short[] table = KeyTable.VALUES;
            // Since ^ binds more loosely than * and +, the table entry is XORed with (count * step
            // + key); count % table.length cycles through KeyTable.VALUES when the text is longer
            // than the table.
            chars[count] = map.fromIndex(value - (table[count % table.length] ^ count * step + key));
            count++;
         }
         return new String(chars, 0, count);
      }
      case 9:
         // Java evaluates arguments left to right, so the first generator draw always becomes the
         // first short.
         return StringDecoder.decodeShifted("", (short)(SeedGenerator.getSeedInt() ^ 0xffffb5a7), (short)(SeedGenerator.getSeedInt() ^ 0xffff9c4e));
      case 10:
         return StringDecoderF.decodeString("", (short)(MersenneTwister.nextInt() ^ 0x93f));
      case 11:
         return StringDecoder.decodeKeyed("", (short)(RandomSource.nextSeed() ^ 0x3435), (short)(RandomSource.nextSeed() ^ 0x25eb));
      case 13:
         return IntegrityChecker.decodeTextOffset("", (short)(SeedGenerator.getSeedInt() ^ 0xffff8558));
      case 14:
         // The two keys are drawn in argument order from the same generator.
         return ZipCrcChecker.decodeAddShift("", (short)(KeyProviderA.nextInt() ^ 0x3198), (short)(KeyProviderA.nextInt() ^ 0x1eed));
      case 15: {
         short key = (short)(RandomSource.nextSeed() ^ 0x143a);
         short step = (short)(RandomSource.nextSeed() ^ 0x4ec0);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            chars[count] = map.fromIndex(map.toIndex(codePoint) - (key + count) - step);
            count++;
         }
         return new String(chars, 0, count);
      }
      case 16: {
         short key = (short)(SeededRandom.nextInt() ^ 0xffffc63f);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int value = map.toIndex(codePoint);
            short[] table = KeyTable.VALUES;
            // Parses as table entry ^ (key + count), which is then subtracted from the index.
            chars[count] = map.fromIndex(value - (table[count % table.length] ^ key + count));
            count++;
         }
         return new String(chars, 0, count);
      }
      case 17: {
         short key = (short)(RandomSource2.nextInt() ^ 0xffffa19c);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            chars[count] = map.fromIndex(key + key + key + count + map.toIndex(codePoint));
            count++;
         }
         return new String(chars, 0, count);
      }
      case 18:
         return AppHelper.decodeString("", (short)(SeededRandom.nextInt() ^ 0xffff9596));
      case 19: {
         short key = (short)(KeyProviderA.nextInt() ^ 0x691d);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            chars[count] = map.fromIndex(map.toIndex(codePoint) - (key + key + key + count));
            count++;
         }
         return new String(chars, 0, count);
      }
      case 20:
         return IntegrityChecker.decodeText("", (short)(RandomSource.nextSeed() ^ 0x3a74));
      case 21:
         return IntegrityChecker.decodeTextTable("", (short)(SeedGenerator.getSeedInt() ^ 0xffff87a9));
      case 99: {
         short key = (short)(ConstKeyV.nextInt() ^ 0xffffbafd);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            int value = map.toIndex(codePoint);
            short[] table = KeyTable.VALUES;
            chars[count] = map.fromIndex(value - (table[count % table.length] ^ key + count));
            count++;
         }
         return new String(chars, 0, count);
      }
      case 1500: {
         short key = (short)(SeededRandom.nextInt() ^ 0xffff8d51);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int count = 0;
         while(reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap map = GlyphMap.of(codePoint);
            chars[count] = map.fromIndex(key + key + key + count + map.toIndex(codePoint));
            count++;
         }
         return new String(chars, 0, count);
      }
      default:
         // Unknown codes get a rebuilt prefix, the decimal code and a rebuilt suffix; 31 is only
         // the starting capacity, and StringBuilder grows if the text is longer.
         return new StringBuilder(31).append(ZipCrcChecker.decodeSubShift("", (short)(KeyProviderA.nextInt() ^ 0x164b), (short)(KeyProviderA.nextInt() ^ 0x26a1))).append(statusCode).append(ZipCrcChecker.decodeXorMix("", (short)(RandomSource2.nextInt() ^ 0xffff9440), (short)(RandomSource2.nextInt() ^ 0xffff84ea))).toString();
      }
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final boolean hasResolution() {
      // Both conditions are required, so a resolution attached to a success code is reported as
      // absent.
      return this.errorCode != 0 && this.resolution != null;
   }

   public final PendingIntent getResolution() {
      return this.resolution;
   }

   @Override
   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof OperationStatus)) {
         return false;
      } else {
         OperationStatus other = (OperationStatus)o;
         // statusCode is not compared, so two instances that differ only in statusCode are equal.
         return this.errorCode == other.errorCode && ObjectUtils.equal(this.resolution, other.resolution) && ObjectUtils.equal(this.errorMessage, other.errorMessage);
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same three fields that equals compares, so equal instances always get equal
      // hashes.
      return ObjectUtils.hash(Integer.valueOf(this.errorCode), this.resolution, this.errorMessage);
   }

   public final boolean isSuccess() {
      // Only errorCode is checked; statusCode plays no part.
      return this.errorCode == 0;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   @Override
   public final String toString() {
      ObjectDescriber describer = ObjectUtils.wrap(this);
      // The label comes from errorCode, not statusCode, so SUCCESS is labelled as code 0.
      String statusText = statusToString(this.errorCode);
      short key = (short)(SeedGenerator.getSeedInt() ^ 0xffffc8ff);
      short step = (short)(SeedGenerator.getSeedInt() ^ 0xffffe1bd);
      int[] chars = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while(reader.hasNext()) {
         int codePoint = reader.next();
         GlyphMap map = GlyphMap.of(codePoint);
         // Each field name is rebuilt on every toString call with the same
         // subtract-key-position-step formula as case 15.
         chars[count] = map.fromIndex(map.toIndex(codePoint) - (key + count) - step);
         count++;
      }
      describer.addField(new String(chars, 0, count), statusText);
      PendingIntent pendingResolution = this.resolution;
      // The resolution is added as given and may be null.
      describer.addField(ZipCrcChecker.decodeAddShift("", (short)(KeyProviderA.nextInt() ^ 0x4b4), (short)(KeyProviderA.nextInt() ^ 0x4344)), pendingResolution);
      String message = this.errorMessage;
      short messageKey = (short)(SeededRandom.nextInt() ^ 0xffff9b82);
      int[] messageChars = new int["".length()];
      CodePointReader messageReader = new CodePointReader("");
      int messageCount = 0;
      while(messageReader.hasNext()) {
         int codePoint = messageReader.next();
         GlyphMap map = GlyphMap.of(codePoint);
         int value = map.toIndex(codePoint);
         short[] table = KeyTable.VALUES;
         // Parses as (table entry ^ (2 * messageKey + messageCount)) + value: the shift is added
         // here, where most cases subtract.
         messageChars[messageCount] = map.fromIndex((table[messageCount % table.length] ^ messageKey + messageKey + messageCount) + value);
         messageCount++;
      }
      describer.addField(new String(messageChars, 0, messageCount), message);
      return describer.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must go to finishHeader after every field is written; ending
      // the header earlier leaves the later fields outside it.
      int headerPosition = ParcelWriter.beginHeader(parcel);
      // Fields are stored under ids 1 to 4, and statusCode goes out even though equality ignores
      // it.
      ParcelWriter.writeInt(parcel, 1, this.statusCode);
      ParcelWriter.writeInt(parcel, 2, this.getErrorCode());
      // The caller's flags are passed through to the nested PendingIntent, which may be null.
      ParcelWriter.writeParcelable(parcel, 3, this.getResolution(), flags, false);
      ParcelWriter.writeString(parcel, 4, this.getErrorMessage(), false);
      ParcelWriter.finishHeader(parcel, headerPosition);
   }
}
