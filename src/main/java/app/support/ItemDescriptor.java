/*
 * Parcelable value holding an id, title, flags and an extras bundle. It can be built directly,
 * rebuilt from a parcel, or copied from a platform object through the custom action reader.
 * writeToParcel and the parcel constructor use the same field order of id, title, flags and
 * extras, so any change to one must be mirrored in the other. fromPlatformItem also keeps the
 * source object in platformItem, and toString joins the fields with separator text built at call
 * time.
 */
package app.support;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ItemDescriptor implements Parcelable {
    /**
     * Parcelable requires a public static field named CREATOR that the framework uses to rebuild
     * instances.
     */
    public static final Creator<ItemDescriptor> CREATOR = new ItemParcelCreator();

    public final String id;
    public final CharSequence title;
    public final Bundle extras;
    public final int flags;
    /**
     * Mutable, unlike the other fields; in this class only fromPlatformItem sets it, so it stays
     * null for descriptors made by either constructor.
     */
    public Object platformItem;

    public ItemDescriptor(String id, CharSequence title, int flags, Bundle extras) {
        this.id = id;
        this.title = title;
        this.flags = flags;
        this.extras = extras;
    }

    public ItemDescriptor(Parcel src) {
        id = src.readString();
        // Read through the TextUtils char sequence creator to match TextUtils.writeToParcel in
        // writeToParcel, which keeps the title a CharSequence instead of flattening it to a
        // String.
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(src);
        flags = src.readInt();
        // The ModuleRef class loader is passed so that Parcelable values inside the bundle can be
        // resolved when it is unmarshalled.
        extras = src.readBundle(ModuleRef.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int parcelableFlags) {
        out.writeString(id);
        TextUtils.writeToParcel(title, out, parcelableFlags);
        out.writeInt(flags);
        out.writeBundle(extras);
    }

    public static ItemDescriptor fromPlatformItem(Object item) {
        // Null input and devices below API level 21 both yield null, so callers must check the
        // result before using it.
        if (item == null || Build.VERSION.SDK_INT < 21) {
            return null;
        }
        // Arguments follow the constructor order: the action becomes the id, the name becomes the
        // title, the icon value fills the int flags, and the extras become the extras.
        ItemDescriptor descriptor = new ItemDescriptor(CustomActionReader.getAction2(item),
                CustomActionReader.getName2(item),
                CustomActionReader.getIcon2(item),
                CustomActionReader.getExtras3(item)
        );
        descriptor.platformItem = item;
        return descriptor;
    }

    @Override
    public String toString() {
        short headShift = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd675);
        int[] headChars = new int["".length()];
        CharCursor headCursor = new CharCursor("");
        int headLength = 0;
        while (headCursor.hasMore()) {
            int codePoint = headCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            headChars[headLength] = codec.fromValue(headShift + headShift + headLength + codec.toValue(codePoint));
            headLength++;
        }
        String head = new String(headChars, 0, headLength);
        short middleShift = (short) (RandomSource.nextSeed() ^ 0x2782);
        short middleOffset = (short) (RandomSource.nextSeed() ^ 0x4b1d);
        int[] middleChars = new int["".length()];
        CharCursor middleCursor = new CharCursor("");
        int middleLength = 0;
        while (middleCursor.hasMore()) {
            int codePoint = middleCursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            middleChars[middleLength] = codec.fromValue(codec.toValue(codePoint) - (middleShift + middleLength) + middleOffset);
            middleLength++;
        }
        String middle = new String(middleChars, 0, middleLength);
        // The result is head, title, middle, flags, a further separator, then extras; a null title
        // or null extras appears as the text null through string concatenation.
        return head
                + title
                + middle
                + flags
                + PairKeyDecoder.decode(
            		"",
            		(short) (SeedGenerator.getSeedInt() ^ 0xffffa15b),
            		(short) (SeedGenerator.getSeedInt() ^ 0xffffbdb8))
                + extras;
    }
}
