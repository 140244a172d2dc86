/*
 * Builds SimpleDateFormat instances by joining three parts: a date piece chosen by style, a string
 * decoded inline, and a time piece chosen by time. getDateTimeFormat calls getPatternPart first,
 * then appends its own decoded string, then getPatternSegment. Each piece comes either from a
 * helper decoder or from an inline loop that shifts each Cipher6A slice by a key taken from a
 * generator class. Styles and times 0 to 3 are accepted. Any other value throws
 * IllegalArgumentException with the rejected number appended to the message.
 */
package app.support;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    /**
     * The parts are joined in a fixed order: style piece, decoded middle, time piece. Because
     * getPatternPart runs first, an invalid style fails before the time is ever checked.
     */
    public static DateFormat getDateTimeFormat(int style, int time) {
        StringBuilder str = new StringBuilder(getPatternPart(style));
        short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffefdd);
        int[] pref = new int["".length()];
        Cipher6A cipher = new Cipher6A("");
        int i = 0;
        // Each slice is decoded through the Cipher3 chosen for its encoding, has key plus its
        // index added, and is re-encoded. For example, the slice at i = 2 gets key + 2.
        while (cipher.isAvailable()) {
            int code = cipher.nextSlice();
            Cipher3 c = Cipher3.forEncoding(code);
            pref[i] = c.encode(key + i + c.decode(code));
            i++;
        }
        String prefix = new String(pref, 0, i);
        str.append(prefix);
        str.append(getPatternSegment(time));
        // Locale.US makes month and day names independent of the device locale.
        return new SimpleDateFormat(str.toString(), Locale.US);
    }

    /**
     * Returns the date piece for styles 0 to 3. Cases 0 to 2 delegate to helper decoders whose
     * keys come from different generators, and case 3 decodes inline.
     */
    public static String getPatternPart(int style) {
        String format;
        switch (style) {
            case 0:
                format = StringDecoder.decodeOffset("", (short) (ConstKeyV.key() ^ 0xffffe8a4), (short) (ConstKeyV.key() ^ 0xffffd0ff));
                break;
            case 1:
                format = CryptoUtil.decodeStringWithKey("", (short) (RandomSource2.nextInt() ^ 0xffffb61b), (short) (RandomSource2.nextInt() ^ 0xffff84a3));
                break;
            case 2:
                format = StringDecoder.decodeShifted("", (short) (RandomSource.nextSeed() ^ 0x7484), (short) (RandomSource.nextSeed() ^ 0x73d1));
                break;
            case 3:
                short lj = (short) (MersenneTwister.nextInt() ^ 0x53ce);
                short jm = (short) (MersenneTwister.nextInt() ^ 0x6b8b);
                int[] mj = new int["".length()];
                Cipher6A cipher = new Cipher6A("");
                int i = 0;
                while (cipher.isAvailable()) {
                    int code = cipher.nextSlice();
                    Cipher3 c = Cipher3.forEncoding(code);
                    // Subtracts (i * jm) XOR lj from each decoded slice, because * binds tighter
                    // than ^. The offset therefore varies per position rather than growing by one.
                    mj[i] = c.encode(c.decode(code) - (i * jm ^ lj));
                    i++;
                }
                format = new String(mj, 0, i);
                break;
            default:
                // The message ends with the rejected style number.
                throw new IllegalArgumentException(CryptoUtil.decodeStringShifted("", (short) (RandomSource.nextSeed() ^ 0x2ba3)) + style);
        }
        return format;
    }

    /**
     * Returns the time piece. Times 0 and 1 share one branch, so they yield the same string.
     */
    public static String getPatternSegment(int time) {
        switch (time) {
            case 0:
            case 1:
                short l = (short) (RandomSource2.nextInt() ^ 0xffff99a1);
                short j = (short) (RandomSource2.nextInt() ^ 0xfffff035);
                int[] v = new int["".length()];
                Cipher6A cipher = new Cipher6A("");
                int i = 0;
                while (cipher.isAvailable()) {
                    int code = cipher.nextSlice();
                    Cipher3 c = Cipher3.forEncoding(code);
                    v[i] = c.encode((i * j ^ l) + c.decode(code));
                    i++;
                }
                String format = new String(v, 0, i);
                return format;
            case 2:
                // Time 2 delegates to a helper decoder with two keys derived from KeyProviderA.
                return ZipCrcChecker.decodeSubShift("", (short) (KeyProviderA.key() ^ 0x2191), (short) (KeyProviderA.key() ^ 0x425c));
            case 3:
                // For time 3, slice i is offset by k XOR i instead of by a sum.
                short k = (short) (SeededRandom.nextInt() ^ 0xffffb1d3);
                int[] v3 = new int["".length()];
                Cipher6A cipher3 = new Cipher6A("");
                int i3 = 0;
                while (cipher3.isAvailable()) {
                    int code = cipher3.nextSlice();
                    Cipher3 c = Cipher3.forEncoding(code);
                    v3[i3] = c.encode((k ^ i3) + c.decode(code));
                    i3++;
                }
                return new String(v3, 0, i3);
            default:
                // Any other time builds an error message, offsetting each slice by 2 * key + n,
                // and appends the rejected value before throwing.
                StringBuilder str = new StringBuilder();
                short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffffc6);
                int[] chars = new int["".length()];
                Cipher6A cipherDefault = new Cipher6A("");
                int n = 0;
                while (cipherDefault.isAvailable()) {
                    int code = cipherDefault.nextSlice();
                    Cipher3 c = Cipher3.forEncoding(code);
                    chars[n] = c.encode(key + key + n + c.decode(code));
                    n++;
                }
                str.append(new String(chars, 0, n)).append(time);
                throw new IllegalArgumentException(str.toString());
        }
    }
}
