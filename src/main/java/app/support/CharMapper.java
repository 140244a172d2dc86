package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class CharMapper {
    private static final CharMapper IDENTITY = new CharMapper();

    public int decode(int value) {
        return value;
    }

    public int encode(int value) {
        return value;
    }

    public static CharMapper forChar(int value) {
        return IDENTITY;
    }

    public static CharMapper forCodePoint(int value) {
        return IDENTITY;
    }

    public int fromCode(int value) {
        return value;
    }

    public int fromIndex(int value) {
        return value;
    }

    public int fromInt(int value) {
        return value;
    }

    public int fromValue(int value) {
        return value;
    }

    public static CharMapper of(int value) {
        return IDENTITY;
    }

    public int toCode(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }

    public int toInt(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }
}
