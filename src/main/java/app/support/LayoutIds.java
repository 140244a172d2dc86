package app.support;

// Resource identifiers
public final class LayoutIds
{
    public static final int SPLASH_LAYOUT 	 = 2131689563;

    public static final int MAIN_LAYOUT;

    public static final int SUBTITLE_STRING  = 2131689948;

    public static final int TITLE_STRING  	 = 2131689947;

    static {
        MAIN_LAYOUT = 2131690105;
    }

 }
