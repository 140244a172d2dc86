package support;

/**
 * Default values of the admin lockout settings.
 */
public class Defaults {
    // minutes until login attempts are allowed again after a lockout
    public static final Integer DEFAULT_RECOVERY_TIMEOUT = 10;
    // smallest lockout recovery time accepted, in minutes
    public static final Integer MIN_RECOVERY_TIMEOUT = 1;
}
