/*
 * Checks the installed archives against expected per-entry values, then starts one of two
 * follow-up paths. verifyArchives reads an expected map and a size value from static fields by
 * reflection and writes a derived total into a third field. It then runs
 * ZipCrcChecker.verifyZipEntry over every entry of each path from ReflectionHelper.getApkPaths and
 * checks whatever is left in the map against a second map. A set failure flag leads to
 * ZipCrcChecker.runStartup; otherwise ReflectionHelper.triggerInit runs. deriveKey folds a seed
 * and a device id through arithmetic and two reflectively invoked static int methods, and the
 * decode helpers rebuild names by shifting each code point through CharacterHandler.
 */
package app.support;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class IntegrityChecker {
    public static int OPT_A = 2;
    public static int OPT_B = 2;
    public static int OPT_C = 1;
    public static int BYTE_MASK = 0xff;
    public static int OPT_D = 3;

    /**
     * Returns the int produced by the second reflective call, after the seed, the device id and
     * two parsed numbers have been folded in. An exception thrown inside either invoked method
     * reaches the caller unwrapped.
     */
    public static int deriveKey(int seed, long deviceId) throws Throwable {
        // Shifts bind tighter than XOR, so this is ((seed ^ constant) << 7) ^ 0x41. The value is
        // kept until the first reflective call returns.
        int index = (seed ^ (0x4f755eb8 ^ 0x359637cc ^ 0x7b05c63e)) << 7 ^ 0x41;
        // Only the low 32 bits of the masked device id survive the int cast.
        int mask = (int) ((RandomSource2.longKey() ^ 0xf7cf54b83e3812dbL) & deviceId);
        int contentKey = DynamicArrayFactory.intKey() ^ (0x3f0f7ad4 ^ 0x77be7e75);
        String content = ReflectionHelper.decodeString("", (short) (MersenneTwister.intKey() ^ contentKey),
                (short) (MersenneTwister.intKey() ^ (0x3ae0b0de ^ 0xc51f0c33)));
        int radix = DynamicArrayFactory.intKey() ^ (0x32f0f1ab ^ 0x85be6233);
        // The decoded text is parsed in the radix from the line above, so it must be a valid
        // number in that base or NumberFormatException ends the method.
        int result = Integer.parseInt(content, radix) ^ mask;
        int shiftKey = SaltSource.intKey() ^ 0x1a879f74;
        // Multiplication binds before addition, so this is r + ((r << s) + r) * 5r, where s is the
        // parsed number minus 650. For example, r = 3 and s = 1 give 3 + 9 * 15 = 138, and the int
        // arithmetic wraps on overflow.
        result = result + ((result << Integer.parseInt(ZipCrcChecker.decodeDigits("",
                (short) (MaskSource.intKey() ^ (0x1013a382 ^ 0x1013c977)),
                (short) (MaskSource.intKey() ^ shiftKey)), radix) - 650) + result) * ((result << 2) + result);
        int classKey = RandomSource2.intKey() ^ 0x3e380115;
        Class<?> cls = Class.forName(decodeTextTable("", (short) (ShiftSource.intKey() ^ classKey)));
        Class[] paramTypes = {int.class};
        Object[] params = {result};
        int baseKey = OffsetSource.intKey() ^ 0x57882ea0;
        short base = (short) (OffsetSource.intKey() ^ baseKey);
        short step = (short) (OffsetSource.intKey() ^ (0x1bccacf ^ 0x3e04183d ^ 0xc04770f7));
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            // Each code point is mapped out and reduced by (count * step) ^ base, since
            // multiplication binds before XOR, then mapped back. The resulting text names the
            // static method looked up next.
            chars[count] = handler.mapIn(handler.mapOut(code) - (count * step ^ base));
            count++;
        }
        Method m = cls.getDeclaredMethod(new String(chars, 0, count), paramTypes);
        Object value;
        try {
            // setAccessible lets a non-public method be invoked, and the null receiver requires
            // the method to be static.
            m.setAccessible(true);
            value = m.invoke(null, params);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause instead of the wrapper lets the invoked method's own exception
            // reach the caller.
            throw e.getCause();
        }
        // The first call's int result is XORed with the value held in index since the start.
        result = index ^ ((Integer) value).intValue();
        // The two constants XOR to 0x0f, so shift is the low four bits of deviceId, from 0 to 15.
        byte shift = (byte) (int) ((0x53a57bce9915f86eL ^ 0x53a57bce9915f861L) & deviceId);
        short offset = (short) (ShiftSource.intKey() ^ (0xc8eec41 ^ 0xc8ec525));
        chars = new int["".length()];
        cursor = new StringCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            chars[count] = handler.mapIn(handler.mapOut(code) - (offset + offset + count));
            count++;
        }
        // Addition binds before shifts and shifts before XOR, so this is result ^ ((n + 20) <<
        // shift), with n the parsed number. For n = 1 and shift 2, the value XORed in is 84.
        result = result ^ Integer.parseInt(new String(chars, 0, count), radix) + 20 << shift;
        cls = Class.forName(NameDecoder.decode("", (short) (SaltSource.intKey() ^ (0x376a3eb ^ 0xfc891b64)),
                (short) (SaltSource.intKey() ^ (0x6ba7689d ^ 0x756e6b27 ^ 0xe13683e3))));
        paramTypes = new Class[] {int.class};
        params = new Object[] {result};
        base = (short) (HexKeyV.intKey() ^ (0x22463b5e ^ 0x2eb86acc ^ 0xf30193c2));
        step = (short) (HexKeyV.intKey() ^ (0x590ca427 ^ 0xa6f31c9b));
        chars = new int["".length()];
        cursor = new StringCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            int mapped = handler.mapOut(code);
            short[] table = ConstantTable.table;
            // Each step subtracts table[count % table.length] ^ (count * step + base), so the key
            // table wraps around when the text is longer than the table.
            chars[count] = handler.mapIn(mapped - (table[count % table.length] ^ count * step + base));
            count++;
        }
        m = cls.getDeclaredMethod(new String(chars, 0, count), paramTypes);
        try {
            m.setAccessible(true);
            value = m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // Unboxed as an Integer, so the second invoked method must return an int value.
        return (Integer) value;
    }

    /**
     * Writes length bytes of value starting at offset, lowest byte first; 0x01020304 with length 4
     * yields 04 03 02 01. The arithmetic shift fills with sign bits, so bytes past the fourth are
     * 0x00 for non-negative values and 0xff for negative ones. buf needs room for offset + length
     * bytes or ArrayIndexOutOfBoundsException is thrown.
     */
    public static void writeIntLittleEndian(int value,  byte[] buf, int offset, int length) {
        for (int i = 0; i < length; i++) {
            buf[offset++] = (byte)value;
            value >>= 8;
        }
    }

    public static void verifyArchives() throws Throwable {
        List<String> archives = ReflectionHelper.getApkPaths();

        boolean failed = false;

        MessageDigest digestType = null;
        short digestKey = (short) (DynamicArrayFactory.intKey() ^ (0x554c8f1d ^ 0xaab35dc4));
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            // Each code point is raised by digestKey ^ count, and the result names the algorithm
            // handed to MessageDigest.getInstance.
            chars[count] = handler.mapIn((digestKey ^ count) + handler.mapOut(code));
            count++;
        }
        String algorithm = new String(chars, 0, count);
        try {
            digestType = MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            // The digest stays null when the algorithm is unavailable
        }

        short crcKey = (short) (ShiftSource.intKey() ^ (0x60dcb158 ^ 0x60dcefc1));
        chars = new int["".length()];
        cursor = new StringCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            // Here the raise is twice crcKey plus the index.
            chars[count] = handler.mapIn(crcKey + crcKey + count + handler.mapOut(code));
            count++;
        }
        String crcClassName = new String(chars, 0, count);
        String crcFieldName = ZipCrcChecker.decodeIdentifier("", (short) (SaltSource.intKey() ^ (0x32716721 ^ 0xcd8ef17c)),
                (short) (SaltSource.intKey() ^ (0x173dd852 ^ 0xe8c25d38)));
        Object crcValue = null;
        // Any failure of this reflective read is swallowed and leaves crcValue null.
        try {
            Class<?> clazz = Class.forName(crcClassName);
            Field field;
            if (0 != 0) {
                field = clazz.getField(crcFieldName);
            } else {
                field = clazz.getDeclaredField(crcFieldName);
            }
            // setAccessible is needed because getDeclaredField also returns private fields, which
            // get would otherwise refuse.
            field.setAccessible(true);
            crcValue = field.get(null);
        } catch (Throwable e) {
        }

        // The TreeMap copy keeps any removal from classSet away from the field's own map and
        // orders the keys by name. The copy constructor throws NullPointerException on null, so
        // the field read above must yield a Map<String, Long>.
        Map<String, Long> classSet = new TreeMap<>((Map<String, Long>) crcValue);

        short sizeBase = (short) (SaltSource.intKey() ^ (0x770109de ^ 0x3c591912 ^ 0xb4a7fea7));
        short sizeStep = (short) (SaltSource.intKey() ^ (0x79088dff ^ 0x38e85168 ^ 0xbe1f3c57));
        chars = new int["".length()];
        cursor = new StringCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            // The raise here is (count * sizeStep) ^ sizeBase, with the multiplication done first.
            chars[count] = handler.mapIn((count * sizeStep ^ sizeBase) + handler.mapOut(code));
            count++;
        }
        String sizeClassName = new String(chars, 0, count);
        String sizeFieldName = decodeText("", (short) (HexKeyV.intKey() ^ (0x708f420c ^ 0x7557ba86 ^ 0xfa272f7c)));
        Object sizeValue = null;
        try {
            Class<?> clazz = Class.forName(sizeClassName);
            Field field;
            if (0 != 0) {
                field = clazz.getField(sizeFieldName);
            } else {
                field = clazz.getDeclaredField(sizeFieldName);
            }
            field.setAccessible(true);
            sizeValue = field.get(null);
        } catch (Throwable e) {
        }

        // Unboxing requires the size field to hold a Long. The total adds one per expected entry,
        // so a stored 10 with 4 expected entries gives 14.
        long targetSize = (Long) sizeValue + classSet.size();

        String className = decodeTextReverse("", (short) (MersenneTwister.intKey() ^ (0x7d68d067 ^ 0x77eff5b8 ^ 0xf578a7b3)));
        short nameKey = (short) (OffsetSource.intKey() ^ (0x50eb5130 ^ 0xaf14c733));
        chars = new int["".length()];
        cursor = new StringCursor("");
        count = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            // Subtracts three times nameKey plus the index from each code point.
            chars[count] = handler.mapIn(handler.mapOut(code) - (nameKey + nameKey + nameKey + count));
            count++;
        }
        String fieldName = new String(chars, 0, count);

        // targetSize is stored into the static field found here. Any reflective failure is
        // swallowed, so the archive scan below runs either way.
        try {
            Class<?> clazz = Class.forName(className);
            Field field;
            if (0 != 0) {
                field = clazz.getField(fieldName);
            } else {
                field = clazz.getDeclaredField(fieldName);
            }
            field.setAccessible(true);
            field.set(null, targetSize);
        } catch (Throwable e) {
        }

        for (String archivePath : archives) {
            // try-with-resources closes each ZipFile even when an entry check throws.
            try (ZipFile file = new ZipFile(archivePath)) {
                // An archive whose ZipFile reports a name other than the given path counts as a
                // failure, and its entries are not read.
                if (file.getName().equals(archivePath)) {
                    Enumeration<? extends ZipEntry> entries = file.entries();
                    while (entries.hasMoreElements()) {
                        // Nothing in this method resets the flag, so one failing entry fails the
                        // whole run while the remaining entries and archives are still checked.
                        if (!ZipCrcChecker.verifyZipEntry(entries.nextElement(), digestType, classSet)) {
                            failed = true;
                        }
                    }
                } else {
                    failed = true;
                }
            } catch (ZipException e) {
                // ZipException is caught ahead of its superclass IOException, and both mark
                // failure.
                failed = true;
            } catch (IOException e) {
                failed = true;
            } catch (Exception e) {
                // Any other exception skips the rest of this archive without setting the flag.
                continue;
            }
        }

        // Iterating a copy lets the loop remove from classSet without a
        // ConcurrentModificationException.
        Map<String, Long> snapshot = new TreeMap<>(classSet);
        for (Map.Entry<String, Long> stringLongEntry : snapshot.entrySet()) {
            short actualKey = (short) (RandomSource2.intKey() ^ (0x1bf9b85a ^ 0x1bf9cf63));
            chars = new int["".length()];
            cursor = new StringCursor("");
            count = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                // Subtracts actualKey plus the index. The class and field names are rebuilt on
                // every pass.
                chars[count] = handler.mapIn(handler.mapOut(code) - (actualKey + count));
                count++;
            }
            String className3 = new String(chars, 0, count);
            String fieldName3 = StringDecoder.decodeShifted("", (short) (OffsetSource.intKey() ^ (0x26caad3c ^ 0xd93544fe)));
            Object sizesActual = null;

            try {
                Class<?> clazz = Class.forName(className3);
                Field field;
                if (0 != 0) {
                    field = clazz.getField(fieldName3);
                } else {
                    field = clazz.getDeclaredField(fieldName3);
                }
                field.setAccessible(true);
                sizesActual = field.get(null);
            } catch (Throwable e) {
            }

            // The second map is read again on each pass and must be a Map for this lookup. A key
            // missing from it fails the run and ends the pass.
            Long sizeExpected = (Long) ((Map) sizesActual).get(stringLongEntry.getKey());
            if (sizeExpected == null) {
                failed = true;
                break;
            }
            long size = sizeExpected;
            // The mask works out to 0xffffffff00000000L and the shift to 32, and & binds before ^,
            // so the test is nonzero exactly when the high and low 32-bit halves of size differ.
            // For example, 5 (halves 0 and 5) is removed, while 0 or 0x0000000700000007L stays in
            // classSet and later fails the run.
            if (((0xbf6a5c111b21fecL ^ 0xf4095a3e11b21fecL) & size
                    ^ size << (0x11672fdd ^ 0x5187f604 ^ 0x40e0d9f9)) != 0L) {
                classSet.remove(stringLongEntry.getKey());
            }
        }

        snapshot.clear();

        // Any entry still in classSet after the scan and the size pass fails the run, and an empty
        // map passes this test.
        if (!classSet.isEmpty()) {
            failed = true;
        }

        // Exactly one of the two follow-up calls runs, chosen by the flag.
        if (failed) {
            ZipCrcChecker.runStartup();
        } else
            ReflectionHelper.triggerInit();
    }

    /**
     * Invokes a static method, passing the application context when the method takes one.
     */
    public static void invokeStaticMethod(String clsName, String mName) throws Throwable {
        // Set when no no-argument method exists, which switches to the one-parameter overload and
        // the context lookup.
        boolean hasContext = false;

        try {
            Class<?> cls = Class.forName(clsName);

            Method method;

            try {
                method = cls.getDeclaredMethod(mName);
            } catch (NoSuchMethodException e) {
                hasContext = true;
                // The single parameter's type is loaded by name. The cast below then requires the
                // argument passed to it to be a Context.
                method = cls.getDeclaredMethod(mName, Class.forName(ErrorHelper.decodeText("",
                        (short) (DynamicArrayFactory.intKey() ^ (0x665a2835 ^ 0x71de650c ^ 0xe87bea5b)))));
            }

            if (hasContext) {
                short base = (short) (OffsetSource.intKey() ^ (0x74ac9291 ^ 0x8b533cf0));
                short offset = (short) (OffsetSource.intKey() ^ (0x793bab33 ^ 0x231e19ec ^ 0xa5da69c7));
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    // Each code point is reduced by base plus the index and then by offset.
                    chars[count] = handler.mapIn(handler.mapOut(code) - (base + count) - offset);
                    count++;
                }
                Class<?> holder = Class.forName(new String(chars, 0, count));
                Class[] noParams = new Class[0];
                Object[] noArgs = new Object[0];

                base = (short) (HexKeyV.intKey() ^ (0x23aa00ad ^ 0x44357ec ^ 0xd816842f));
                offset = (short) (HexKeyV.intKey() ^ (0x58bb0343 ^ 0x1e940a25 ^ 0xb9d0d10e));
                chars = new int["".length()];
                cursor = new StringCursor("");
                count = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    // Here the code point is raised by base plus the index plus offset.
                    chars[count] = handler.mapIn(base + count + handler.mapOut(code) + offset);
                    count++;
                }
                Method m = holder.getDeclaredMethod(new String(chars, 0, count), noParams);
                Object context;
                try {
                    m.setAccessible(true);
                    // The holder's static no-argument method supplies the object passed on as the
                    // context.
                    context = m.invoke(null, noArgs);
                } catch (InvocationTargetException e) {
                    // A cause rethrown here that is an Exception reaches the outer catch for
                    // Exception and is discarded, while an Error propagates.
                    throw e.getCause();
                }

                // The cast throws ClassCastException if the holder returns anything but a Context,
                // and the outer catch then discards it.
                method.invoke(null, (Context) context);
            } else {
                method.invoke(null);
            }
        } catch (InvocationTargetException e) {
            // Failures inside the invoked target are passed on through AppHelper.throwUnchecked.
            // All other exceptions, such as a missing class or method, are dropped.
            AppHelper.throwUnchecked(e.getTargetException());
        } catch (Exception ignored) {}
    }

    /**
     * Returns one code point per input code point. Each is mapped out through CharacterHandler,
     * raised by base plus its index and mapped back, so with base 3 the third code point is raised
     * by 5.
     */
    public static String decodeText(String what, short base) {
        int[] arrayOfChar = new int[what.length()];
        StringCursor stringCursor = new StringCursor(what);
        int i = 0;
        while (stringCursor.hasNext()) {
            int c = stringCursor.nextChar();
            CharacterHandler characterHandler = CharacterHandler.forCode(c);
            arrayOfChar[i] = characterHandler.mapIn(base + i + characterHandler.mapOut(c));
            i++;
        }
        return new String(arrayOfChar, 0, i);
    }

    /**
     * Each code point is lowered by base ^ index rather than raised; for example, base 6 at index
     * 3 lowers by 5.
     */
    public static String decodeTextReverse(String what, short base) {
        int[] chars = new int[what.length()];
        StringCursor stringCursor = new StringCursor(what);
        int i = 0;
        while (stringCursor.hasNext()) {
            int c = stringCursor.nextChar();
            CharacterHandler characterHandler = CharacterHandler.forCode(c);
            chars[i] = characterHandler.mapIn(characterHandler.mapOut(c) - (base ^ i));
            i++;
        }
        return new String(chars, 0, i);
    }

    /**
     * Adds table[i % table.length] ^ (2 * base + i), since addition binds before XOR. The shared
     * ConstantTable repeats when the input is longer than the table.
     */
    public static String decodeTextTable(String what, short base) {
        int[] arrayOfInt = new int[what.length()];
        StringCursor stringCursor = new StringCursor(what);
        int i = 0;
        while (stringCursor.hasNext()) {
            int c = stringCursor.nextChar();
            CharacterHandler characterHandler = CharacterHandler.forCode(c);
            int mapped = characterHandler.mapOut(c);
            short[] table = ConstantTable.table;
            arrayOfInt[i] = characterHandler.mapIn((table[i % table.length] ^ base + base + i) + mapped);
            i++;
        }
        return new String(arrayOfInt, 0, i);
    }

    // Stand-ins for the hidden-string machinery: each returns its text unchanged.
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decodeMessage(String text, short arg1) {
        return text;
    }

    public static String decodeName(String text, short arg1) {
        return text;
    }

    public static String decodeShifted(String text, short arg1) {
        return text;
    }

    public static String decodeString(String text, short arg1) {
        return text;
    }

    public static String decodeTextAlt(String text, short arg1) {
        return text;
    }

    public static String decodeTextGamma(String text, short arg1) {
        return text;
    }

    public static String decodeTextOffset(String text, short arg1) {
        return text;
    }

    public static String decodeTextShifted(String text, short arg1) {
        return text;
    }
}
