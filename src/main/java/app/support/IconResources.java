/*
 * Holds ten distinct icon identifiers, 2130837504 through 2130837513. The six set in their
 * declarations are compile-time constants copied into callers, while the four assigned in the
 * static block are read from this class at run time.
 */
package app.support;

public final class IconResources {
    public static final int iconAdd;

    public static final int iconBack = 2130837511;
    public static final int iconCloseId = 2130837510;
    public static final int iconHelp;
    public static final int iconHome = 2130837504;
    public static final int iconMenu;
    public static final int iconRefresh = 2130837508;
    public static final int iconSearch = 2130837507;
    public static final int iconSettings = 2130837509;
    public static final int iconShare;

    static {
        iconMenu = 2130837506;
        iconAdd = 2130837505;
        iconShare = 2130837512;
        iconHelp = 2130837513;
    }
}
