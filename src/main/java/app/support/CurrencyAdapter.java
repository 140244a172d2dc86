/*
 * Writes a Currency as its currency code string and reads it back with Currency.getInstance, which
 * throws IllegalArgumentException for an unknown code.
 */
package app.support;

import java.io.IOException;
import java.util.Currency;

public class CurrencyAdapter extends TypeAdapter<Currency> {

    @Override
    public void write(JsonWriter out, Currency value) throws IOException {
        out.value(value.getCurrencyCode());
    }

    @Override
    public Currency read(JsonReader in) throws IOException {
        return Currency.getInstance(in.nextString());
    }

}
