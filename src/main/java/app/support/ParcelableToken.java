/*
 * Pairs an integer uid with a TokenValue and carries the pair across a Parcel. fromObject and
 * fromList convert platform objects on API 21 and later by reading flags and a description through
 * MediaItemUtils. On older platforms or null input they return null. The constructor rejects a
 * null token or one with an empty key. The parcel constructor reads the fields in the order
 * writeToParcel writes them: uid first, then token.
 */
package app.support;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ParcelableToken implements Parcelable {
    public static final Parcelable.Creator<ParcelableToken> CREATOR = new ParcelableCreator2();
    public final int uid;

    public final TokenValue token;

    public static ParcelableToken fromObject(Object other) {
        // Returns null instead of throwing, so callers must handle a null result on API levels
        // below 21.
        if (other == null || Build.VERSION.SDK_INT < 21) {
            return null;
        }
        int uid = MediaItemUtils.getFlags2(other);
        TokenValue token = TokenValue.fromPlatform(MediaItemUtils.getDescription4(other));
        return new ParcelableToken(token, uid);
    }

    public static List<ParcelableToken> fromList(List<?> other) {
        if (other == null || Build.VERSION.SDK_INT < 21) {
            return null;
        }
        // Each element goes through fromObject, so the result keeps the input's size and order,
        // and null elements become null entries.
        List<ParcelableToken> info = new ArrayList<>(other.size());
        for (Object item : other) {
            info.add(fromObject(item));
        }
        return info;
    }

    public ParcelableToken(TokenValue token, int uid) {
        // A null token fails with one message. A token whose key TextUtils.isEmpty reports as null
        // or empty fails with a second message decoded inline below.
        if (token == null) {
            String floatText = IntegrityChecker.decodeTextReverse("", (short) (SeededRandom.nextInt() ^ 0xffffc277));
            throw new IllegalArgumentException(floatText);

        } else if (!TextUtils.isEmpty(token.getKey())) {
            this.uid = uid;
            this.token = token;
        } else {
            // Builds the empty-key message by shifting each slice by l + i.
            short l = (short) (RandomSource2.nextInt() ^ 0xffffde6f);
            int[] jl = new int[""
                    .length()];
            Cipher6A c6 = new Cipher6A("");
            int i = 0;
            while (c6.isAvailable()) {
                int code = c6.nextSlice();
                Cipher3 c = Cipher3.forEncoding(code);
                jl[i] = c.encode(l + i + c.decode(code));
                i++;
            }
            String floatText2 = new String(jl, 0, i);
            throw new IllegalArgumentException(floatText2);
        }
    }

    /**
     * Reads uid and then token. This order must match writeToParcel, or the fields would be read
     * from the wrong positions.
     */
    public ParcelableToken(Parcel in) {
        this.uid = in.readInt();
        this.token = TokenValue.CREATOR.createFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        this.token.writeToParcel(dest, flags);
    }

    @Override
    public String toString() {
        // Builds the description from an inline-decoded leading string, then decoded labels before
        // the uid and the token, and closes it with '}'.
        short g = (short) (MersenneTwister.nextInt() ^ 0x624d);
        int[] f = new int["".length()];
        Cipher6A c9 = new Cipher6A("");
        int i = 0;
        while (c9.isAvailable()) {
            int code = c9.nextSlice();
            Cipher3 c = Cipher3.forEncoding(code);
            f[i] = c.encode(c.decode(code) - (g + g + g + i));
            i++;
        }
        return new StringBuilder(new String(f, 0, i))
                .append(AppHelper.decodeString("", (short) (KeyProviderA.key() ^ 0x3add))).append(this.uid)
                .append(CryptoUtil.decodeString("", (short) (RandomSource.nextSeed() ^ 0x25b1))).append(this.token)
                .append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
