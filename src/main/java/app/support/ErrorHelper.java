package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class ErrorHelper {
    public static String decodeText(String text, short arg1) {
        return text;
    }
}
