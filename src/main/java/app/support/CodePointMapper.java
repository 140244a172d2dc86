package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class CodePointMapper {
    private static final CodePointMapper IDENTITY = new CodePointMapper();

    public int fromIndex(int value) {
        return value;
    }

    public static CodePointMapper of(int value) {
        return IDENTITY;
    }

    public int toIndex(int value) {
        return value;
    }
}
