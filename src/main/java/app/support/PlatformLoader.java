package app.support;

import com.google.common.flogger.backend.system.DefaultPlatform;

import java.lang.reflect.InvocationTargetException;

/** Loads the platform for the current application. */
public final class PlatformLoader {

  public static LoggerHolder createPlatform() {
    try {
      return (LoggerHolder) DefaultPlatform.class.getDeclaredConstructor().newInstance();
    } catch (NoClassDefFoundError
        | IllegalAccessException
        | InstantiationException
        | InvocationTargetException
        | NoSuchMethodException ignored) {

    }

    return null;
  }
}
