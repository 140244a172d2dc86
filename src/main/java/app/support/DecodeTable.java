package app.support;

// Stand-in for the hidden-string machinery: its key tables hold a single zero.
public class DecodeTable {
    public static final short[] KEYS = {0};
}
