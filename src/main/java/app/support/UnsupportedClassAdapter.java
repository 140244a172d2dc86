package app.support;

import java.io.IOException;

   // Class values can be neither written nor read
   public class UnsupportedClassAdapter extends ValueAdapter {
      @Override
      public void write(ValueWriter writer, Object value) throws IOException {
         this.writeClass(writer, (Class) value);
         throw null;
      }
      public void writeClass(ValueWriter writer, Class type) throws IOException {
         throw new UnsupportedOperationException(StringCipher.decode("", (short) (ClassWriteKeyProvider.nextInt() ^ 0xffffdd98)) + type.getName() + TextCipher.decode("", (short) (SharedKeyProvider.nextInt() ^ 0x65a9)));
      }

      @Override
      public Object read(ValueReader reader) throws IOException {
         this.readClass(reader);
         throw null;
      }
      public Class readClass(ValueReader reader) throws IOException {
         throw new UnsupportedOperationException(StringDecoder.decode("", (short) (ClassReadKeyProvider.nextInt() ^ 0xffffcd97)));
      }
   }
