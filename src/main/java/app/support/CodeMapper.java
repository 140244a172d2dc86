package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class CodeMapper {
    private static final CodeMapper IDENTITY = new CodeMapper();

    public int fromOffset(int value) {
        return value;
    }

    public static CodeMapper of(int value) {
        return IDENTITY;
    }

    public int toOffset(int value) {
        return value;
    }
}
