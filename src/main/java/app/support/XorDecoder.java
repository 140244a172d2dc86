package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class XorDecoder {
    public static String decodeMasked(String text, short arg1) {
        return text;
    }

    public static String decodeWithKey(String text, short arg1) {
        return text;
    }

    public static String decodeWithXor(String text, short arg1) {
        return text;
    }

    public static String decode(String text, short arg1) {
        return text;
    }
}
