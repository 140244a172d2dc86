package common;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class AlternateRandomSource {
    public static int nextInt() {
        return 0;
    }
}
