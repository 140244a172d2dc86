package app.support;

/**
 * Build flags of the app.
 */
public final class BuildConfig {
    // the app list sync leaves the app itself and its excluded package alone
    public static final boolean SCan = true;
}
