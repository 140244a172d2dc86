package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class CodePointCodec {
    private static final CodePointCodec IDENTITY = new CodePointCodec();

    public int decode(int value) {
        return value;
    }

    public int encode(int value) {
        return value;
    }

    public static CodePointCodec of(int value) {
        return IDENTITY;
    }
}
