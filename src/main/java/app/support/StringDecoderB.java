package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class StringDecoderB {
    public static String decodeText(String text, short arg1) {
        return text;
    }

    public static String decodeTextReverse(String text, short arg1) {
        return text;
    }

    public static String decodeTextTable(String text, short arg1) {
        return text;
    }
}
