package support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class KeySchedule {
    public static int currentKey() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }
}
