package app.support;

public final class ResourceIds4 {
    public static final int resourceId7f0f00ae = 2131689646;
    public static final int resourceId7f0f00ad = 2131689645;
    public static final int resourceId7f0f00b0 = 2131689648;
    public static final int resourceId7f0f00b5 = 2131689653;
    public static final int resourceId7f0f00ac = 2131689644;
    public static final int resourceId7f0f00b3 = 2131689651;
    public static final int resourceId7f0f00af = 2131689647;
    public static final int resourceId7f0f00b6 = 2131689654;
    public static final int resourceId7f0f00ab = 2131689643;
    public static final int resourceId7f0f00b8 = 2131689656;
    public static final int resourceId7f0f00b1 = 2131689649;
    public static final int resourceId7f0f00b9 = 2131689657;
    public static final int resourceId7f0f00aa = 2131689642;
    public static final int resourceId7f0f00b7 = 2131689655;
    public static final int resourceId7f0f00bb = 2131689659;
    public static final int resourceId7f0f00ba = 2131689658;
    public static final int resourceId7f0f00b4 = 2131689652;
}
