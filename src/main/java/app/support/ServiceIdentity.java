package app.support;

// Stand-in for the hidden-string machinery: its key sources return a fixed number.
public class ServiceIdentity {
    public static int getSeed() {
        return 0;
    }
}
