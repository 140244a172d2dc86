package app.support;

/**
 * Divides by 1000 with truncation, so 1999 gives 1, but keeps -1 as -1 rather than turning it into
 * 0.
 */
public final class TimeUtils {
   public static int toSeconds(int value) {
      return value == -1 ? -1 : value / 1000;
   }
}
