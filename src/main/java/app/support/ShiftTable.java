package app.support;

// Stand-in for the hidden-string machinery: its key tables hold a single zero.
public class ShiftTable {
    public static final short[] KEYS = {0};

    public static final short[] table = {0};

    public static final short[] values = {0};
}
