package support;

// Stand-in for the hidden-string machinery: its key tables hold a single zero.
public class EmbeddedBytes {
    public static final byte[] bytesA = {0};

    public static final byte[] bytesB = {0};

    public static final byte[] bytesC = {0};

    public static final byte[] bytesD = {0};

    public static final byte[] bytesE = {0};
}
