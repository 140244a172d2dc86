package app.support;

import java.lang.reflect.AccessibleObject;

/**
 * Abstracts access operations on the methods and fields of classes.
 */
public abstract class ReflectionAccessor {

  public static final ReflectionAccessor instance =
      SdkChecker.getSdkInt() < 9 ? new AccessibleEnabler() : new ReflectionAccessor2();

  public static ReflectionAccessor getInstance() {
    return instance;
  }

  /**
   * Makes the given object accessible.
   */
  public abstract void makeAccessible(AccessibleObject ao);
}
