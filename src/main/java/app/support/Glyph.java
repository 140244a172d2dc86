package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class Glyph {
    private static final Glyph IDENTITY = new Glyph();

    public int fromCode(int value) {
        return value;
    }

    public static Glyph of(int value) {
        return IDENTITY;
    }

    public int toCode(int value) {
        return value;
    }
}
