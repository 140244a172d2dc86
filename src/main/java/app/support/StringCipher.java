package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class StringCipher {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decodePair(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeString(String text, short arg1) {
        return text;
    }

    public static String decodeStringAlt(String text, short arg1) {
        return text;
    }

    public static String decodeStringWithKey(String text, short arg1) {
        return text;
    }

    public static String decodeStringWithKey(String text, short arg1, short arg2) {
        return text;
    }
}
