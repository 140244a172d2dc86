package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class StringCodec {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decodeKeyed(String text, short arg1) {
        return text;
    }

    public static String decodeLine(String text, short arg1) {
        return text;
    }

    public static String decodeMasked(String text, short arg1) {
        return text;
    }

    public static String decodeMessage(String text, short arg1) {
        return text;
    }

    public static String decodePair(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeShifted(String text, short arg1) {
        return text;
    }

    public static String decodeWithPair(String text, short arg1, short arg2) {
        return text;
    }

    public static String unmask(String text, short arg1) {
        return text;
    }

    public static String unmask(String text, short arg1, short arg2) {
        return text;
    }

    public static String unscramble(String text, short arg1, short arg2) {
        return text;
    }

    public static String unshift(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeSimple(String text, short arg1) {
        return text;
    }

    public static String decodeStringAlt(String text, short arg1) {
        return text;
    }

    public static String reveal(String text, short arg1, short arg2) {
        return text;
    }

    public static String decode(String text, short arg1, short arg2) {
        return text;
    }
}
