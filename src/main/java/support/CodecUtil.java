package support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class CodecUtil {
    public static String decodeMixed(String text, short arg1) {
        return text;
    }

    public static String decodeShifted(String text, short arg1) {
        return text;
    }
}
