package app.support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class StringShifter {
    public static String unshift(String text, short arg1) {
        return text;
    }

    public static String unshiftPair(String text, short arg1, short arg2) {
        return text;
    }

    public static String unshiftReversed(String text, short arg1) {
        return text;
    }
}
