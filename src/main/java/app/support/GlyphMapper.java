package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class GlyphMapper {
    private static final GlyphMapper IDENTITY = new GlyphMapper();

    public static GlyphMapper forChar(int value) {
        return IDENTITY;
    }

    public static GlyphMapper forCodePoint(int value) {
        return IDENTITY;
    }

    public int fromIndex(int value) {
        return value;
    }

    public int toCodePoint(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }
}
