package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class TextDecoder {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decode(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeAddShift(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeAlternate(String text, short arg1) {
        return text;
    }

    public static String decodeKeyed(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeMasked(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeOffset(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodePair(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeShifted(String text, short arg1) {
        return text;
    }

    public static String decodeSubShift(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeTextTable(String text, short arg1) {
        return text;
    }

    public static String decodeTwoKey(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithKey(String text, short arg1) {
        return text;
    }

    public static String decodeWithKeys(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithKeysAlternate(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithOffset(String text, short arg1) {
        return text;
    }

    public static String decodeWithPair(String text, short arg1, short arg2) {
        return text;
    }

    public static String restore(String text, short arg1) {
        return text;
    }

    public static String reveal(String text, short arg1, short arg2) {
        return text;
    }

    public static String unmask(String text, short arg1) {
        return text;
    }

    public static String unscramble(String text, short arg1) {
        return text;
    }

    public static String decodeRotated(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeString(String text, short arg1) {
        return text;
    }

    public static String decodeXorCodepoint(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeShifted(String text, short arg1, short arg2) {
        return text;
    }

    public static String unmask(String text, short arg1, short arg2) {
        return text;
    }
}
