package app.support;

// Stand-in for the hidden-string machinery: its key tables hold a single zero.
public class XorKeys {
    public static final short[] TABLE = {0};
}
