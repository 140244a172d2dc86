/*
 * Abstract per-character mapping step used to rebuild strings one code point at a time. forCode
 * picks one of three shared handler instances for a code point, and callers then pass values
 * through mapOut and mapIn. Three static factories route the choice to CharCodec.forCode instead.
 */
package app.support;

public abstract class CharacterHandler {
    /**
     * The three handlers are created once when the class loads and are shared by every caller of
     * forCode.
     */
    public static final CharacterHandler defaultHandler = new IndexMapper();
    public static final CharacterHandler firstHandler = new OffsetCodec();
    public static final CharacterHandler secondHandler = new SurrogateCodec();

    /**
     * Code point 0 always gets firstHandler. Otherwise a fresh MersenneTwister value, XORed with a
     * constant, is masked against the code point, and any shared set bit selects secondHandler, so
     * the same code point can get different handlers on different calls. If no bit matches, code
     * points with no bits in 0x780 (bits 7 to 10) go to defaultHandler and the rest go to
     * firstHandler. For example, if the mask shares no bits, 0x41 gives defaultHandler and 0x100
     * gives firstHandler.
     */
    public static CharacterHandler forCode(int codePoint) {
        if (codePoint == 0) {
            return firstHandler;
        } else if (((MersenneTwister.nextInt() ^ 0x62008a8e) & codePoint) != 0) {
            return secondHandler;
        } else {
            return (codePoint & 0x780) == 0 ? defaultHandler : firstHandler;
        }
    }

    public abstract int getKind();

    public abstract boolean accepts(int codePoint);

    /**
     * Callers use mapOut and mapIn as a pair: mapOut turns a code point into a working value, the
     * caller shifts it, and mapIn turns the result back into a code point.
     */
    public abstract int mapIn(int value);

    public abstract int mapOut(int value);

    // Stand-ins for the hidden-string machinery: each maps a code point to itself.
    public int charFor(int value) {
        return value;
    }

    public int charToValue(int value) {
        return value;
    }

    public int codeOf(int value) {
        return value;
    }

    public int decode(int value) {
        return value;
    }

    public int encode(int value) {
        return value;
    }

    /**
     * forChar, forCodePoint and of all delegate to CharCodec.forCode, not to this class's forCode.
     */
    public static CharacterHandler forChar(int value) {
        return CharCodec.forCode(value);
    }

    public static CharacterHandler forCodePoint(int value) {
        return CharCodec.forCode(value);
    }

    public int fromCode(int value) {
        return value;
    }

    public int fromCodePoint(int value) {
        return value;
    }

    public int fromIndex(int value) {
        return value;
    }

    public int fromOffset(int value) {
        return value;
    }

    public int fromValue(int value) {
        return value;
    }

    public int getValue(int value) {
        return value;
    }

    public static CharacterHandler of(int value) {
        return CharCodec.forCode(value);
    }

    public int toChar(int value) {
        return value;
    }

    public int toCode(int value) {
        return value;
    }

    public int toCodePoint(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }

    public int toOffset(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }

    public int valueToChar(int value) {
        return value;
    }

    public int fromOrdinal(int value) {
        return value;
    }

    public int toOrdinal(int value) {
        return value;
    }
}
