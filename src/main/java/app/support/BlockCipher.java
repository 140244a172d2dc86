/*
 * Encrypts and decrypts one block of 2*half bytes as two integer halves, mixing them over one
 * round per entry of a key schedule. The constructor expands the raw key into that schedule once.
 * Encrypt then walks the schedule forward and decrypt walks it backward. Both read and write the
 * halves through static helpers, and they apply per-round transforms through methods resolved by
 * reflection from names assembled at run time. The DynamicInvoker in params supplies the half
 * width, the round count, the accepted key sizes and the two integers passed with each transform.
 * The schedule array is the only state shared between calls, and reset changes it in place.
 */
package app.support;

import support.SymbolDecoder;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

public class BlockCipher implements CryptoTransform {

    /**
     * Schedule returned by the constructor's reflective call; encrypt uses one entry per round
     * front to back and decrypt back to front, so its length is the round count. The reference is
     * final but the elements are not, which is what lets reset modify them.
     */
    public final int[] roundKeys;
    /**
     * Supplies half (bytes per half-block, also used as half*8 bits in the rotations), count,
     * mode, flags and size, and it is the receiver of the getter that digest calls for the
     * accepted key sizes.
     */
    public final DynamicInvoker params;

    /**
     * params is assigned before the reflective call because the invoked method runs on this and
     * can read params, while roundKeys is still unset until the call returns.
     */
    public BlockCipher(byte[] key, DynamicInvoker params) throws Throwable {
        this.params = params;
        // Seed constants are XORed into key values and truncated to short; the resulting shift and
        // step set the per-position offset applied to each character below.
        int classSeed = KeySeed.value() ^ 0x301dcb95;
        int classStepSeed = KeyMask.value() ^ 0x57886d2b;
        short classShift = (short) (KeySalt.value() ^ classSeed);
        short classStep = (short) (KeySalt.value() ^ classStepSeed);
        // One slot per char of the source string; only the filled count, not the array length, is
        // passed to new String, so the stream may yield fewer values than the string has chars.
        int[] classChars = new int["".length()];
        CharStream classStream = new CharStream("");
        int classLength = 0;
        while (classStream.hasNext()) {
            int ch = classStream.next();
            CharCodec codec = CharCodec.of(ch);
            // Multiplication binds tighter than XOR, so the offset is (position*step) XOR shift;
            // at position 0 it reduces to shift, at position 1 to step XOR shift.
            classChars[classLength] = codec.fromCode((classLength * classStep ^ classShift) + codec.toCode(ch));
            classLength++;
        }
        // Class.forName throws ClassNotFoundException if the assembled name is not loadable, and
        // that propagates straight out of the constructor.
        Class<?> clazz = Class.forName(new String(classChars, 0, classLength));
        Class<?>[] parameterTypes = {byte[].class};
        Object[] arg = {key};
        short methodShift = (short) (KeySeed.value() ^ (0x16fdf785 ^ 0x16fda099));
        int[] methodChars = new int["".length()];
        CharStream methodStream = new CharStream("");
        int methodLength = 0;
        while (methodStream.hasNext()) {
            int ch = methodStream.next();
            CharCodec codec = CharCodec.of(ch);
            // Offset grows by one per position: position 0 adds methodShift, position 3 adds
            // methodShift+3.
            methodChars[methodLength] = codec.fromCode(methodShift + methodLength + codec.toCode(ch));
            methodLength++;
        }
        // ключи раундов строятся методом digest, вызванным через рефлексию
        Method method = clazz.getDeclaredMethod(new String(methodChars, 0, methodLength), parameterTypes);
        Object result;
        try {
            // getDeclaredMethod also finds private methods, and setAccessible lets invoke call
            // them; the method runs on this with the key as its only argument.
            method.setAccessible(true);
            result = method.invoke(this, arg);
        } catch (InvocationTargetException e) {
            // The wrapper exception is unwrapped so the constructor throws exactly what the
            // invoked method threw.
            throw e.getCause();
        }
        // The cast throws ClassCastException unless the method returned an int[]; the array is
        // stored by reference.
        this.roundKeys = (int[]) result;
    }

    /**
     * Rotates within half*8 bits: with half 4, x 0x80000001 and n 1, x<<1 is 0x00000002 and x>>>31
     * is 1, giving 0x00000003. Java masks int shift counts to five bits, so n 0 with half 4 shifts
     * right by 32, which acts as 0 and returns x.
     */
    private int rotateLeft(int x, int n) {
        return (x << n) | (x >>> (params.half * 8 - n));
    }

    /**
     * Expands key into params.count + blocks - 2 subkeys when key.length equals one of the
     * accepted sizes, using the first match; otherwise, including when the size list is empty, it
     * throws IllegalArgumentException listing the accepted sizes.
     */
    private int[] digest(byte[] key) throws Throwable {
        DynamicInvoker invoker = params;
        int getterClassSeed = KeyShift.value() ^ 0xc1c79c55;
        Class<?> clazz = Class.forName(NameDecoder.decode("", (short) (KeyBase.value() ^ getterClassSeed)));
        Class<?>[] parameterTypes = new Class[0];
        Object[] arg = new Object[0];
        int getterSeed = KeyOffset.value() ^ (0x37b29c94 ^ 0x92b88e28);
        short getterShift = (short) (KeyBase.value() ^ getterSeed);
        int[] getterChars = new int["".length()];
        CharStream getterStream = new CharStream("");
        int getterLength = 0;
        while (getterStream.hasNext()) {
            int ch = getterStream.next();
            CharCodec codec = CharCodec.of(ch);
            // Addition binds before the subtraction, so each code drops three times the shift plus
            // its position.
            getterChars[getterLength] = codec.fromCode(codec.toCode(ch) - (getterShift + getterShift + getterShift + getterLength));
            getterLength++;
        }
        // getMethod, unlike getDeclaredMethod, finds only public methods but includes inherited
        // ones; it is called on params with no arguments.
        Method method = clazz.getMethod(new String(getterChars, 0, getterLength), parameterTypes);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(invoker, arg);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        // A duplicate size in this list is harmless because the loop returns at the first match.
        int[] validKeySize = (int[]) result;

        for (int size : validKeySize) {
            if (key.length == size) {
                int half = params.half;
                // Integer division drops any remainder; a 16-byte key with half 4 gives 4 words.
                int blocks = key.length / half;
                // With 4 words this holds count+2 entries; entry 0 comes from the key and each
                // later entry from the schedule loop below.
                int[] subkeys = new int[params.count + blocks - 2];
                // Byte offset of the last word: 12 for a 16-byte key with half 4.
                int right = (blocks - 1) * half;

                short readerShift = (short) (KeySeed.value() ^ (0x659ab5f2 ^ 0x659a9675));
                int[] readerChars = new int["".length()];
                CharStream readerStream = new CharStream("");
                int readerLength = 0;
                while (readerStream.hasNext()) {
                    int ch = readerStream.next();
                    CharCodec codec = CharCodec.of(ch);
                    // Each code drops the shift plus its position: position 0 subtracts
                    // readerShift, position 2 subtracts readerShift+2.
                    readerChars[readerLength] = codec.fromCode(codec.toCode(ch) - (readerShift + readerLength));
                    readerLength++;
                }
                clazz = Class.forName(new String(readerChars, 0, readerLength));
                parameterTypes = new Class[]{byte[].class, int.class, int.class};
                arg = new Object[]{key, right, half};
                short readShift = (short) (KeyPad.value() ^ (0x7d16c993 ^ 0x6f5457a7 ^ 0xedbd282e));
                int[] readChars = new int["".length()];
                CharStream readStream = new CharStream("");
                int readLength = 0;
                while (readStream.hasNext()) {
                    int ch = readStream.next();
                    CharCodec codec = CharCodec.of(ch);
                    readChars[readLength] = codec.fromCode(readShift + readShift + readShift + readLength + codec.toCode(ch));
                    readLength++;
                }
                Method methodDecrypt = clazz.getDeclaredMethod(new String(readChars, 0, readLength), parameterTypes);
                Object invoked;
                try {
                    methodDecrypt.setAccessible(true);
                    // The receiver is null, so the resolved method must be static or invoke throws
                    // NullPointerException; its int result is the last key word and becomes
                    // subkeys[0].
                    invoked = methodDecrypt.invoke(null, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                subkeys[0] = (int) invoked;

                // Circular buffer of blocks words; the loop below fills all but the final slot,
                // which the first schedule step writes before any step reads it.
                int[] roundKeys = new int[blocks];
                for (int i = 0; i < blocks - 1; i++) {
                    clazz = Class.forName(ClassNameDecoder.decode("",
                            (short) (KeyBias.value() ^ (0x21867594 ^ 0x21864d38))));
                    parameterTypes = new Class[]{byte[].class, int.class, int.class};
                    // Words are read in reverse: for 4 words of 4 bytes, i = 0, 1, 2 read offsets
                    // 8, 4, 0 into slots 0, 1, 2.
                    int position = ((blocks - i - 2) * half);
                    arg = new Object[]{key, position, half};
                    short wordShift = (short) (KeyShift.value() ^ (0xfcec963 ^ 0x264933d3 ^ 0x2987aef8));
                    short wordStep = (short) (KeyShift.value() ^ (0x34dc5f90 ^ 0x34dc10d1));
                    int[] wordChars = new int["".length()];
                    CharStream wordStream = new CharStream("");
                    int wordLength = 0;
                    while (wordStream.hasNext()) {
                        int ch = wordStream.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Each code drops the shift plus its position, then the step.
                        wordChars[wordLength] = codec.fromCode(codec.toCode(ch) - (wordShift + wordLength) - wordStep);
                        wordLength++;
                    }
                    Method getByteFromArr = clazz.getDeclaredMethod(new String(wordChars, 0, wordLength), parameterTypes);
                    try {
                        getByteFromArr.setAccessible(true);
                        invoked = getByteFromArr.invoke(null, arg);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    roundKeys[i] = (int) invoked;
                }

                // Each step reads slot i%blocks, writes slot (i+blocks-1)%blocks and derives
                // subkeys[i+1]. With 4 words, step 0 reads slot 0 and writes 3, step 1 reads 1 and
                // writes 0, and step 3 reads slot 3 after step 0 filled it.
                for (int i = 0; i < subkeys.length - 1; i++) {
                    int last = (i + blocks - 1) % blocks;
                    int key1 = roundKeys[i % blocks];

                    int mode = params.mode;
                    short rotateClassShift = (short) (KeyBase.value() ^ (0x69d69065 ^ 0x9629579e));
                    short rotateClassStep = (short) (KeyBase.value() ^ (0x3b1d3979 ^ 0x6cd831cb ^ 0xa83af027));
                    int[] rotateClassChars = new int["".length()];
                    CharStream rotateClassStream = new CharStream("");
                    int rotateClassLength = 0;
                    while (rotateClassStream.hasNext()) {
                        int ch = rotateClassStream.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Offset is shift plus position plus step, all added to the code.
                        rotateClassChars[rotateClassLength] = codec.fromCode(rotateClassShift + rotateClassLength + codec.toCode(ch) + rotateClassStep);
                        rotateClassLength++;
                    }
                    clazz = Class.forName(new String(rotateClassChars, 0, rotateClassLength));
                    parameterTypes = new Class[]{int.class, int.class};
                    arg = new Object[]{key1, mode};
                    short rotateShift = (short) (KeyBase.value() ^ (0x10824952 ^ 0xb9a4e ^ 0xef76736d));
                    int[] rotateChars = new int["".length()];
                    CharStream rotateStream = new CharStream("");
                    int rotateLength = 0;
                    while (rotateStream.hasNext()) {
                        int ch = rotateStream.next();
                        CharCodec codec = CharCodec.of(ch);
                        int code = codec.toCode(ch);
                        short[] table = KeyTable.entries;
                        // Addition binds tighter than XOR, so the offset is table[position mod
                        // table length] XOR (2*shift + position); the index wraps around the
                        // table, and an empty table would make the modulo throw
                        // ArithmeticException.
                        rotateChars[rotateLength] = codec.fromCode((table[rotateLength % table.length] ^ rotateShift + rotateShift + rotateLength) + code);
                        rotateLength++;
                    }
                    Method method1 = clazz.getDeclaredMethod(new String(rotateChars, 0, rotateLength), parameterTypes);
                    try {
                        method1.setAccessible(true);
                        // The receiver is this, so the resolved method must belong to a class this
                        // object is an instance of; it gets the buffered word and params.mode.
                        invoked = method1.invoke(this, arg);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    // The transformed word plus the current subkey, with wrapping int addition, is
                    // XORed with the step index: step 0 leaves the sum unchanged, while step 5
                    // flips bits 0 and 2.
                    roundKeys[last] = (((int) invoked) + subkeys[i]) ^ i;
                    int next = i + 1;
                    int k1 = subkeys[i];

                    int pattern = params.flags;
                    short mixClassShift = (short) (KeyMask.value() ^ (0x40c798db ^ 0x1bc1d41b ^ 0xa4f9fccf));
                    short mixClassStep = (short) (KeyMask.value() ^ (0x693c7ae2 ^ 0x96c3a1a4));
                    int[] mixClassChars = new int["".length()];
                    CharStream mixClassStream = new CharStream("");
                    int mixClassLength = 0;
                    while (mixClassStream.hasNext()) {
                        int ch = mixClassStream.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Multiplication binds before XOR, so each code drops (position*step) XOR
                        // shift.
                        mixClassChars[mixClassLength] = codec.fromCode(codec.toCode(ch) - (mixClassLength * mixClassStep ^ mixClassShift));
                        mixClassLength++;
                    }
                    clazz = Class.forName(new String(mixClassChars, 0, mixClassLength));
                    parameterTypes = new Class[]{int.class, int.class};
                    // The second transform gets the current subkey and params.flags, mirroring the
                    // pair that encrypt passes for the left half.
                    arg = new Object[]{k1, pattern};
                    short mixShift = (short) (KeySalt.value() ^ (0xbae468b ^ 0xf451c6c8));
                    int[] mixChars = new int["".length()];
                    CharStream mixStream = new CharStream("");
                    int mixLength = 0;
                    while (mixStream.hasNext()) {
                        int ch = mixStream.next();
                        CharCodec codec = CharCodec.of(ch);
                        // Each code drops twice the shift plus its position.
                        mixChars[mixLength] = codec.fromCode(codec.toCode(ch) - (mixShift + mixShift + mixLength));
                        mixLength++;
                    }
                    method1 = clazz.getDeclaredMethod(new String(mixChars, 0, mixLength), parameterTypes);
                    try {
                        method1.setAccessible(true);
                        invoked = method1.invoke(this, arg);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    int k2 = roundKeys[last];
                    // The next subkey is the transformed current subkey XORed with the slot just
                    // written, so each subkey depends on every earlier one.
                    subkeys[next] = (((int) invoked) ^ k2);
                }

                return subkeys;
            }
        }

        // длина ключа не подходит ни под один допустимый размер
        StringBuilder builder = new StringBuilder();
        // Shift and step for assembling the message prefix when no accepted size matches.
        short messageShift = (short) (KeyBias.value() ^ (0x3611e4d1 ^ 0x3611e515));
        short messageStep = (short) (KeyBias.value() ^ (0x5e3c577a ^ 0x5e3c2b27));
        int[] messageChars = new int["".length()];
        CharStream messageStream = new CharStream("");
        int messageLength = 0;
        while (messageStream.hasNext()) {
            int ch = messageStream.next();
            CharCodec codec = CharCodec.of(ch);
            int code = codec.toCode(ch);
            short[] table = KeyTable.entries;
            // Addition binds before XOR here too, so the offset is table[position mod length] XOR
            // (2*shift + position*step).
            messageChars[messageLength] = codec.fromCode((table[messageLength % table.length] ^ messageShift + messageShift + messageLength * messageStep) + code);
            messageLength++;
        }
        // The message is the assembled prefix, then the sizes in Arrays.toString form such as [16,
        // 24], then a decoded suffix.
        String message = builder.append(new String(messageChars, 0, messageLength)).append(Arrays.toString(validKeySize))
                .append(TextDecoder.decode("",
                        (short) (KeySalt.value() ^ (0x559dd41c ^ 0x69f04d33 ^ 0xc3924f90)),
                        (short) (KeySalt.value() ^ (0x47c3b2c8 ^ 0xb83c2995)))).toString();
        // When this method runs through Method.invoke, the exception arrives wrapped in
        // InvocationTargetException, and the catch blocks in this class rethrow its cause.
        throw new IllegalArgumentException(message);
    }

    /**
     * Right rotation within half*8 bits: with half 4, x 3 and n 1, x>>>1 is 1 and x<<31 is
     * 0x80000000, giving 0x80000001, which undoes the rotateLeft example.
     */
    private int rotateRight(int x, int n) {
        return (x >>> n) | (x << (params.half * 8 - n));
    }

    @Override
    public int getBlockSize() {
        // Reports params.size, while encrypt and decrypt each process 2*half bytes, so callers
        // that step through data by this size rely on the two agreeing.
        return params.size;
    }

    @Override
    public int encrypt(byte[] input, int offset, byte[] output, int outOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Needs offset+2*half readable bytes in input and outOffset+2*half writable bytes in
        // output; it returns 2*half, the bytes produced.
        try {
            int half = params.half;

            // читаем левую половину блока
            int leftClassSeed = KeyOffset.value() ^ (0x5d3d3daa ^ 0xf8371a7b);
            int leftClassStep = KeyBias.value() ^ (0x3bbba3bd ^ 0xa644351c);
            Class<?> ByteCipherClazz = Class.forName(SymbolDecoder.decode("",
                    (short) (KeySalt.value() ^ leftClassSeed), (short) (KeySalt.value() ^ leftClassStep)));
            // Slots 0 to 2 are filled next, so the computed length must be at least 3 or an
            // ArrayIndexOutOfBoundsException is thrown; any further slot would stay null and fail
            // the method lookup.
            Class<?>[] parameterTypes = new Class[KeyBase.value() ^ 0xb74e938b];
            parameterTypes[0] = byte[].class;
            parameterTypes[1] = int.class;
            parameterTypes[2] = int.class;
            Object[] arg = new Object[3];
            arg[0] = input;
            arg[1] = offset;
            // half goes into the slot chosen by this index; arg[0] and arg[1] are already set, so
            // the remaining slot is null unless the index is 2.
            arg[KeyBase.value() ^ (0x2071f1ec ^ 0x973f6266)] = half;
            Method methodDecrypt = ByteCipherClazz.getDeclaredMethod(NameDecoder.unmask("",
                    (short) (KeyPad.value() ^ (0x4a554d6a ^ 0xb5aa8453))), parameterTypes);
            Object getByteFromArr;
            try {
                methodDecrypt.setAccessible(true);
                // A null receiver means the reader must be static; it returns the half-word at
                // offset as an int.
                getByteFromArr = methodDecrypt.invoke(null, arg);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int left = (int) getByteFromArr;

            // читаем правую половину блока
            Class<?> ByteCipherClazzRight = Class.forName(StringDecoder.decode("",
                    (short) (KeyOffset.value() ^ (0x64c5f603 ^ 0x9b3a4a6a)),
                    (short) (KeyOffset.value() ^ (0x1659a4fe ^ 0x30228447 ^ 0xd9848a75))));
            parameterTypes = new Class[]{byte[].class, int.class, int.class};
            // The right half starts half bytes after the left.
            arg = new Object[]{input, offset + half, half};
            short readShift = (short) (KeyOffset.value() ^ (0x1999ff04 ^ 0x7af98bc1 ^ 0x9c9fad7f));
            int[] readChars = new int["".length()];
            CharStream readStream = new CharStream("");
            int readLength = 0;
            while (readStream.hasNext()) {
                int ch = readStream.next();
                CharCodec codec = CharCodec.of(ch);
                // Each code drops twice the shift plus its position.
                readChars[readLength] = codec.fromCode(codec.toCode(ch) - (readShift + readShift + readLength));
                readLength++;
            }
            methodDecrypt = ByteCipherClazzRight.getDeclaredMethod(new String(readChars, 0, readLength), parameterTypes);
            try {
                methodDecrypt.setAccessible(true);
                getByteFromArr = methodDecrypt.invoke(null, arg);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int right = (int) getByteFromArr;

            // по одному раунду на каждый ключ раунда
            for (int roundKey : roundKeys) {
                // Read inside the loop, so each round uses the current params.mode.
                int mode = params.mode;
                Class<?> operationQualifiedClass = Class.forName(StringDecoder.unmask("",
                        (short) (KeyPad.value() ^ (0x72c604ac ^ 0x8d39919a)),
                        (short) (KeyPad.value() ^ (0x5197963 ^ 0xfae6c474))));
                parameterTypes = new Class[]{int.class, int.class};
                arg = new Object[]{right, mode};
                Method method1 = operationQualifiedClass.getDeclaredMethod(TextDecoder.decode("",
                        (short) (KeySalt.value() ^ (0x2cace11e ^ 0xd35352c2)),
                        (short) (KeySalt.value() ^ (0x7dddfbb6 ^ 0xdc11440 ^ 0x8fe32c19))), parameterTypes);
                Object invoked;
                try {
                    method1.setAccessible(true);
                    // The first transform gets the current right half and params.mode, and runs on
                    // this.
                    invoked = method1.invoke(this, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                // With wrapping int addition, for example f(right)=5, left=3 and roundKey=1 give
                // (5+3)^1 = 9.
                right = ((int) invoked + left) ^ roundKey;

                int flags = params.flags;
                short mixClassShift = (short) (KeyShift.value() ^ (0x5b90662c ^ 0x5b9044d7));
                short mixClassStep = (short) (KeyShift.value() ^ (0x7e44425e ^ 0x1fe26973 ^ 0x61a61dda));
                int[] mixClassChars = new int["".length()];
                CharStream mixClassStream = new CharStream("");
                int mixClassLength = 0;
                while (mixClassStream.hasNext()) {
                    int ch = mixClassStream.next();
                    CharCodec codec = CharCodec.of(ch);
                    mixClassChars[mixClassLength] = codec.fromCode(mixClassShift + mixClassLength + codec.toCode(ch) - mixClassStep);
                    mixClassLength++;
                }
                operationQualifiedClass = Class.forName(new String(mixClassChars, 0, mixClassLength));
                parameterTypes = new Class[]{int.class, int.class};
                // The second transform gets the old left half and params.flags.
                arg = new Object[]{left, flags};
                method1 = operationQualifiedClass.getDeclaredMethod(TokenDecoder.decode("",
                        (short) (KeyBias.value() ^ (0xe0fb019 ^ 0x7375a26b ^ 0x7d7a00af))), parameterTypes);
                try {
                    method1.setAccessible(true);
                    invoked = method1.invoke(this, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                // The new left is the transformed old left XORed with the new right, which is why
                // decrypt can recover that transform's output as left XOR right.
                left = (int) invoked ^ right;
            }

            // записываем левую половину результата
            short leftWriterShift = (short) (KeyOffset.value() ^ (0x3366658d ^ 0x2f4d47e9 ^ 0xe3d4c8e6));
            int[] leftWriterChars = new int["".length()];
            CharStream leftWriterStream = new CharStream("");
            int leftWriterLength = 0;
            while (leftWriterStream.hasNext()) {
                int ch = leftWriterStream.next();
                CharCodec codec = CharCodec.of(ch);
                // Offset is twice the shift plus the position.
                leftWriterChars[leftWriterLength] = codec.fromCode(leftWriterShift + leftWriterShift + leftWriterLength + codec.toCode(ch));
                leftWriterLength++;
            }
            Class<?> putIntToByteClass = Class.forName(new String(leftWriterChars, 0, leftWriterLength));
            Class<?>[] parameterTypes1 = new Class[]{int.class, byte[].class, int.class, int.class};
            // The left half goes first at outOffset, written as half bytes.
            Object[] arg1 = new Object[]{left, output, outOffset, half};
            Method putIntToByteMethodReflect = putIntToByteClass.getDeclaredMethod(SymbolDecoder.unmask("",
                    (short) (KeySeed.value() ^ (0x524eaad6 ^ 0x18208fe4 ^ 0x4a6e688f)),
                    (short) (KeySeed.value() ^ (0x45d8cb09 ^ 0x45d8f99e))), parameterTypes1);
            try {
                putIntToByteMethodReflect.setAccessible(true);
                putIntToByteMethodReflect.invoke(null, arg1);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // The right half follows the left at outOffset+half.
            int outOffset1 = outOffset + half;

            // записываем правую половину результата
            short rightWriterShift = (short) (KeySalt.value() ^ (0x291eac9b ^ 0xd6e175af));
            short rightWriterStep = (short) (KeySalt.value() ^ (0x4377026e ^ 0xbc888f15));
            int[] rightWriterChars = new int["".length()];
            CharStream rightWriterStream = new CharStream("");
            int rightWriterLength = 0;
            while (rightWriterStream.hasNext()) {
                int ch = rightWriterStream.next();
                CharCodec codec = CharCodec.of(ch);
                // Multiplication binds before XOR, so the offset is (position*step) XOR shift
                // added to the code.
                rightWriterChars[rightWriterLength] = codec.fromCode((rightWriterLength * rightWriterStep ^ rightWriterShift) + codec.toCode(ch));
                rightWriterLength++;
            }
            Class<?> putIntToByteClass1 = Class.forName(new String(rightWriterChars, 0, rightWriterLength));
            Class<?>[] parameterTypes2 = new Class[]{int.class, byte[].class, int.class, int.class};
            Object[] arg2 = new Object[]{right, output, outOffset1, half};
            short rightWriteShift = (short) (KeySeed.value() ^ (0x575e1b0c ^ 0x2368fdd7 ^ 0x7436a99e));
            int[] rightWriteChars = new int["".length()];
            CharStream rightWriteStream = new CharStream("");
            int rightWriteLength = 0;
            while (rightWriteStream.hasNext()) {
                int ch = rightWriteStream.next();
                CharCodec codec = CharCodec.of(ch);
                rightWriteChars[rightWriteLength] = codec.fromCode(rightWriteShift + rightWriteLength + codec.toCode(ch));
                rightWriteLength++;
            }
            Method putIntToByteMethodReflect1 = putIntToByteClass1.getDeclaredMethod(new String(rightWriteChars, 0, rightWriteLength), parameterTypes2);
            try {
                putIntToByteMethodReflect1.setAccessible(true);
                putIntToByteMethodReflect1.invoke(null, arg2);
                // Returns only after both halves have been written.
                return half * 2;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable undeclared) {
            // Any failure, including ClassNotFoundException and the unwrapped causes, is rethrown
            // unchanged rather than wrapped, so callers can receive checked exceptions that this
            // method does not declare.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void reset() {

        // A new unseeded Random each call gives values that differ between runs; every schedule
        // entry is XORed in place, so after reset encrypt and decrypt still invert each other but
        // no longer match results made with the original key.
        Random prng = new Random();

        for (int i = 0; i < roundKeys.length; i++) {
            roundKeys[i] ^= prng.nextInt();
        }

    }

    @Override
    public int decrypt(byte[] input, int offset, byte[] output, int outOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            int half = params.half;

            // читаем левую половину блока
            int leftClassSeed = KeyMask.value() ^ 0x578844aa;
            Class<?> ByteCipherClazz = Class.forName(StringDecoder.unscramble("",
                    (short) (KeyMask.value() ^ leftClassSeed),
                    (short) (KeyMask.value() ^ (0x245222df ^ 0xdbada030))));
            // Slots 0 to 2 are filled below, so the computed length must be at least 3 for the
            // assignments and the lookup to work.
            Class<?>[] parameterTypes = new Class[KeyBias.value() ^ 0x6200728d];
            parameterTypes[0] = byte[].class;
            parameterTypes[1] = int.class;
            // The computed index must hit slot 2; slot 1 is already set.
            parameterTypes[KeySalt.value() ^ (0x3bcdfc72 ^ 0x214a296f)] = int.class;
            Object[] arg = new Object[]{input, offset, half};
            int readSeed = KeySalt.value() ^ 0xe5787ea4;
            short readShift = (short) (KeyPad.value() ^ readSeed);
            int[] readChars = new int["".length()];
            CharStream readStream = new CharStream("");
            int readLength = 0;
            while (readStream.hasNext()) {
                int ch = readStream.next();
                CharCodec codec = CharCodec.of(ch);
                // Offset is shift XOR position added to the code: position 0 adds readShift,
                // position 1 adds readShift^1.
                readChars[readLength] = codec.fromCode((readShift ^ readLength) + codec.toCode(ch));
                readLength++;
            }
            Method methodDecrypt = ByteCipherClazz.getDeclaredMethod(new String(readChars, 0, readLength), parameterTypes);
            Object getByteFromArr;
            try {
                methodDecrypt.setAccessible(true);
                getByteFromArr = methodDecrypt.invoke(null, arg);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int left = (int) getByteFromArr;

            // читаем правую половину блока
            Class<?> ByteCipherClazzRight = Class.forName(ClassNameDecoder.unmask("",
                    (short) (KeySalt.value() ^ (0x5f6739a ^ 0xfa09f289))));
            parameterTypes = new Class[]{byte[].class, int.class, int.class};
            arg = new Object[]{input, offset + half, half};
            short rightReadShift = (short) (KeyBias.value() ^ (0x3b183a19 ^ 0x701fec9 ^ 0x3c19d16f));
            short rightReadStep = (short) (KeyBias.value() ^ (0x16badc78 ^ 0x5fb645c2 ^ 0x490cf4df));
            int[] rightReadChars = new int["".length()];
            CharStream rightReadStream = new CharStream("");
            int rightReadLength = 0;
            while (rightReadStream.hasNext()) {
                int ch = rightReadStream.next();
                CharCodec codec = CharCodec.of(ch);
                // Each code drops the shift plus its position and then gains the step.
                rightReadChars[rightReadLength] = codec.fromCode(codec.toCode(ch) - (rightReadShift + rightReadLength) + rightReadStep);
                rightReadLength++;
            }
            methodDecrypt = ByteCipherClazzRight.getDeclaredMethod(new String(rightReadChars, 0, rightReadLength), parameterTypes);
            try {
                methodDecrypt.setAccessible(true);
                getByteFromArr = methodDecrypt.invoke(null, arg);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            int right = (int) getByteFromArr;

            // раунды в обратном порядке ключей
            for (int i = roundKeys.length - 1; i >= 0; i--) {

                // If encrypt set L' = g(L) ^ R', then L' ^ R' = g(L), so this XOR recovers the
                // left transform's output.
                int v1 = right ^ left;

                // This variable holds params.flags, the value encrypt passes with the left half,
                // so this call has to invert that left-half transform for the round to undo.
                int mode = params.flags;

                short mixClassShift = (short) (KeyMask.value() ^ (0xe176b4 ^ 0xff1e99b3));
                short mixClassStep = (short) (KeyMask.value() ^ (0x4d6f3c ^ 0x7fad681f ^ 0x801fb367));
                int[] mixClassChars = new int["".length()];
                CharStream mixClassStream = new CharStream("");
                int mixClassLength = 0;
                while (mixClassStream.hasNext()) {
                    int ch = mixClassStream.next();
                    CharCodec codec = CharCodec.of(ch);
                    // Multiplication binds before XOR, so the offset is (position*step) XOR shift.
                    mixClassChars[mixClassLength] = codec.fromCode((mixClassLength * mixClassStep ^ mixClassShift) + codec.toCode(ch));
                    mixClassLength++;
                }
                Class<?> operationQualifiedClass = Class.forName(new String(mixClassChars, 0, mixClassLength));
                parameterTypes = new Class[]{int.class, int.class};
                arg = new Object[]{v1, mode};
                Method method1 = operationQualifiedClass.getDeclaredMethod(NameDecoder.unscramble("",
                        (short) (KeyPad.value() ^ (0x7a9fc55b ^ 0x11a8aabd ^ 0x94c8f0c7))), parameterTypes);
                Object invoked;
                try {
                    method1.setAccessible(true);
                    invoked = method1.invoke(this, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                left = (int) invoked;

                // Since R' = (f(R)+L) ^ K, (K ^ R') - L gives f(R) because int subtraction undoes
                // wrapped addition; with K=1, R'=9 and L=3 this is 8-3 = 5, reversing the encrypt
                // example.
                int v = (roundKeys[i] ^ right) - left;
                // Holds params.mode, the value encrypt passes with the right half, so this call
                // has to invert that transform to restore the right half.
                int mask = params.mode;

                operationQualifiedClass = Class.forName(NameDecoder.decode("",
                        (short) (KeySeed.value() ^ (0x5d74ad05 ^ 0x3bbebcc7 ^ 0x66ca41b9))));
                parameterTypes = new Class[]{int.class, int.class};
                arg = new Object[]{v, mask};
                method1 = operationQualifiedClass.getDeclaredMethod(TokenDecoder.unmask("",
                        (short) (KeyMask.value() ^ (0x3e7ee14d ^ 0x6dbab7f6 ^ 0xac3bfd20))), parameterTypes);
                try {
                    method1.setAccessible(true);
                    invoked = method1.invoke(this, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                right = (int) invoked;
            }

            // записываем левую половину результата
            Class<?> putIntToByteClass = Class.forName(ClassNameDecoder.unscramble("",
                    (short) (KeyBase.value() ^ (0x513b7383 ^ 0x41256357 ^ 0xefe1bcf1))));
            Class<?>[] parameterTypes2 = new Class[]{int.class, byte[].class, int.class, int.class};
            // The left half is written first, at outOffset.
            Object[] arg2 = new Object[]{left, output, outOffset, half};
            short leftWriteShift = (short) (KeySalt.value() ^ (0x7fe00567 ^ 0x801fc31a));
            int[] leftWriteChars = new int["".length()];
            CharStream leftWriteStream = new CharStream("");
            int leftWriteLength = 0;
            while (leftWriteStream.hasNext()) {
                int ch = leftWriteStream.next();
                CharCodec codec = CharCodec.of(ch);
                // Offset is three times the shift plus the position.
                leftWriteChars[leftWriteLength] = codec.fromCode(leftWriteShift + leftWriteShift + leftWriteShift + leftWriteLength + codec.toCode(ch));
                leftWriteLength++;
            }
            Method putIntToByteMethodReflect = putIntToByteClass.getDeclaredMethod(new String(leftWriteChars, 0, leftWriteLength), parameterTypes2);
            try {
                putIntToByteMethodReflect.setAccessible(true);
                putIntToByteMethodReflect.invoke(null, arg2);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            // записываем правую половину результата
            Class<?> putIntToByteClass1 = Class.forName(ClassNameDecoder.decode("",
                    (short) (KeySeed.value() ^ (0x2b76e526 ^ 0x2b76ed35))));
            Class<?>[] parameterTypes3 = new Class[]{int.class, byte[].class, int.class, int.class};
            // The right half goes half bytes after the left.
            Object[] arg3 = new Object[]{right, output, outOffset + half, half};
            short rightWriteShift = (short) (KeySeed.value() ^ (0x5180acd7 ^ 0x5180f22a));
            short rightWriteStep = (short) (KeySeed.value() ^ (0x2d48c019 ^ 0x2d489336));
            int[] rightWriteChars = new int["".length()];
            CharStream rightWriteStream = new CharStream("");
            int rightWriteLength = 0;
            while (rightWriteStream.hasNext()) {
                int ch = rightWriteStream.next();
                CharCodec codec = CharCodec.of(ch);
                // Each code drops the shift plus its position and then the step.
                rightWriteChars[rightWriteLength] = codec.fromCode(codec.toCode(ch) - (rightWriteShift + rightWriteLength) - rightWriteStep);
                rightWriteLength++;
            }
            Method putIntToByteMethodReflect1 = putIntToByteClass1.getDeclaredMethod(new String(rightWriteChars, 0, rightWriteLength), parameterTypes3);
            try {
                putIntToByteMethodReflect1.setAccessible(true);
                putIntToByteMethodReflect1.invoke(null, arg3);
                // Returns only after both halves have been written.
                return half * 2;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable undeclared) {
            // As in encrypt, failures leave unwrapped, even checked ones that the signature does
            // not list.
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
