package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class ShortCipher {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decodeMixed(String text, short arg1) {
        return text;
    }

    public static String unmask(String text, short arg1) {
        return text;
    }
}
