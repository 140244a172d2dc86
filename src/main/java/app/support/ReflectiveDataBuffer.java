/*
 * CryptoTransform wrapper around a delegate transform that keeps one chaining buffer between
 * calls. The constructor sizes that buffer from a size the delegate reports. Each encrypt call
 * first mixes the buffer with the input through a static helper, runs the delegate over the buffer
 * in place, then copies the result out and keeps it as the next buffer. decrypt runs the delegate
 * from input to output, mixes the buffer into the output, then stores the input as the next
 * buffer. Classes and methods are found by name at runtime and called reflectively. Any failure is
 * rethrown unchanged.
 */
package app.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

public class ReflectiveDataBuffer implements CryptoTransform {

    /**
     * Transform whose reflectively found methods do the per-block work and report the size at
     * construction.
     */
    public final CryptoTransform delegate;
    /**
     * Chaining state. Its length is fixed at construction and doubles as the block size. Each
     * encrypt, decrypt and reset call overwrites it.
     */
    public final byte[] buffer;

    /**
     * Throws whatever the size lookup throws. A null result fails on intValue, and a negative size
     * fails in Arrays.copyOf.
     */
    public ReflectiveDataBuffer(byte[] data, CryptoTransform delegate) throws Throwable {
        this.delegate = delegate;

        Class<?> cls = Class.forName(ZipCrcChecker.decodeAddShift(
                "",
                (short) (ShiftRegisterRandom.computeSeed() ^ (0x6611cf09 ^ 0x4e5926f8 ^ 0xd7b72d1d)),
                (short) (ShiftRegisterRandom.computeSeed() ^ (0x62c675b5 ^ 0x78c90f24 ^ 0xe5f0a22d))
        ));

        // Decode the name of the size accessor
        int seed = KeyProviderA.key() ^ (0x566be437 ^ 0x6853e72a);
        short key = (short) (PrimaryKeySource.key() ^ seed);
        // Sized to the source's char count, which is at least its code-point count, so every
        // decoded code point fits. The String constructor uses only the first length entries.
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = ShiftTable.table;
            chars[length] = mapper.toCodePoint((table[length % table.length] ^ key + key + length) + index);
            length++;
        }

        // getMethod with an empty parameter list finds only a public no-argument method, declared
        // or inherited.
        Method m = cls.getMethod(
                new String(chars, 0, length),
                new Class[0]
        );

        Object result;

        try {
            m.setAccessible(true);
            result = m.invoke(delegate, new Object[0]);
        } catch (InvocationTargetException exception) {
            // Unwrapping the InvocationTargetException makes the delegate's own exception reach
            // the caller instead of the reflection wrapper.
            throw exception.getCause();
        }

        Integer size = (Integer) result;
        // Arrays.copyOf truncates or zero-pads data to the reported size. For example, 8 bytes of
        // data and a size of 16 give the 8 data bytes followed by 8 zeros.
        this.buffer = Arrays.copyOf(data, size.intValue());
    }

    @Override
    public int getBlockSize() {
        return buffer.length;
    }

    /**
     * Order matters: the buffer must be mixed with the input before the delegate transforms it,
     * and must be copied out after. The value returned is the byte count written to outputBuf.
     */
    @Override
    public int encrypt(byte[] inputBuf, int inputOffset, byte[] outputBuf, int outputOffset)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int seed = MixKeySource.key() ^ (0x2e87c2b1 ^ 0xd0e4b30e);
            Class<?> cls = Class.forName(AppHelper.decodeKeyed("", (short) (OffsetKeySource.key() ^ seed)));

            Method m = cls.getMethod(
                    ZipCrcChecker.decodeSubShift("",
                            (short) (PrimaryKeySource.key() ^ (0x350be251 ^ 0x6299a1d9 ^ 0x57925633)),
                            (short) (PrimaryKeySource.key() ^ (0x480afb4b ^ 0x480af5bf))),
                    new Class[0]
            );

            Object result;

            try {
                m.setAccessible(true);
                // The count comes from a no-argument method invoked on this object and unboxed to
                // int. It bounds every copy below.
                result = m.invoke(this, new Object[0]);
            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }

            int size = (Integer) result;

            Class<?> cls2 = Class.forName(
                    ZipCrcChecker.decodeXorMix("",
                            (short) (OffsetKeySource.key() ^ (0x452bc7a7 ^ 0x50049665 ^ 0xead0c27c)),
                            (short) (OffsetKeySource.key() ^ (0x1434f481 ^ 0xebcb3c73)))
            );

            // getDeclaredMethod finds a method declared on that class only, whatever its access,
            // and setAccessible below allows calling it. The null target in the invoke makes it
            // static.
            Method m2 = cls2.getDeclaredMethod(
                    CipherStrings.decode("", (short) (ConstKeyV.key() ^ (0x242052aa ^ 0x2534adb4 ^ 0xfeeb61a7))),
                    new Class[] {
                            byte[].class,
                            int.class,
                            byte[].class,
                            int.class,
                            int.class
                    }
            );

            try {
                m2.setAccessible(true);
                // Passes the buffer, 0, the input array, its offset and the count, so the call can
                // touch at most count bytes of each array.
                m2.invoke(null, buffer, 0, inputBuf, inputOffset, size);
            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }

            // Run the delegate over the buffer in place
            short classKey = (short) (MixKeySource.key() ^ (0x76b6aca7 ^ 0x6d64d313 ^ 0xe42de27c));
            int[] classChars = new int["".length()];
            CodePointReader classReader = new CodePointReader("");
            int classLength = 0;
            while (classReader.hasNext()) {
                int codePoint = classReader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                classChars[classLength] = mapper.toCodePoint(mapper.toIndex(codePoint) - (classKey ^ classLength));
                classLength++;
            }

            Class<?> cls3 = Class.forName(new String(classChars, 0, classLength));

            short methodKey = (short) (ShiftRegisterRandom.computeSeed() ^ (0x4a882a46 ^ 0x5656ab4d ^ 0xe321362a));
            int[] methodChars = new int["".length()];
            CodePointReader methodReader = new CodePointReader("");
            int methodLength = 0;
            while (methodReader.hasNext()) {
                int codePoint = methodReader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                methodChars[methodLength] = mapper.toCodePoint(mapper.toIndex(codePoint) - (methodKey + methodKey + methodKey + methodLength));
                methodLength++;
            }

            Method m3 = cls3.getMethod(
                    new String(methodChars, 0, methodLength),
                    new Class[] {
                            byte[].class,
                            int.class,
                            byte[].class,
                            int.class
                    }
            );

            try {
                m3.setAccessible(true);
                m3.invoke(delegate, buffer, 0, buffer, 0);
            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }

            // The transformed buffer goes to the caller and also stays in the buffer for the next
            // call. outputBuf needs at least count bytes from outputOffset.
            System.arraycopy(buffer, 0, outputBuf, outputOffset, size);

            return size;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping. The throws clause
            // on the method is not a full list.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Overwrites the chaining state with random data, then asks the delegate to run its own
     * no-argument method. The buffer keeps its length.
     */
    @Override
    public void reset() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            Random rand = new Random();

            byte[] noise = new byte[buffer.length];
            rand.nextBytes(noise);

            for (int i = 0; i < buffer.length; i++) {
                // XOR with fresh random bytes leaves every byte of the old state changed in an
                // unpredictable way while keeping the array in place.
                buffer[i] ^= noise[i];
            }

            int seed = ConstKeyV.key() ^ 0x48b140b1;
            short key = (short) (OffsetKeySource.key() ^ seed);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                chars[length] = mapper.toCodePoint(mapper.toIndex(codePoint) - (key + length));
                length++;
            }

            Class<?> cls = Class.forName(new String(chars, 0, length));

            Method m = cls.getMethod(
                    CryptoUtil.decodeStringShifted("",
                            (short) (ConstKeyV.key() ^ (0x40f9c539 ^ 0x4fa480a6 ^ 0xf0a2b45b))),
                    new Class[0]
            );

            try {
                m.setAccessible(true);
                m.invoke(delegate, new Object[0]);
                return;
            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reverse order to encrypt: the delegate writes output from input, that output is then mixed
     * with the current buffer, and only after that is the input kept as the next buffer. Returns
     * the count.
     */
    @Override
    public int decrypt(byte[] input, int inputOffset, byte[] output, int outputOffset)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int seed = KeyProviderA.key() ^ (0x302a0dc4 ^ 0xe124b7b);
            int step = AuxKeySource.key() ^ 0x62000710;
            short key = (short) (PrimaryKeySource.key() ^ seed);
            short stride = (short) (PrimaryKeySource.key() ^ step);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                chars[length] = mapper.toCodePoint(mapper.toIndex(codePoint) - (length * stride ^ key));
                length++;
            }

            Class<?> cls = Class.forName(new String(chars, 0, length));

            Method m = cls.getMethod(
                    CryptoUtil.decodeStringWithCipher1("",
                            (short) (ConstKeyV.key() ^ (0xa666db3 ^ 0xf599d965))),
                    new Class[0]
            );

            Object result;

            try {
                m.setAccessible(true);
                result = m.invoke(this, new Object[0]);
            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }

            int size = (Integer) result;

            Class<?> cls2 = Class.forName(
                    CharCodec.decodeMixed("",
                            (short) (OffsetKeySource.key() ^ (0x313fd84d ^ 0xcec03a18)),
                            (short) (OffsetKeySource.key() ^ (0x382a08fe ^ 0xc7d58514)))
            );

            Method m2 = cls2.getMethod(
                    CryptoUtil.decodeStringWithCipher2("",
                            (short) (OffsetKeySource.key() ^ (0x6fd25918 ^ 0x45922c86 ^ 0xd5bfde30)),
                            (short) (OffsetKeySource.key() ^ (0x2980c121 ^ 0xd67f2f5b))),
                    new Class[] {
                            byte[].class,
                            int.class,
                            byte[].class,
                            int.class
                    }
            );

            try {
                m2.setAccessible(true);
                // The delegate reads from input and writes to output at the given offsets. Only
                // after this does output hold the bytes to be mixed.
                m2.invoke(delegate, input, inputOffset, output, outputOffset);
            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }

            Class<?> cls3 = Class.forName(
                    CharCodec.decodeRotated("",
                            (short) (ConstKeyV.key() ^ (0xf06c732 ^ 0x2e3867fa ^ 0xdec17f4f)),
                            (short) (ConstKeyV.key() ^ (0x3937a611 ^ 0xc6c80606)))
            );

            Method m3 = cls3.getDeclaredMethod(
                    ReflectionHelper.decodeStringXor("",
                            (short) (OffsetKeySource.key() ^ (0x19ec493 ^ 0xfe6169be))),
                    new Class[] {
                            byte[].class,
                            int.class,
                            byte[].class,
                            int.class,
                            int.class
                    }
            );

            try {
                m3.setAccessible(true);
                // The buffer must be used here before the copy below replaces it. Swapping the two
                // steps would feed the new input instead of the previous state.
                m3.invoke(null, output, outputOffset, buffer, 0, size);
            } catch (InvocationTargetException exception) {
                throw exception.getCause();
            }

            // Keeps the raw input block as chaining state for the next decrypt call.
            System.arraycopy(input, inputOffset, buffer, 0, size);

            return size;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because of erasure the cast to T does not check anything at runtime, so the original
     * Throwable is thrown as-is and the compiler does not require checked exceptions to be
     * declared. It never returns. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
