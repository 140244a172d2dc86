package app.support;

/**
 * Utility class to wrap an object.
 */
public class ObjectWrappers {

  public static Object wrap(final EventCallback callback) {
    return new ObjectWrapper<>(callback);
  }
}
