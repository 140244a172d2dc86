package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class CharShifter {
    private static final CharShifter IDENTITY = new CharShifter();

    public static CharShifter forChar(int value) {
        return IDENTITY;
    }

    public int fromOffset(int value) {
        return value;
    }

    public static CharShifter of(int value) {
        return IDENTITY;
    }

    public int toOffset(int value) {
        return value;
    }
}
