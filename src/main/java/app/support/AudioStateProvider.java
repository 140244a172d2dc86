package app.support;

// Stand-in for the hidden-string machinery: it maps each code point to itself.
public class AudioStateProvider {
    private static final AudioStateProvider IDENTITY = new AudioStateProvider();

    public static AudioStateProvider forCode(int value) {
        return IDENTITY;
    }

    public int fromValue(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }
}
