package support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class PadSource {
    public static int get() {
        return 0;
    }

    public static int key() {
        return 0;
    }
}
