package app.support;

// Stand-in for the hidden-string machinery: its key table holds a single zero.
public class MaskTable {
    public static final short[] values = {0};
}
