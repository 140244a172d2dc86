package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class PairKeyDecoder {
    public static String decode(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeChars(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeSalted(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeShifted(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeText(String text, short arg1, short arg2) {
        return text;
    }

    public static String unmask(String text, short arg1, short arg2) {
        return text;
    }

    public static String unscramble(String text, short arg1, short arg2) {
        return text;
    }
}
