package support;

// Stand-in for the hidden-string machinery: its decoders return their text unchanged.
public class CharacterCopier {
    public static String decodeChars(String text, short arg1) {
        return text;
    }
}
