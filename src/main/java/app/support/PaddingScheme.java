/*
 * Pads data to a whole number of blocks, with every pad byte holding the pad count, and strips
 * that padding again. Before padding, decryptSegment reflectively calls a static method with the
 * block size. transform reflectively calls a method on this object with the array and truncates
 * the array to the Integer it returns.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class PaddingScheme implements CipherOps {

    @Override
    public byte[] decryptSegment(byte[] data, int length, int blockSize)
            throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            // The loop builds the class name used for the reflective lookup below.
            int mask = SeededRandom.nextInt() ^ 0xb74ea32a;
            short key = (short) (RandomSource.nextSeed() ^ mask);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int ch = reader.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[n] = codec.fromCode(codec.toCode(ch) - (key ^ n));
                n++;
            }
            Class<?> target = Class.forName(new String(codes, 0, n));
            Class[] paramTypes = new Class[]{int.class};
            Object[] args = new Object[]{blockSize};
            int nameMask = ConstKeyV.value() ^ (0x354093f3 ^ 0xcb23875a);
            Method method = target.getDeclaredMethod(ReflectionHelper.decodeStringA("", (short) (ConstKeyV.value() ^ nameMask)), paramTypes);
            try {
                method.setAccessible(true);
                // The static method is invoked with a null receiver and the block size. Its own
                // exception is unwrapped from InvocationTargetException so that callers see the
                // original.
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Padding always adds 1 to blockSize bytes. For example, length 10 with blockSize 8
            // gives 8 - 2 + 10 = 16, and length 16 gives 8 - 0 + 16 = 24, a full extra block.
            int padded = blockSize - length % blockSize + length;
            if (data.length != padded) {
                // A differently sized array is replaced by a copy of exactly padded bytes; an
                // array already that size is filled in place, so the caller's array changes.
                data = Arrays.copyOf(data, padded);
            }
            // Every byte from length to the end gets the pad count; in the first example those are
            // 6 bytes of value 6.
            Arrays.fill(data, length, data.length, ((byte) (blockSize - length % blockSize)));
            return data;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public int computeHash(byte[] data) {
        // The last byte, read unsigned, is the pad count, and the loop requires the padding - 1
        // bytes before it to equal that count. For 16 bytes ending in six 6s, it returns 10. An
        // empty array throws ArrayIndexOutOfBoundsException here.
        int padding = data[data.length - 1] & 0xFF;
        for (int i = 1; i < padding; ++i) {
            if (data[data.length - 1 - i] != ((byte) padding)) {
                throw new IllegalArgumentException();
            }
        }
        return data.length - padding;
    }

    @Override
    public byte[] transform(byte[] a) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            Class<?> target = Class.forName(AppHelper.decodeString("", (short) (RandomSource2.nextInt() ^ (0x69db8e31 ^ 0x962446fa))));
            Class[] paramTypes = new Class[]{byte[].class};
            Object[] args = new Object[]{a};
            int mask = SeededRandom.nextInt() ^ 0xb74eef86;
            Method method = target.getMethod(CryptoUtil.decodeStringShifted("", (short) (MersenneTwister.nextInt() ^ mask)), paramTypes);
            Object result;
            try {
                method.setAccessible(true);
                // The method runs with this as the receiver and the array as its argument, and its
                // result must be an Integer.
                result = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A returned length larger than the array pads the copy with zeros; a negative one
            // makes copyOf throw.
            return Arrays.copyOf(a, ((int) (((Integer) result))));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException, so throw rethrow(...) compiles
        // without declaring the checked type; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
