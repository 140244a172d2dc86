package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class SaltProvider {
    public static int getKey() {
        return 0;
    }

    public static int getSalt() {
        return 0;
    }

    public static int key() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
