/*
 * Represents an immutable operation result made of a status code, an optional message, an optional
 * PendingIntent and a format version, with shared instances for common codes. Equality and hashing
 * cover all four fields. toString reports the message, falling back to StringMessages for the
 * code, along with the pending intent. writeToParcel stores the code, message and intent under
 * tags 1 to 3 and the version under tag 1000.
 */
package app.support;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceStatus extends ParcelableBase implements ConfigProvider, ParcelableItem {
    public static final ServiceStatus SUCCESS = new ServiceStatus(0);
    public static final ServiceStatus INTERNAL_ERROR = new ServiceStatus(8);
    public static final ServiceStatus TIMEOUT = new ServiceStatus(15);
    public static final ServiceStatus CANCELED = new ServiceStatus(16);
    public static final Parcelable.Creator<ServiceStatus> CREATOR = new StatusCreator3();
    public final PendingIntent pendingIntent;
    public final int statusCode;

    public final String statusMessage;
    public final int version;

    /**
     * Delegates through the two-argument form, so the status gets version 1, no message and no
     * PendingIntent.
     */
    public ServiceStatus(int statusCode) {
        this(statusCode, null);
    }

    public ServiceStatus(int version, int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.version = version;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.pendingIntent = pendingIntent;
    }

    public ServiceStatus(int statusCode, String statusMessage) {
        this(1, statusCode, statusMessage, null);
    }

    public ServiceStatus(int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this(1, statusCode, statusMessage, pendingIntent);
    }

    /**
     * Any code of zero or below counts as success; SUCCESS (0) passes, while INTERNAL_ERROR (8)
     * and TIMEOUT (15) do not.
     */
    public final boolean isSuccess() {
        return this.statusCode <= 0;
    }

    public final String getStatusMessage() {
        return this.statusMessage;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Satisfies ConfigProvider by returning this same instance rather than a copy.
     */
    @Override
    public final ServiceStatus getSettings() {
        return this;
    }

    /**
     * Because the class is final, instanceof is an exact type check; null and other types return
     * false. Messages and intents are compared with ObjectUtils.equal instead of ==.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ServiceStatus)) {
            return false;
        }
        ServiceStatus that = (ServiceStatus) o;
        return this.version == that.version && this.statusCode == that.statusCode && ObjectUtils.equal(this.statusMessage, that.statusMessage) && ObjectUtils.equal(this.pendingIntent, that.pendingIntent);
    }

    /**
     * Hashes the same four fields that equals compares, so equal statuses get equal hashes.
     */
    @Override
    public final int hashCode() {
        return ObjectUtils.hash(this.version, this.statusCode, this.statusMessage, this.pendingIntent);
    }

    @Override
    public final String toString() {
        ObjectDescriber objectDescriber = ObjectUtils.wrap(this);
        String message = getStatusMessageOrDefault();
        // The first label uses the same arithmetic as CryptoUtil.decodeStringShifted: each mapped
        // code point gains 3 * step plus its position, with step a generator output XORed with a
        // mask.
        short step = (short) (RandomSource2.nextInt() ^ 0xffffd210);
        // shifted character decoding of the first field label
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int seq = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            chars[seq] = handler.mapIn(step + step + step + seq + handler.mapOut(c));
            seq++;
        }
        objectDescriber.addField(new String(chars, 0, seq), message);
        // The second label comes from a keyed decoder, and the pending intent is passed even when
        // it is null.
        objectDescriber.addField(
                AppHelper.decodeStringWithKey(
                        "",
                        (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9d67)
                ),
                this.pendingIntent
        );
        return objectDescriber.toString();
    }

    /**
     * Returns the stored message when present, otherwise the text StringMessages gives for
     * statusCode.
     */
    public final String getStatusMessageOrDefault() {
        return this.statusMessage != null ? this.statusMessage : StringMessages.messageFor(this.statusCode);
    }

    /**
     * Writes the code and message through their getters; the version goes last under tag 1000,
     * apart from the content tags.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginHeader = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 1, getStatusCode());
        ParcelWriter.writeString(dest, 2, getStatusMessage(), false);
        ParcelWriter.writeParcelable(dest, 3, this.pendingIntent, flags, false);
        ParcelWriter.writeInt(dest, 1000, this.version);
        ParcelWriter.finishHeader(dest, beginHeader);
    }
}
