package app.support;

import java.io.IOException;

   public class NumberTypeAdapter extends ValueAdapter<Number> {
      @Override
      public Number read(ValueReader reader) throws IOException {
         if(reader.peek() == ValueToken.NULL) {
            reader.nextNull();
            return null;
         } else {
            return reader.nextNumber();
         }
      }

      @Override
      public void write(ValueWriter writer, Number value) throws IOException {
         writer.writeNumber(value);
      }
   }
