/*
 * Runs a 32-word shift-and-XOR generator held in static fields and shared by all callers. nextWord
 * advances the ring one step and returns an int, nextLong joins two such words, and computeSeed
 * sets seedValue on first use under seedLock. The state words are longs, but every read and write
 * goes through the int accessors, so only their low 32 bits matter. The step methods take no lock,
 * so callers on several threads all advance the same state.
 */
package app.support;

public class ShiftRegisterRandom {

    /**
     * Ring of state words addressed 0 to 31 through getStateWord and setStateWord; the initial
     * values count only through their low 32 bits.
     */
    public static long stateWord0 = 6769596372762506165L;
    public static long stateWord1 = 2550427151328768434L;
    public static long stateWord2 = 3887545173793869302L;
    public static long stateWord3 = 2745370332282447867L;
    public static long stateWord4 = 1659237758767523722L;
    public static long stateWord5 = 8976486879350049079L;
    public static long stateWord6 = 1803726025844524720L;
    public static long stateWord7 = 1490796215198724170L;
    public static long stateWord8 = 7828314807410829422L;
    public static long stateWord9 = 4721148684773722010L;
    public static long stateWord10 = 278307726180542124L;
    public static long stateWord11 = 366673190482439614L;
    public static long stateWord12 = 3341376727740326463L;
    public static long stateWord13 = 1194506061193425697L;
    public static long stateWord14 = 2284384832861808082L;
    public static long stateWord15 = 9117844641832377453L;
    public static long stateWord16 = 1947782758720585474L;
    public static long stateWord17 = 8663763844645692353L;
    public static long stateWord18 = 6644282136866278042L;
    public static long stateWord19 = 4159059981756579334L;
    public static long stateWord20 = 1967330042019542013L;
    public static long stateWord21 = 2209149388201950210L;
    public static long stateWord22 = 7121131621793787073L;
    public static long stateWord23 = 5710339100109825356L;
    public static long stateWord24 = 376456925122211398L;
    public static long stateWord25 = 4407729029458254421L;
    public static long stateWord26 = 7927055072829672664L;
    public static long stateWord27 = 7717263465762995711L;
    public static long stateWord28 = 7415792529088277528L;
    public static long stateWord29 = 7417302477664186013L;
    public static long stateWord30 = 6503801121067196538L;
    public static long stateWord31 = 1063467531838309521L;
    /**
     * Set only when the class lookup in computeSeed throws; while false, each computeSeed call
     * retries the seeding.
     */
    public static   boolean   stateSeeded = false;
    /**
     * Returned by computeSeed as its low 32 bits; starts at 0x20, that is 32.
     */
    public static   long      seedValue   = 0x20L;
    /**
     * Slot the next step starts from, kept in 0 to 31 by nextWord's masking with 0x1F.
     */
    public static   int       stateIndex  = 0;
    /**
     * Guards the check-and-seed in computeSeed so only one thread seeds at a time.
     */
    public static   Object    seedLock    = new Object();

    public ShiftRegisterRandom() {
    }

    /**
     * Checks stateSeeded before and after taking seedLock so later calls skip the lock once
     * seeding is done.
     */
    public static int computeSeed() {
        if (!stateSeeded) {
            synchronized (seedLock) {
                if (!stateSeeded) {
                    try {
                        // If the lookup succeeds, seedValue becomes that class's hash plus one and
                        // stateSeeded stays false.
                        seedValue = Class.forName("%%=").hashCode() + 1;
                    } catch (Exception e) {
                        // On failure, ten nextLong calls advance the ring twenty steps and
                        // seedValue keeps only the last result.
                        for (long counter = 0; counter < 10; ++counter) {
                            seedValue = nextLong();
                        }
                        stateSeeded = true;
                    }
                }
            }
        }
        return (int) seedValue;
    }

    /**
     * Sign-extends value into the long word at index; an index outside 0 to 31 is ignored.
     */
    public static void setStateWord(int index, int value) {
        switch (index) {
            case 0:
                stateWord0 = value;
                break;
            case 1:
                stateWord1 = value;
                break;
            case 2:
                stateWord2 = value;
                break;
            case 3:
                stateWord3 = value;
                break;
            case 4:
                stateWord4 = value;
                break;
            case 5:
                stateWord5 = value;
                break;
            case 6:
                stateWord6 = value;
                break;
            case 7:
                stateWord7 = value;
                break;
            case 8:
                stateWord8 = value;
                break;
            case 9:
                stateWord9 = value;
                break;
            case 10:
                stateWord10 = value;
                break;
            case 11:
                stateWord11 = value;
                break;
            case 12:
                stateWord12 = value;
                break;
            case 13:
                stateWord13 = value;
                break;
            case 14:
                stateWord14 = value;
                break;
            case 15:
                stateWord15 = value;
                break;
            case 16:
                stateWord16 = value;
                break;
            case 17:
                stateWord17 = value;
                break;
            case 18:
                stateWord18 = value;
                break;
            case 19:
                stateWord19 = value;
                break;
            case 20:
                stateWord20 = value;
                break;
            case 21:
                stateWord21 = value;
                break;
            case 22:
                stateWord22 = value;
                break;
            case 23:
                stateWord23 = value;
                break;
            case 24:
                stateWord24 = value;
                break;
            case 25:
                stateWord25 = value;
                break;
            case 26:
                stateWord26 = value;
                break;
            case 27:
                stateWord27 = value;
                break;
            case 28:
                stateWord28 = value;
                break;
            case 29:
                stateWord29 = value;
                break;
            case 30:
                stateWord30 = value;
                break;
            case 31:
                stateWord31 = value;
                break;
        }
    }

    /**
     * Returns the low 32 bits of the word at index, or 0 for an index outside 0 to 31.
     */
    public static int getStateWord(int index) {
        switch (index) {
            case 0:
                return (int) stateWord0;
            case 1:
                return (int) stateWord1;
            case 2:
                return (int) stateWord2;
            case 3:
                return (int) stateWord3;
            case 4:
                return (int) stateWord4;
            case 5:
                return (int) stateWord5;
            case 6:
                return (int) stateWord6;
            case 7:
                return (int) stateWord7;
            case 8:
                return (int) stateWord8;
            case 9:
                return (int) stateWord9;
            case 10:
                return (int) stateWord10;
            case 11:
                return (int) stateWord11;
            case 12:
                return (int) stateWord12;
            case 13:
                return (int) stateWord13;
            case 14:
                return (int) stateWord14;
            case 15:
                return (int) stateWord15;
            case 16:
                return (int) stateWord16;
            case 17:
                return (int) stateWord17;
            case 18:
                return (int) stateWord18;
            case 19:
                return (int) stateWord19;
            case 20:
                return (int) stateWord20;
            case 21:
                return (int) stateWord21;
            case 22:
                return (int) stateWord22;
            case 23:
                return (int) stateWord23;
            case 24:
                return (int) stateWord24;
            case 25:
                return (int) stateWord25;
            case 26:
                return (int) stateWord26;
            case 27:
                return (int) stateWord27;
            case 28:
                return (int) stateWord28;
            case 29:
                return (int) stateWord29;
            case 30:
                return (int) stateWord30;
            case 31:
                return (int) stateWord31;
        }
        return 0;
    }

    /**
     * The left call runs first and fills the high half; masking the second word stops its sign
     * bits from filling the high half, e.g. words 1 and -1 give 0x00000001FFFFFFFF.
     */
    public static long nextLong() {
        return (long) nextWord() << 0x20 | nextWord() & 0xFFFFFFFFL;
    }

    /**
     * XORs value with itself shifted right without sign, e.g. shift 8 on 0x100 gives 0x101.
     */
    public static int rightShiftMix(int rightShift, int value) {
        return (value >>> rightShift) ^ value;
    }

    /**
     * Shifts left by the negated count, so callers pass negative counts: leftShiftMix(-7, 1) is 1
     * ^ (1 << 7) = 0x81. Java uses only the low five bits of an int shift count.
     */
    public static int leftShiftMix(int leftShift, int value) {
        return (value << -leftShift) ^ value;
    }

    /**
     * One step reads the current word and the words at offsets 3, 10, 24 and 31 round the ring,
     * rewrites the current word and the one before it, then moves the index back one and returns
     * the word just written there.
     */
    public static int nextWord() {
        // (i + 31) & 0x1F is i - 1 wrapping round, e.g. 0 becomes 31; the other offsets wrap the
        // same way.
        int previousWord = getStateWord((stateIndex + 31) & 0x1F);
        int stageWordSix = getStateWord((stateIndex + 3) & 0x1F);
        int newWord = getStateWord(stateIndex);
        stageWordSix = rightShiftMix(8, stageWordSix);
        // Current word XORed with the +3 word mixed by its own unsigned right shift of 8.
        int stageWordTwo = newWord ^ stageWordSix;
        stageWordSix = getStateWord((stateIndex + 24) & 0x1F);
        stageWordSix = leftShiftMix(-19, stageWordSix);
        newWord = getStateWord((stateIndex + 10) & 0x1F);
        newWord = leftShiftMix(-14, newWord);
        newWord ^= stageWordSix;
        // The current slot is overwritten with that mix XOR the left-shift-mixed +10 and +24
        // words; newWord keeps the +10/+24 part for the output below.
        setStateWord(stateIndex, stageWordTwo ^ newWord);
        stageWordSix = leftShiftMix(-11, previousWord);
        stageWordSix ^= leftShiftMix(-7, stageWordTwo);
        stageWordSix ^= leftShiftMix(-13, newWord);
        // The output combines the old previous word and both intermediate values, each
        // left-shift-mixed, and replaces that previous word.
        setStateWord((stateIndex + 31) & 0x1F, stageWordSix);
        // Stepping back makes the word just written the starting word of the next call.
        stateIndex = (stateIndex + 31) & 0x1F;
        // A top-level class is not a member class, so for this class as declared this branch
        // doesn't run and the result is the word written above.
        if (ShiftRegisterRandom.class.isMemberClass()) {
            setStateWord(stateIndex, previousWord | newWord);
        }
        return getStateWord(stateIndex);
    }

    // Stand-ins for the hidden-string machinery: each key returns a fixed number.
    public static int nextInt() {
        // None of these reads or advances the ring or stateIndex.
        return 0;
    }

    public static int nextValue() {
        return 0;
    }

    public static int seed() {
        return 0;
    }

    public static int shift() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
