/*
 * CharCodec variant whose mapOut shifts a value down by OFFSET, while mapIn wraps a value into
 * range with floorMod and shifts it back up. The two round-trip for values whose shifted form lies
 * within the modulus.
 */
package app.support;

public final class SurrogateCodec extends CharCodec {

  public static final int SURROGATE_MASK = 0xF800;

  public static final int SUPPLEMENTARY_BASE = 0x10000;

  public static final int OFFSET = 0x800;

  // Remainder of value divided by mod, never negative
  public static int floorMod(int value, int mod) {
    // Java's % keeps the dividend's sign, so a negative remainder is moved up by mod: floorMod(-3,
    // 5) gives -3 + 5 = 2.
    int remainder = value % mod;
    return remainder < 0 ? remainder + mod : remainder;
  }


  @Override
  public int getKind() {
    return KeyProviderB.getKey() ^ (0x5548687a ^ 0xe20603f2);
  }

  @Override
  public boolean accepts(int seqv) {
    if (seqv < (RandomSource.nextSeed() ^ 0xcfe23472)) {
      return false;
    }
    return seqv < (0xa212f44 ^ 0xa202f44);
  }

  @Override
  public int mapIn(int seqv) {
    return
        floorMod(seqv , 0x241737a2 ^ 0x361b4115 ^ 0x120c8eb7) + OFFSET;
  }

  @Override
  public int mapOut(int flag) {
    return flag - OFFSET;
  }
}
