/*
 * Parcelable pair of an int code and a String label. Two keys are equal when both fields match.
 * writeToParcel writes the code as field 1 and the label as field 2, between a header that
 * ParcelWriter begins and finishes.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceKey extends ParcelableBase {

    public static final Parcelable.Creator<ResourceKey> CREATOR = new ParcelCreator();

    public final int code;

    public final String label;

    public ResourceKey(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || !(other instanceof ResourceKey)) {
            return false;
        }
        ResourceKey key = (ResourceKey) other;
        return key.code == this.code && ObjectUtils.equal(key.label, this.label);
    }

    @Override
    public int hashCode() {
        // Hashing on code alone agrees with equals, since equal keys share a code; keys with the
        // same code but different labels only collide.
        return this.code;
    }

    @Override
    public String toString() {
        final int code = this.code;
        final String label = this.label;
        // String.valueOf turns a null label into text, so sizing the builder never dereferences
        // null.
        return new StringBuilder(12 + String.valueOf(label).length())
                .append(code).append(LookupB.decodeOffset("", (short) (KeyProvider.key() ^ 0x3a94), (short) (KeyProvider.key() ^ 0x1840))).append(label)
                .toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // finishHeader needs the position returned here to complete the header after the fields
        // are written.
        final int position = ParcelWriter.beginHeader(out);

        ParcelWriter.writeInt(out, 1, this.code);
        ParcelWriter.writeString(out, 2, this.label, false);

        ParcelWriter.finishHeader(out, position);
    }
}
