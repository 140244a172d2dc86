package app.support;

public final class StringCursor {
  public int position = 0;
  public final String string;
  public final int length;

  public StringCursor(String str) {
    this.string = str;
    this.length = string.length();
  }

  /**
   * Returns the next {@code char} in this string, masked with a key, as an {@code int}. Used for
   * iteration.
   *
   * @throws java.lang.StringIndexOutOfBoundsException if {@link #hasNext()} would return false
   */
  public int nextChar() {
    char c = string.charAt(position);
    position++;
    return (KeyProviderA.getKey() ^ 0x3e38eddb) & c;
  }

  public int next() {
    return nextChar();
  }

  /** Returns whether or not there are characters left in this string. */
  public boolean hasNext() {
    return position < length;
  }
}
