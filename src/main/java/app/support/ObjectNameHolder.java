package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class ObjectNameHolder {
    public static String decodeStringAlt(String text, short arg1) {
        return text;
    }
}
