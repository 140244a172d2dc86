package core;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class CharMap {
    private static final CharMap IDENTITY = new CharMap();

    public static CharMap forCodePoint(int value) {
        return IDENTITY;
    }

    public int fromIndex(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }
}
