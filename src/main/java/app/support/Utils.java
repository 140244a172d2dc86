package app.support;

public final class Utils {

    // Stand-ins for the hidden-string machinery: each returns its text unchanged.
    public static String decodeString(String text, short arg1) {
        return text;
    }

    public static String decodeValue(String text, short arg1) {
        return text;
    }
}
