package app.support;

public class SystemClock2 implements TimeSource {
  public static final SystemClock2 instance = new SystemClock2();

  public static TimeSource getInstance() {
    return instance;
  }

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
