/*
 * Absorbs one byte array with SHA-1 block processing, then produces output of any requested length
 * in 20-byte blocks. digest creates an instance, absorbs the input through startUpdate and fills
 * the output with digestInto. feedBytes packs the input big-endian into words 0..15 and runs
 * transformBlock on each full 64-byte block. digestInto pads the last block with a 64-bit counter,
 * a marker bit and a length field, then emits the chaining state, incrementing the counter for
 * each further block. The state field orders the calls: calling digestInto before startUpdate
 * throws.
 */
package app.support;

/**
 * Digest built on the SHA-1 compression function that can fill an output of any length.
 */
public class Sha1Digest {
    public static final int[] bitMasks = new int[]{-2147483648, 8388608, 32768, 128};
    public static final int[] longShifts = new int[]{0, 40, 48, 56};
    public static final int[] intShifts = new int[]{0, 8, 16, 24};
    public static final int[] emptyShifts = new int[]{0, 24, 16, 8};
    public static final int[] emptyMasks = new int[]{-1, 16777215, 65535, 255};
    // 0..79 message schedule, 81 byte count modulo 64, 82..86 chaining state
    public final transient int[] words = new int[87];
    /**
     * Slots 0..4 hold the chaining state saved when output starts, 5..20 a second padding block
     * used when the tail leaves no room, and 21..36 the first block's words while the second block
     * is compressed.
     */
    public final transient int[] workspace;
    public final transient byte[] buffer;
    public transient long byteCount;
    public transient int bufferPos;
    /**
     * Counter written into each padding block; it is incremented after every output block, so
     * successive blocks differ.
     */
    public transient long bitCount;
    /**
     * 0 before any input, 1 after startUpdate, 2 once digestInto has begun output.
     */
    public transient int state;

    public static byte[] digest(final byte[] buf, final int size) {
        final Sha1Digest sha1 = new Sha1Digest();
        sha1.startUpdate(buf);
        final byte[] digest = new byte[size];
        sha1.digestInto(digest);
        return digest;
    }

    public Sha1Digest() {
        this.byteCount = 0L;
        this.workspace = new int[37];
        this.words[82] = 1732584193;
        this.words[83] = -271733879;
        this.words[84] = -1732584194;
        this.words[85] = 271733878;
        this.words[86] = -1009589776;
        this.buffer = new byte[20];
        this.bufferPos = 20;
        this.bitCount = 0L;
        this.state = 0;
    }

    private void processChunk(final byte[] buf) {
        feedBytes(this.words, buf, 0, buf.length - 1);
        this.byteCount += buf.length;
    }

    private void startUpdate(final byte[] buf) {
        if (buf == null) {
            // decode the exception message in place
            short key = (short) (SeededRandom.nextInt() ^ 0xffff9dae);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[count] = codec.encode(key + key + count + codec.decode(codePoint));
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        // A new call after output has started first restores the chaining state saved by
        // digestInto.
        if (this.state == 2) {
            System.arraycopy(this.workspace, 0, this.words, 82, 5);
        }
        this.state = 1;
        if (buf.length != 0) {
            this.processChunk(buf);
        }
    }

    public synchronized void digestInto(final byte[] buf) {
        if (buf == null) {
            // decode the exception message in place
            short base = (short) (SeedGenerator.getSeedInt() ^ 0xffffc60a);
            short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffe59e);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[count] = codec.encode((count * step ^ base) + codec.decode(codePoint));
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        int wordIndex = 0;
        // wordIndex is where the counter starts: (bytes in block + 7) >> 2. For example, 5
        // buffered bytes give 12 >> 2 = 3, and an empty block starts at word 0.
        if (this.words[81] != 0) {
            wordIndex = this.words[81] + 7 >> 2;
        }
        if (this.state == 0) {
            throw new IllegalStateException(ZipCrcChecker.decodeSubShift("", (short) (SeedGenerator.getSeedInt() ^ 0xffff954e), (short) (SeedGenerator.getSeedInt() ^ 0xffffca68)));
        }
        if (this.state == 1) {
            // Padding happens only on the first digestInto call after input; later calls continue
            // the output stream from the leftover buffer bytes.
            System.arraycopy(this.words, 82, this.workspace, 0, 5);
            for (int i = wordIndex + 3; i < 18; ++i) {
                this.words[i] = 0;
            }
            // The input bit count plus 64; for example, 10 input bytes give 80 + 64 = 144.
            final long lengthBits = (this.byteCount << 3) + 64L;
            // Below 48 bytes the length fits in words 14 and 15 of this block; otherwise it goes
            // into positions 14 and 15 of the second block in workspace 5..20.
            if (this.words[81] < 48) {
                this.words[14] = (int)(lengthBits >>> 32);
                this.words[15] = (int)(lengthBits & 0xFFFFFFFFL);
            }
            else {
                this.workspace[19] = (int)(lengthBits >>> 32);
                this.workspace[20] = (int)(lengthBits & 0xFFFFFFFFL);
            }
            this.bufferPos = 20;
        }
        this.state = 2;
        if (buf.length == 0) {
            return;
        }
        int min = 0;
        if (20 - this.bufferPos < buf.length - 0) {
            min = 20 - this.bufferPos;
        }
        else {
            min = buf.length - 0;
        }
        if (min > 0) {
            System.arraycopy(this.buffer, this.bufferPos, buf, 0, min);
            this.bufferPos += min;
        }
        int word = 0;
        int written;
        if (min > 0) {
            written = min + 0;
        }
        else {
            written = 0;
        }
        if (written >= buf.length) {
            return;
        }
        final int byteOffset = this.words[81] & 0x3;
        do {
            if (byteOffset == 0) {
                this.words[wordIndex] = (int)(this.bitCount >>> 32);
                this.words[wordIndex + 1] = (int)(this.bitCount & 0xFFFFFFFFL);
                this.words[wordIndex + 2] = Sha1Digest.bitMasks[0];
            }
            else {
                // Unaligned case, for example offset 1: the counter's top 24 bits fill the last
                // three bytes of wordIndex, the next 32 bits fill the following word, and the
                // marker byte plus the counter's low 8 bits fill the third word.
                this.words[wordIndex] |= (int)(this.bitCount >>> Sha1Digest.longShifts[byteOffset] & (long)Sha1Digest.emptyMasks[byteOffset]);
                this.words[wordIndex + 1] = (int)(this.bitCount >>> Sha1Digest.intShifts[byteOffset] & 0xFFFFFFFFL);
                this.words[wordIndex + 2] = (Sha1Digest.bitMasks[byteOffset] | (int)(this.bitCount << Sha1Digest.emptyShifts[byteOffset]));
            }
            // Past 48 bytes the padding spills into words 16 and 17, which transformBlock
            // overwrites with its schedule, so those words are first moved to the start of the
            // second block.
            if (this.words[81] > 48) {
                this.workspace[5] = this.words[16];
                this.workspace[6] = this.words[17];
            }
            transformBlock(this.words);
            if (this.words[81] > 48) {
                // The first block's words are set aside while the second block is compressed, then
                // restored so the next output block starts from the same input words.
                System.arraycopy(this.words, 0, this.workspace, 21, 16);
                System.arraycopy(this.workspace, 5, this.words, 0, 16);
                transformBlock(this.words);
                System.arraycopy(this.workspace, 21, this.words, 0, 16);
            }
            // The chaining state is not reset, so each output block also builds on the one before
            // it.
            ++this.bitCount;
            int outPos = 0;
            for (int j = 0; j < 5; ++j) {
                word = this.words[82 + j];
                this.buffer[outPos] = (byte)(word >>> 24);
                this.buffer[outPos + 1] = (byte)(word >>> 16);
                this.buffer[outPos + 2] = (byte)(word >>> 8);
                this.buffer[outPos + 3] = (byte)word;
                outPos += 4;
            }
            this.bufferPos = 0;
            int chunk = 0;
            // At most 20 bytes are copied per block; bytes left over from a short final copy stay
            // in the buffer for a later call.
            if (20 < buf.length - written) {
                chunk = 20;
            }
            else {
                chunk = buf.length - written;
            }
            if (chunk > 0) {
                System.arraycopy(this.buffer, 0, buf, written, chunk);
                written += chunk;
                this.bufferPos += chunk;
            }
        } while (written < buf.length);
    }

    /**
     * Compresses words 0..15 into the chaining state in words 82..86, using the standard SHA-1
     * round constants; words 16..79 are overwritten with the schedule on every call.
     */
    public static void transformBlock(final int[] array) {
        int a = array[82];
        int b = array[83];
        int c = array[84];
        int d = array[85];
        int e = array[86];
        for (int i = 16; i < 80; ++i) {
            final int mixed = array[i - 3] ^ array[i - 8] ^ array[i - 14] ^ array[i - 16];
            array[i] = (mixed << 1 | mixed >>> 31);
        }
        for (int j = 0; j < 20; ++j) {
            final int temp = e + array[j] + 1518500249 + ((a << 5 | a >>> 27) + (b & c | ~b & d));
            b = (b >>> 2 | b << 30);
            e = d;
            d = c;
            c = b;
            b = a;
            a = temp;
        }
        for (int k = 20; k < 40; ++k) {
            final int temp = e + array[k] + 1859775393 + ((a << 5 | a >>> 27) + (b ^ c ^ d));
            b = (b >>> 2 | b << 30);
            e = d;
            d = c;
            c = b;
            b = a;
            a = temp;
        }
        for (int l = 40; l < 60; ++l) {
            final int temp = e + array[l] - 1894007588 + ((a << 5 | a >>> 27) + (b & c | b & d | c & d));
            b = (b >>> 2 | b << 30);
            e = d;
            d = c;
            c = b;
            b = a;
            a = temp;
        }
        for (int i = 60; i < 80; ++i) {
            final int temp = e + array[i] - 899497514 + ((a << 5 | a >>> 27) + (b ^ c ^ d));
            b = (b >>> 2 | b << 30);
            e = d;
            d = c;
            c = b;
            b = a;
            a = temp;
        }
        array[82] += a;
        array[83] += b;
        array[84] += c;
        array[85] += d;
        array[86] += e;
    }

    public static void feedBytes(final int[] array, final byte[] data, int start, final int end) {
        final int count = array[81];
        int index = count >> 2;
        int bytePos = count & 0x3;
        // The count is updated up front to the new total modulo 64; for example, 60 buffered bytes
        // plus 10 new ones give 6.
        array[81] = ((count + end - start + 1) & 0x3F);
        // A partly filled word is completed by OR-ing bytes into its lower positions, which relies
        // on tail writes leaving those bytes zero. For example, with 2 bytes buffered, the next
        // two bytes land at shifts 8 and 0.
        if (bytePos != 0) {
            while (start <= end && bytePos < 4) {
                array[index] |= (data[start] & 0xFF) << (3 - bytePos << 3);
                ++bytePos;
                ++start;
            }
            if (bytePos == 4) {
                ++index;
                if (index == 16) {
                    transformBlock(array);
                    index = 0;
                }
            }
            if (start > end) {
                return;
            }
        }
        final int fullWords = end - start + 1 >> 2;
        for (int i = 0; i < fullWords; ++i) {
            array[index] = ((data[start] & 0xFF) << 24 | (data[start + 1] & 0xFF) << 16 | (data[start + 2] & 0xFF) << 8 | (data[start + 3] & 0xFF));
            start += 4;
            ++index;
            if (index >= 16) {
                transformBlock(array);
                index = 0;
            }
        }
        final int remaining = end - start + 1;
        // The final 1 to 3 bytes go into a fresh word whose low bytes are zero, ready for the next
        // call to fill.
        if (remaining != 0) {
            int tail = (data[start] & 0xFF) << 24;
            if (remaining != 1) {
                tail |= (data[start + 1] & 0xFF) << 16;
                if (remaining != 2) {
                    tail |= (data[start + 2] & 0xFF) << 8;
                }
            }
            array[index] = tail;
        }
    }
}
