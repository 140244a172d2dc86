package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class CharTable {
    private static final CharTable IDENTITY = new CharTable();

    public int charOf(int value) {
        return value;
    }

    public int codeOf(int value) {
        return value;
    }

    public static CharTable forChar(int value) {
        return IDENTITY;
    }
}
