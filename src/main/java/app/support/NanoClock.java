package app.support;

/**
 * Source of the current time in nanoseconds.
 */
public abstract class NanoClock {
  /**
   * Returns the current time in nanoseconds.
   */
  public abstract long nanoTime();
}
