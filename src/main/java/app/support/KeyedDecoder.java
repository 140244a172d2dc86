package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class KeyedDecoder {
    public static String decode(String text, short arg1) {
        return text;
    }

    public static String decode(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeSingleKeyed(String text, short arg1) {
        return text;
    }

    public static String decodeSpread(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithKey(String text, short arg1) {
        return text;
    }

    public static String decodeWithKeys(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithOffsets(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeWithXor(String text, short arg1, short arg2) {
        return text;
    }

    public static String unmask(String text, short arg1) {
        return text;
    }
}
