package app.support;

import java.util.concurrent.TimeUnit;

/** Clock implementation which derives time from {@link System#currentTimeMillis}. */
public final class SystemNanoClock extends NanoClock {
  public static final SystemNanoClock INSTANCE = new SystemNanoClock();

  public static SystemNanoClock getInstance() {
    return INSTANCE;
  }

  @Override
  public long nanoTime() {
    return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
  }

  @Override
  public String toString() {
    short key = (short) (ConstKeyV.value() ^ 0xffffaf2e);
    int[] codes = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int i = 0;
    // Decode the obfuscated string one code point at a time.
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharMapper mapper = CharMapper.of(codePoint);
      codes[i] = mapper.fromCode(mapper.toCode(codePoint) - (key ^ i));
      i++;
    }
    return new String(codes, 0, i);
  }
}
