package app.support;

// Stand-in for the hidden-string machinery: its key tables hold a single zero.
public class KeyTable {
    public static final short[] KEY = {0};

    public static final short[] KEYS = {0};

    public static final short[] VALUES = {0};

    public static final short[] data = {0};

    public static final short[] entries = {0};

    public static final short[] keys = {0};

    public static final short[] values = {0};
}
