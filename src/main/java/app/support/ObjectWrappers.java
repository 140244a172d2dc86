package app.support;

/**
 * Utility class to wrap an object.
 */
public class ObjectWrappers {

  public static Object wrap(final MediaBrowserListener callback) {
    return new ObjectWrapper<>(callback);
  }
}
