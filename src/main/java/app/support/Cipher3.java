package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class Cipher3 {
    private static final Cipher3 IDENTITY = new Cipher3();

    public int decode(int value) {
        return value;
    }

    public int encode(int value) {
        return value;
    }

    public static Cipher3 forEncoding(int value) {
        return IDENTITY;
    }
}
