package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class TextCodec {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decodeStringSubKeyed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithKeys(String text, short arg1, short arg2) {
        return text;
    }

    public static String restore(String text, short arg1, short arg2) {
        return text;
    }

    public static String reveal(String text, short arg1) {
        return text;
    }

    public static String unmask(String text, short arg1) {
        return text;
    }

    public static String decodeString(String text, short arg1) {
        return text;
    }

    public static String decodeText(String text, short arg1) {
        return text;
    }

    public static String unscramble(String text, short arg1) {
        return text;
    }

    public static String decode(String text, short arg1, short arg2) {
        return text;
    }
}
