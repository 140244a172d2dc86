package app.support;

public class SingleTypeAdapterFactory implements RequestFactory2 {
  public final TypeAdapter adapter;
  public final Class rawType;
  public final Class boxedType;

  public SingleTypeAdapterFactory(Class rawType, Class boxedType, TypeAdapter adapter) {
    this.rawType = rawType;
    this.boxedType = boxedType;
    this.adapter = adapter;
  }

  @Override
  public <T> TypeAdapter<T> createRequest(
          FloatValidator gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    return (rawType == this.rawType || rawType == this.boxedType) ? (TypeAdapter<T>) adapter : null;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder()
        .append(CryptoUtil.decodeStringWithKey("",(short)(SeedGenerator.getSeedInt() ^ 0xffff9136),(short)(SeedGenerator.getSeedInt() ^ 0xffffc827)))
        .append(boxedType.getName())
        .append(StringDecoder.decodeOffset("",(short)(MersenneTwister.nextInt() ^ 0x4b12),(short)(MersenneTwister.nextInt() ^ 0x60f0)))
        .append(rawType.getName())
        .append(ReflectionHelper.decodeStringB("",(short)(MersenneTwister.nextInt() ^ 0xf45)))
        .append(adapter);
    short key = (short) (ConstKeyV.nextInt() ^ 0xffffe310);
    int[] decoded = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int length = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      decoded[length] = codec.toCodePoint(key + key + length + codec.toValue(codePoint));
      length++;
    }
    return builder.append(new String(decoded, 0, length)).toString();
  }
}
