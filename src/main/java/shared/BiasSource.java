package shared;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class BiasSource {
    public static int get() {
        return 0;
    }
}
