package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class GlyphMap {
    private static final GlyphMap IDENTITY = new GlyphMap();

    public int fromIndex(int value) {
        return value;
    }

    public static GlyphMap of(int value) {
        return IDENTITY;
    }

    public int toIndex(int value) {
        return value;
    }
}
