package app.support;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public abstract class LoggerHolder {
  public static final String[] names;
  
  static {
    short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xFFFFCD17);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int code = cursor.nextChar();
      CharacterHandler characterHandler = CharacterHandler.forCode(code);
      int mapped = characterHandler.mapOut(code);
      codes[index] = characterHandler.mapIn(mapped - (key + index ^ ConstantTable.table[index % ConstantTable.table.length]));
      index++;
    } 
    names = new String[] { new String(codes, 0, index) };
  }
  
  public abstract ProviderLookup createLogContext();
  
  public abstract LogBackend createLogger(String name);
  
  public static String[] getNames() {
    return names;
  }
  
  public static ProviderLookup getLogger() {
    return PlatformLoader2.getInstance().createLogContext();
  }
  
  public static LogBackend getLogger(String name) {
    return PlatformLoader2.getInstance().createLogger(name);
  }
  
  public static boolean isLoggable(String name, Level level, boolean useHandlers) {
    return PlatformLoader2.getInstance().isLoggableName(name, level, useHandlers);
  }
  
  public static SortedMultiValueMap getLogContext() {
    return PlatformLoader2.getInstance().getClock();
  }
  
  public SortedMultiValueMap getClock() {
    return SortedMultiValueMap.getEmpty();
  }
  
  public static long currentTimeNanos() {
    return PlatformLoader2.getInstance().nanoTime();
  }
  
  public long nanoTime() {
    return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
  }
  
  public boolean isLoggableName(String name, Level level, boolean useHandlers) {
    return false;
  }
}
