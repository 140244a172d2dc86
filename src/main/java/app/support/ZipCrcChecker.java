/*
 * Static helpers that build class, method and field names at runtime and invoke or access them by
 * reflection, plus byte and stream utilities. verifyZipEntry digests a byte prefix read from a
 * static field together with the entry name. It uses that digest as the key into a map of expected
 * CRC values and compares the result with the entry's CRC, also writing a derived value into
 * another static field along the way. The three three-argument decode routines transform each code
 * point with a key that depends on its index.
 */
package app.support;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.ZipEntry;

public class ZipCrcChecker {
    /**
     * Builds an int argument, resolves a class and a static method taking one int, invokes it and
     * unboxes the Integer it returns. A null result fails at unboxing, and any result that is not
     * an Integer fails at the cast.
     */
    public static int invokeIntMethod(int value, long shiftMask) {
        try {
            // Because << binds tighter than ^, the constant is shifted before being XORed with
            // value. Java uses only the low five bits of an int shift count, so the shift is
            // always between 0 and 31.
            int argument = value ^ (0x115307 ^ 0x6007d917 ^ 0x60168a8c) << (byte) (int) ((KeyBits.longValue() ^ 0x576811961a87d510L) & shiftMask);
            int classOffsetMask = KeyOffset.value() ^ 0xcfe26255;
            short classKey = (short) (KeyOffset.value() ^ (0x3330868b ^ 0x3330829e));
            short classOffset = (short) (KeyOffset.value() ^ classOffsetMask);
            int[] iArr = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                AudioStateProvider provider = AudioStateProvider.forCode(code);
                iArr[index] = provider.fromValue(provider.toValue(code) - (classKey + index) + classOffset);
                index++;
            }
            Class<?> cls = Class.forName(new String(iArr, 0, index));
            Class<?>[] clsArr = {Integer.TYPE};
            Object[] objArr = {Integer.valueOf(argument)};
            int methodKeyMask = KeyMask.value() ^ 0xa50a398d;
            int methodStepMask = KeyShift.value() ^ 0xfe634216;
            short methodKey = (short) (KeyMask.value() ^ methodKeyMask);
            short methodStep = (short) (KeyMask.value() ^ methodStepMask);
            int[] iArr2 = new int["".length()];
            CodePointCursor cursor2 = new CodePointCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int code = cursor2.nextChar();
                AudioStateProvider provider = AudioStateProvider.forCode(code);
                iArr2[index2] = provider.fromValue((index2 * methodStep ^ methodKey) + provider.toValue(code));
                index2++;
            }
            Method declaredMethod = cls.getDeclaredMethod(new String(iArr2, 0, index2), clsArr);
            Object result;
            try {
                // setAccessible lets the call reach a method even when it is not public.
                declaredMethod.setAccessible(true);
                result = declaredMethod.invoke(null, objArr);
            } catch (InvocationTargetException e) {
                // The exception raised inside the invoked method is unwrapped so the caller sees
                // that exception rather than the reflection wrapper.
                throw e.getCause();
            }
            return (Integer) result;
        } catch (Throwable th) {
            // Every Throwable, checked or not, leaves through rethrow unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Resolves a class name and a method name through IntegrityChecker decoders, then invokes that
     * static method; any failure propagates as the declared Throwable.
     */
    public static void runStartup() throws Throwable {
        String className = IntegrityChecker.decodeText("", (short) (KeyOffset.value() ^ (0x3d644dde ^ 0x6589b995 ^ 0x58edf444)));
        int keyMask = KeyMask.value() ^ 0xa50a526f;
        IntegrityChecker.invokeStaticMethod(className, IntegrityChecker.decodeTextReverse("", (short) (KeyBits.value() ^ keyMask)));
    }

    public static int readLittleEndianInt(byte[] bArr, int offset, int length) {
        // Reading past the array end is rejected, as is a length above a key-derived limit.
        if (offset + length > bArr.length || length > (KeyBits.value() ^ 0x1a87d51b)) {
            throw new IllegalArgumentException();
        }
        int result = 0;
        // Bytes are read from the last one back to the first, so the lowest address ends up in the
        // lowest byte. Example: {0x78, 0x56, 0x34, 0x12} at offset 0 with length 4 gives
        // 0x12345678.
        for (int index = offset + length - 1; index >= offset; index--) {
            // Masking with 0xff stops a negative byte from sign-extending over the bits gathered
            // so far.
            result = result << 8 | bArr[index] & 0xff;
        }
        return result;
    }

    public static void copyStreamToFile(InputStream inputStream, File file) throws IOException {
        if (!file.exists()) {
            file.createNewFile();
        }
        // FileOutputStream truncates an existing file, so the file ends up holding only the
        // stream's bytes. The input stream is not closed here.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        int bufferSize = 0x64b58ba3 ^ 0x64b5aba3;
        try {
            byte[] bArr = new byte[bufferSize];
            while (true) {
                int read = inputStream.read(bArr);
                // The loop ends only when read returns the value compared here, and every other
                // count is written out.
                if (read == (0x3e8a33da ^ 0x265d6325 ^ 0xe728af00)) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (Throwable th) {
            // On failure the output is closed before the original throwable propagates, and a
            // close failure is attached to it as suppressed.
            try {
                throw th;
            } finally {
                try {
                    fileOutputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
        }
        // This close covers the normal path, since the catch block always leaves by throwing.
        fileOutputStream.close();
    }

    public static boolean verifyZipEntry(ZipEntry zipEntry, MessageDigest messageDigest, Map map) {
        String prefixClassName = IntegrityChecker.decodeShifted("", (short) (KeySeed.value() ^ (0x506a8f51 ^ 0x506adf83)));
        int prefixKeyMask = KeyShift.value() ^ 0x19ce49b;
        int prefixStepMask = KeyShift.value() ^ (0x7156e00c ^ 0x70ca3726);
        short prefixKey = (short) (KeySeed.value() ^ prefixKeyMask);
        short prefixStep = (short) (KeySeed.value() ^ prefixStepMask);
        int[] iArr = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            AudioStateProvider provider = AudioStateProvider.forCode(code);
            iArr[index] = provider.fromValue(provider.toValue(code) - (index * prefixStep ^ prefixKey));
            index++;
        }
        String prefixFieldName = new String(iArr, 0, index);
        Object prefixBytes = null;
        try {
            Class<?> cls = Class.forName(prefixClassName);
            Field field;
            if (0 != 0) {
                field = cls.getField(prefixFieldName);
            } else {
                field = cls.getDeclaredField(prefixFieldName);
            }
            field.setAccessible(true);
            prefixBytes = field.get(null);
        } catch (Throwable th) {
        }
        // The digest covers the prefix bytes first and then the UTF-8 bytes of the entry name, so
        // the same name under another prefix gives a different key.
        messageDigest.update((byte[]) prefixBytes);
        messageDigest.update(zipEntry.getName().getBytes(StandardCharsets.UTF_8));
        // digest() also resets the MessageDigest, so the caller can reuse it for the next entry.
        HexBytes hexBytes = new HexBytes(messageDigest.digest());
        short baseKey = (short) (KeyOffset.value() ^ (0x5c9d3146 ^ 0x38ab5aa8 ^ 0x64366a0c));
        int[] iArr2 = new int["".length()];
        CodePointCursor cursor2 = new CodePointCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.nextChar();
            AudioStateProvider provider = AudioStateProvider.forCode(code);
            iArr2[index2] = provider.fromValue(provider.toValue(code) - (baseKey + baseKey + index2));
            index2++;
        }
        String baseClassName = new String(iArr2, 0, index2);
        String baseFieldName = StringDecoder.decodeDecryptLoop("", (short) (KeyOffset.value() ^ (0x38002b56 ^ 0x38000a59)),
                (short) (KeyOffset.value() ^ (0x58832d5c ^ 0xe800cac ^ 0x56032eee)));
        Object baseValue = null;
        try {
            Class<?> cls = Class.forName(baseClassName);
            Field field;
            if (0 != 0) {
                field = cls.getField(baseFieldName);
            } else {
                field = cls.getDeclaredField(baseFieldName);
            }
            field.setAccessible(true);
            baseValue = field.get(null);
        } catch (Throwable th) {
        }
        // The first digest byte is signed, so it adds between -128 and 127 to the base value. The
        // sum is stored into another static field further down.
        long sum = (Long) baseValue + hexBytes.bytes[0];
        short targetClassKey = (short) (KeyShift.value() ^ (0x6d821ac0 ^ 0x927dcd37));
        short targetClassStep = (short) (KeyShift.value() ^ (0x57a71942 ^ 0x2a85f4e5 ^ 0x82dd6fa1));
        int[] iArr3 = new int["".length()];
        CodePointCursor cursor3 = new CodePointCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int code = cursor3.nextChar();
            AudioStateProvider provider = AudioStateProvider.forCode(code);
            int codeValue = provider.toValue(code);
            short[] table = KeyTable.values;
            iArr3[index3] = provider.fromValue(codeValue - (table[index3 % table.length] ^ index3 * targetClassStep + targetClassKey));
            index3++;
        }
        String targetClassName = new String(iArr3, 0, index3);
        short targetFieldKey = (short) (KeyBias.value() ^ (0x4741b25d ^ 0x36816d8c ^ 0x8e3f5d89));
        short targetFieldOffset = (short) (KeyBias.value() ^ (0x73067f33 ^ 0x8cf9b596));
        int[] iArr4 = new int["".length()];
        CodePointCursor cursor4 = new CodePointCursor("");
        int index4 = 0;
        while (cursor4.hasNext()) {
            int code = cursor4.nextChar();
            AudioStateProvider provider = AudioStateProvider.forCode(code);
            iArr4[index4] = provider.fromValue(targetFieldKey + index4 + provider.toValue(code) - targetFieldOffset);
            index4++;
        }
        String targetFieldName = new String(iArr4, 0, index4);
        Long boxedSum = sum;
        try {
            Class<?> cls = Class.forName(targetClassName);
            Field field;
            if (0 != 0) {
                field = cls.getField(targetFieldName);
            } else {
                field = cls.getDeclaredField(targetFieldName);
            }
            field.setAccessible(true);
            field.set(null, boxedSum);
        } catch (Throwable th) {
        }
        // Each expected CRC is removed as it is matched, so map.size() afterwards counts the
        // entries not yet checked. An entry whose key is not in the map passes unchecked.
        Long storedCrc = (Long) map.remove(hexBytes);
        if (storedCrc == null) {
            return true;
        }
        long expectedCrc = storedCrc;
        if (expectedCrc != zipEntry.getCrc()) {
            return false;
        }
        int remaining = map.size();
        String flagClassName = TextDecoder.decode("", (short) (KeySalt.value() ^ (0x3be56ec7 ^ 0x3be52d9d)));
        String flagFieldName = ReflectionHelper.decodeStringKeyed("", (short) (KeyShift.value() ^ (0x4d9ef916 ^ 0xb2610c2c)));
        Object flagValue = null;
        try {
            Class<?> cls = Class.forName(flagClassName);
            Field field;
            if (0 != 0) {
                field = cls.getField(flagFieldName);
            } else {
                field = cls.getDeclaredField(flagFieldName);
            }
            field.setAccessible(true);
            flagValue = field.get(null);
        } catch (Throwable th) {
        }
        // The extra checks run only when the low bit of the flag field is set. ZipEntry.setCrc
        // throws IllegalArgumentException for values outside the unsigned 32-bit range, so the
        // masks applied below decide whether these calls can throw.
        if ((((Long) flagValue).longValue() & 1L) == 1L) {
            ZipEntry zipEntry2 = new ZipEntry(zipEntry);
            zipEntry2.setCrc((remaining ^ expectedCrc) & (0x1f709aa484869442L ^ 0x48de859a4bb85e56L ^ 0x57ae1f3e30c135ebL));
            if (zipEntry2.getCrc() != (((expectedCrc ^ (0x1002c746c07a440dL ^ 0xeffd38b93f85bbf2L)) & remaining | ~remaining & expectedCrc)
                    & (0x6df2ac0afa1ac81cL ^ 0x75a1ba9c8da8edb4L ^ 0x18531696884dda57L))) {
                return false;
            }
            if (zipEntry.getCrc() != expectedCrc) {
                return false;
            }
            long crcMask = 0x37337116c016a6dL ^ 0xfc8cc8ee93fe9592L;
            long crcRange = 0x305af3dddf8c660L ^ 0x305af3d2207399fL;
            zipEntry2.setCrc((expectedCrc ^ crcMask) & crcRange);
            if (zipEntry2.getCrc() != ((crcMask ^ expectedCrc) & crcRange)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Adds shiftKey, the index and offset to each code point's value.
     */
    public static String decodeAddShift(String text,
                                        short shiftKey,
                                        short offset) {
        int[] codes = new int[text.length()];
        CodePointCursor cursor = new CodePointCursor(text);

        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            AudioStateProvider provider = AudioStateProvider.forCode(code);

            codes[index] = provider.fromValue(
                    shiftKey
                            + index
                            + provider.toValue(code)
                            + offset
            );

            // For any int i, (i & 1) + (i | 1) equals i + 1, so this is a plain increment. For
            // example, 0 becomes 1, 1 becomes 2 and 2 becomes 0 + 3 = 3.
            index = (index & 1) + (index | 1);
        }

        return new String(codes, 0, index);
    }

    /**
     * Subtracts shiftKey plus the index from each code point's value, then adds offset; the index
     * steps by one as in decodeAddShift.
     */
    public static String decodeSubShift(String text,
                                        short shiftKey,
                                        short offset) {
        int[] codes = new int[text.length()];
        CodePointCursor cursor = new CodePointCursor(text);

        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            AudioStateProvider provider = AudioStateProvider.forCode(code);

            codes[index] = provider.fromValue(
                    (provider.toValue(code) - (shiftKey + index)) + offset
            );

            index = (index & 1) + (index | 1);
        }

        return new String(codes, 0, index);
    }

    /**
     * Multiplication binds before ^, so each code point's value gains (index * keyB) ^ keyA.
     * Example: index 2, keyB 3 and keyA 5 give 6 ^ 5 = 3.
     */
    public static String decodeXorMix(String text,
                                      short keyA,
                                      short keyB) {
        int[] codes = new int[text.length()];
        CodePointCursor cursor = new CodePointCursor(text);

        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            AudioStateProvider provider = AudioStateProvider.forCode(code);

            codes[index] = provider.fromValue(
                    (index * keyB ^ keyA)
                            + provider.toValue(code)
            );

            index++;
        }

        return new String(codes, 0, index);
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw rethrow(th), so a
        // method needing a return value still compiles after the catch.
        throw (T) thrown;
    }

    // Stand-ins for the hidden-string machinery: each returns its text unchanged.
    public static String decode(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeDigits(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeIdentifier(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeMixed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodePair(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodePaired(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeString(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeSubSpaceXor4(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithKeys(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithSeed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeXor(String text, short arg1, short arg2) {
        return text;
    }

    /**
     * This two-argument overload ignores its key, unlike the three-argument decodeXorMix above, so
     * which one runs depends only on the argument count.
     */
    public static String decodeXorMix(String text, short arg1) {
        return text;
    }

    public static String decodeXorPair(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeXorShift(String text, short arg1, short arg2) {
        return text;
    }
}
