/*
 * A Parcelable key made of a name and a numeric value, where the deprecated version is used
 * whenever longValue is -1. Equality, hashing, toString and parceling all go through getValue, so
 * keys compare by that effective value.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientKey2 extends ParcelableBase {
  public static final Parcelable.Creator<ClientKey2> CREATOR = new ResultCreator();
  public final String name;
  @Deprecated
  public final int version;
  public final long longValue;

  public ClientKey2(String name, int version, long longValue) {
    this.name = name;
    this.version = version;
    this.longValue = longValue;
  }

  public String getName() {
    return this.name;
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof ClientKey2) {
      ClientKey2 feature = (ClientKey2) other;
      // Names match when they are equal or both null, and then the effective values decide.
      // Example: ("a", 3, -1) equals ("a", 7, 3), because both have value 3.
      return this.getName() != null && this.getName().equals(feature.getName()) || this.getName() == null && feature.getName() == null ? this.getValue() == feature.getValue() : false;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return ObjectUtils.hash(this.getName(), this.getValue());
  }

  public long getValue() {
    return this.longValue == -1L ? (long) this.version : this.longValue;
  }

  @Override
  public String toString() {
    ObjectDescriber toStringHelper = ObjectUtils.wrap(this);
    toStringHelper.addField(StringDecoder.decodeOffset("", (short) (SeededRandom.nextInt() ^ 0xffffd5db), (short) (SeededRandom.nextInt() ^ 0xffffc023)), this.getName());
    Long value = this.getValue();
    toStringHelper.addField(ReflectionHelper.decodeStringB("", (short) (MersenneTwister.nextInt() ^ 11918)), value);
    return toStringHelper.toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int headerStart = ParcelWriter.beginHeader(dest);
    ParcelWriter.writeString(dest, 1, this.getName(), false);
    ParcelWriter.writeInt(dest, 2, this.version);
    // Field 3 holds the effective value rather than the raw longValue, while field 2 keeps the raw
    // version.
    ParcelWriter.writeLong(dest, 3, this.getValue());
    ParcelWriter.finishHeader(dest, headerStart);
  }
}
