package core;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class NumberSource {
    public static int nextInt() {
        return 0;
    }
}
