package app.support;

// Stand-in for the hidden-string machinery: its texts stand as the empty literals the code hides.
public class LabelAffixes {
    public static String carrierName = "";

    public static String cachedMode = "";
}
