/*
 * Converts BigDecimal values to and from JSON. On write the value goes straight to the writer. On
 * read a JSON null token becomes a Java null, and any other token's text is parsed as a
 * BigDecimal.
 */
package app.support;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalAdapter extends TypeAdapter<BigDecimal> {
    @Override 
    public void write(JsonWriter writer, BigDecimal bigDecimal) throws IOException {
        writer.value(bigDecimal);
    }
    
    @Override 
    public BigDecimal read(JsonReader reader) throws IOException {
        // The null token is consumed with nextNull before returning, so the reader moves past it
        // for the next read.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
  
            return null;
        }
    
        try {
            return new BigDecimal(reader.nextString());
        } catch (NumberFormatException e) {
            // Text that is not a number is rethrown as AppException2 wrapping the
            // NumberFormatException.
            throw new AppException2(e);
        }
    }
}
