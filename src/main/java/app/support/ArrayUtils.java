/*
 * Linear membership test over an array that compares elements with ObjectUtils.equal.
 */
package app.support;

public final class ArrayUtils {

    public static <T> boolean contains(T[] array, T value) {
        int length = array != null ? array.length : 0;
        int i = 0;
        while (true) {
            // A null array counts as length zero, so the result is false; -1 marks not found.
            if (i >= length) {
                i = -1;
                break;
            }
            if (ObjectUtils.equal(array[i], value)) {
                break;
            }
            i++;
        }
        return i >= 0;
    }
}
