/*
 * Holds four int settings, a derived half and an int array, all filled by the private Jt. The
 * constructor picks one of three fixed parameter sets by type, finds a method through reflection
 * using decoded class and method names, and invokes it on this instance. Every other type throws
 * IllegalArgumentException. getValues hands out a copy.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class qB {
    public int count;
    public int flags;

    public int half;
    public int mode;
    public int size;
    public int[] values;

    /**
     * Integer division halves size and rounds down; the three types give sizes 4, 6 and 8, so half
     * becomes 2, 3 and 4. The values array is stored as passed.
     */
    private void Jt(int size, int mode, int count, int flags, int... values) {
        this.size = size;
        half = size / 2;
        this.mode = mode;
        this.count = count;
        this.flags = flags;
        this.values = values;
    }

    /**
     * Copying keeps callers from altering the stored array; a null values array would throw
     * NullPointerException on values.length.
     */
    public int[] getValues() {
        final int[] values = this.values;

        return Arrays.copyOf(values, values.length);
    }

    // Each supported type passes its own parameters to Jt, which is resolved and invoked reflectively.
    public qB(int type) throws Throwable {
        if (type == 1) {
            int size = 4;
            int mode = 20;
            int count = 7;
            int flags = SeedOffset.get() ^ 0x019cac6e;
            int[] values = {8};
            short key = (short) (MersenneTwister.nextInt() ^ 0x5dc0);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                GlyphMapper mapper = GlyphMapper.forChar(c);
                chars[n] = mapper.fromIndex(key + n + mapper.toIndex(c));
                n++;
            }
            // Class.forName throws ClassNotFoundException if the decoded name matches no class.
            Class<?> target = Class.forName(new String(chars, 0, n));
            Class[] types = new Class[5];
            types[0] = int.class;
            types[1] = int.class;
            types[2] = int.class;
            types[3] = int.class;
            // Only slot 4 is set through a seed-derived index. If that index is not 4, slot 4
            // stays null and another slot is overwritten; an out-of-range value throws.
            types[SeedMask.get() ^ 0xcfe23c76] = int[].class;
            // The array length and the count slot both come from seed XORs. Arguments line up with
            // the five parameter types, in the order size, mode, count, flags, values, only when
            // these resolve to 5 and 2.
            Object[] args = new Object[SeedSalt.get() ^ 0x1a87d51a];
            args[0] = size;
            args[1] = mode;
            args[KeyProvider.get() ^ 0x3e381226] = count;
            args[3] = flags;
            args[4] = values;
            Method method = target.getDeclaredMethod(IntegrityChecker.decodeTextReverse("",
                    (short) (KeyProvider.get() ^ 0x116a)), types);
            // setAccessible allows a non-public method to be invoked. An InvocationTargetException
            // is unwrapped so that the invoked method's own exception reaches the caller, which
            // the throws Throwable clause permits.
            try {
                method.setAccessible(true);
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } else if (type == 2) {
            // Type 2 takes both mode and flags from seed XORs, with size 6, count 8 and values {9,
            // 12}. Its names are decoded by ZipCrcChecker helpers.
            int size = 6;
            int mode = MersenneTwister.nextInt() ^ 0x6200729b;
            int count = 8;
            int flags = SeedSalt.get() ^ 0x1a87d51c;
            int[] values = new int[2];
            values[0] = 9;
            values[1] = 12;
            Class<?> target = Class.forName(ZipCrcChecker.decodeSubShift("", (short) (MersenneTwister.nextInt() ^ 0x1de5),
                    (short) (MersenneTwister.nextInt() ^ 0x534d)));
            Class[] types = new Class[KeyProvider.get() ^ 0x3e381221];
            types[0] = int.class;
            types[1] = int.class;
            types[SeedSalt.get() ^ 0x1a87d51d] = int.class;
            types[3] = int.class;
            types[KeyProvider.get() ^ 0x3e381220] = int[].class;
            Object[] args = new Object[SeedOffset.get() ^ 0x019cac69];
            args[0] = size;
            args[1] = mode;
            args[KeyProvider.get() ^ 0x3e381226] = count;
            args[ShiftRegisterRandom.computeSeed() ^ 0x5af5c792] = flags;
            args[4] = values;
            // Each name key is XORed again with SeedMask.get() inside the call.
            int firstNameKey = KeyProvider.get() ^ 0x3e382ede;
            int secondNameKey = SeedSalt.get() ^ 0x1a87d960;
            Method method = target.getDeclaredMethod(ZipCrcChecker.decodeXorMix("", (short) (SeedMask.get() ^ firstNameKey),
                    (short) (SeedMask.get() ^ secondNameKey)), types);
            try {
                method.setAccessible(true);
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } else if (type == 3) {
            // Type 3 takes its count from a seed XOR; size 8, mode 25, flags 3 and values {12, 16}
            // are fixed. Its decode loop adds key and position and subtracts shift.
            int size = 8;
            int mode = 25;
            int count = SeedSalt.get() ^ 0x1a87d517;
            int flags = 3;
            int[] values = new int[2];
            values[0] = 12;
            values[1] = 16;
            int maskKey = SeedMask.get() ^ 0xcfe22742;
            short key = (short) (KeyProvider.get() ^ 0x2568);
            short shift = (short) (KeyProvider.get() ^ maskKey);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                GlyphMapper mapper = GlyphMapper.forChar(c);
                chars[n] = mapper.fromIndex(key + n + mapper.toIndex(c) - shift);
                n++;
            }
            Class<?> target = Class.forName(new String(chars, 0, n));
            Class[] types = new Class[5];
            types[0] = int.class;
            types[1] = int.class;
            types[MersenneTwister.nextInt() ^ 0x6200728c] = int.class;
            types[SeedOffset.get() ^ 0x19cac6f] = int.class;
            types[SeedShift.get() ^ 0xb74e938c] = int[].class;
            Object[] args = new Object[5];
            args[0] = size;
            args[1] = mode;
            args[ShiftRegisterRandom.computeSeed() ^ 0x5af5c793] = count;
            args[3] = flags;
            args[4] = values;
            int nameKey = SeedMask.get() ^ 0x301d9bf4;
            Method method = target.getDeclaredMethod(ReflectionHelper.decodeString("", (short) (SeedPad.get() ^ nameKey)), types);
            try {
                method.setAccessible(true);
                method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } else {
            // Any type other than 1, 2 or 3 ends here with no reflection and no instance; the
            // message offset is twice the key plus position.
            short key = (short) (SeedMask.get() ^ 0x954);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                GlyphMapper mapper = GlyphMapper.forChar(c);
                chars[n] = mapper.fromIndex(key + key + n + mapper.toIndex(c));
                n++;
            }
            throw new IllegalArgumentException(new String(chars, 0, n));
        }
    }
}
