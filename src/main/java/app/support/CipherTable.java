package app.support;

// Stand-in for the hidden-string machinery: its key tables hold a single zero.
public class CipherTable {
    public static final short[] keys = {0};
}
