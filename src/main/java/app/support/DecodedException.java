package app.support;

public final class DecodedException extends UnsupportedOperationException {
  public final ClientKey2 detail;
  
  public DecodedException(ClientKey2 detail) {
    this.detail = detail;
  }
  
  @Override
  public final String getMessage() {
    String content = String.valueOf(this.detail);
    int capacity = String.valueOf(content).length() + 8;
    StringBuilder builder = new StringBuilder(capacity);
    short key = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFA103);
    short step = (short) (SeedGenerator.getSeedInt() ^ 0xFFFF851B);
    int[] codes = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int code = cursor.nextChar();
      CharacterHandler handler = CharacterHandler.forCode(code);
      int mapped = handler.mapOut(code);
      short[] table = ConstantTable.table;
      codes[index] = handler.mapIn(mapped - (table[index % table.length] ^ index * step + key));
      index++;
    }
    return builder.append(new String(codes, 0, index)).append(content).toString();
  }
}
