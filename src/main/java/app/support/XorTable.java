package app.support;

// Stand-in for the hidden-string machinery: its key tables hold a single zero.
public class XorTable {
    public static final short[] keys = {0};

    public static final short[] values = {0};
}
