/*
 * Minimal argument and null checks.
 */
package app.support;

public final class Preconditions {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T requireNonNull(T reference) {
        if (reference != null) {
            return reference;
        }
        // throw null raises a NullPointerException with no message.
        throw null;
    }
}
