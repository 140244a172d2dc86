/*
 * Null-tolerant helpers for hashing several values, comparing two values where two nulls count as
 * equal, and wrapping a value in an ObjectDescriber.
 */
package app.support;

import java.util.Arrays;

public final class ObjectUtils {
    public static int hash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static boolean equal(Object first, Object second) {
        return (first == second) || (first != null && first.equals(second));
    }

    public static ObjectDescriber wrap(Object value) {
        return new ObjectDescriber(value);
    }
}
