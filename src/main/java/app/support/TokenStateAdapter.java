/*
 * Tree-backed readers delegate to readMapEntry. For other readers the cached peek code is
 * rewritten in place, and any code outside the three handled ones throws IllegalStateException.
 */
package app.support;

import java.io.IOException;

/**
 * Turns the reader's pending name token into the matching value token.
 */
public class TokenStateAdapter extends ValueReader {
  @Override
  public void read(JsonReader in) throws IOException {
    if (in instanceof TreeJsonReader) {
      ((TreeJsonReader) in).readMapEntry();
      return;
    }

    int peek = in.peeked;
    // A value of 0 means no token is cached, so doPeek computes one first.
    if (peek == 0) {
      peek = in.doPeek();
    }
    // Codes map 13 to 9, 12 to 8 and 14 to 10; for example, a cached 12 becomes 8 for the next
    // read.
    if (peek == 13) {
      in.peeked = 9;
    } else if (peek == 12) {
      in.peeked = 8;
    } else if (peek == 14) {
      in.peeked = 10;
    } else {
      StringBuilder builder = new StringBuilder();
      short seed = (short) (KeyProviderA.nextInt() ^ 0x630c);
      short step = (short) (KeyProviderA.nextInt() ^ 0x72e2);
      int[] codes = new int["".length()];
      CodePointScanner scanner = new CodePointScanner("");
      int count = 0;
      while (scanner.hasMore()) {
        int codePoint = scanner.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        int value = codec.toValue(codePoint);
        short[] keys = XorTable.keys;
        codes[count] = codec.fromValue(value - (keys[count % keys.length] ^ count * step + seed));
        count++;
      }
      // The message ends with the current peek and the reader's location.
      String message = builder.append(new String(codes, 0, count)).append(in.peek()).append(in.getLocation())
          .toString();
      throw new IllegalStateException(message);
    }
  }
}
