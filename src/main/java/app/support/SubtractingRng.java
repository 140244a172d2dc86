package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class SubtractingRng {
    public static String decodeOverlapDecode(String text, short arg1, short arg2) {
        return text;
    }

    public static String decodeSingle(String text, short arg1) {
        return text;
    }
}
