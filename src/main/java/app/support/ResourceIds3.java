/*
 * Holds twenty-one int constants shaped like Android resource ids, consecutive from resourceId01
 * to resourceId19 and then jumping for resourceId20 and resourceId21.
 */
package app.support;

// Resource ids.
public final class ResourceIds3 {
    /**
     * Blank here and assigned in the static block, so unlike the others it is not a compile-time
     * constant and its value is read at run time rather than inlined into callers.
     */
    public static final int resourceId01;
    public static final int resourceId02 = 2131230825;
    public static final int resourceId03 = 2131230826;
    public static final int resourceId04 = 2131230827;
    public static final int resourceId05 = 2131230828;
    public static final int resourceId06 = 2131230829;
    public static final int resourceId07 = 2131230830;
    public static final int resourceId08 = 2131230831;
    public static final int resourceId09 = 2131230832;
    public static final int resourceId10 = 2131230833;
    public static final int resourceId11 = 2131230834;
    public static final int resourceId12 = 2131230835;
    public static final int resourceId13 = 2131230836;
    public static final int resourceId14 = 2131230837;
    public static final int resourceId15 = 2131230838;
    public static final int resourceId16 = 2131230839;
    public static final int resourceId17 = 2131230840;
    public static final int resourceId18 = 2131230841;
    public static final int resourceId19 = 2131230842;
    /**
     * Six values are skipped between the previous id and this one.
     */
    public static final int resourceId20 = 2131230849;
    public static final int resourceId21 = 2131230850;

    static {
        resourceId01 = 2131230824;
    }

}
