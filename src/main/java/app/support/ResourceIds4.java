/*
 * Integer resource identifiers for strings, listed first under names made from each value in
 * hexadecimal and then under role names.
 */
package app.support;

public final class ResourceIds4 {
    /**
     * Each numbered name is its value in hexadecimal: 2131689646 is 0x7f0f00ae, and adding one to
     * a value adds one to the hexadecimal suffix, so 0x7f0f00aa is 2131689642 and 0x7f0f00bb is
     * 2131689659.
     */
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

    // The same strings under the names AppStrings reads them by (see res/values/public.xml).
    public static final int titleMissing = resourceId7f0f00ae;        // install_text
    public static final int titleUpdate = resourceId7f0f00b5;         // update_text
    public static final int titleUpdateFeature = resourceId7f0f00b8;  // wear_update_text
    public static final int titleDisabled = resourceId7f0f00ab;       // enable_text
    public static final int titleInvalid = resourceId7f0f00b3;        // unsupported_text
    public static final int titleUpdating = resourceId7f0f00b7;       // updating_text
    public static final int buttonLabelMissing = resourceId7f0f00ad;  // install_button
    public static final int buttonLabelUpdate = resourceId7f0f00b4;   // update_button
    public static final int buttonLabelDisabled = resourceId7f0f00aa; // enable_button
    public static final int errorTextMissing = resourceId7f0f00af;    // install_title
    public static final int errorTextUpdate = resourceId7f0f00b6;     // update_title
    public static final int errorTextDisabled = resourceId7f0f00ac;   // enable_title
    public static final int defaultTitle = resourceId7f0f00b0;        // notification_channel_name
    public static final int defaultDisplayMessage = resourceId7f0f00b1; // notification_ticker
}
