package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class StringDecoderF {
    public static String decodeString(String text, short arg1) {
        return text;
    }
}
