/*
 * Reads and writes Locale values for a JSON type adapter. read splits the incoming string into at
 * most three tokens, taken as language, country and variant, and any further tokens are ignored.
 * write emits Locale.toString(), or a JSON null for a null locale.
 */
package app.support;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Converts {@link Locale} instances to and from their string form made of
 * language, country and variant.
 */
public class LocaleTypeAdapter extends TypeAdapter<Locale> {
    @Override
    public Locale read(JsonReader reader) throws IOException {
        // On a JSON null token it calls reader.QG() and returns null without reading a string.
        if (reader.peek() == JsonToken.NULL) {
            reader.QG();
            return null;
        }

        String locale = reader.nextString();
        StringTokenizer tokenizer = new StringTokenizer(locale, CryptoUtil.decodeString("\t", (short) (TokenKeyProvider.getKey() ^ 0x1f1e)));
        String country = null;
        String language = null;
        String variant = null;
        if (tokenizer.hasMoreElements()) {
            language = tokenizer.nextToken();
        }
        if (tokenizer.hasMoreElements()) {
            country = tokenizer.nextToken();
        }
        if (tokenizer.hasMoreElements()) {
            variant = tokenizer.nextToken();
        }
        // The constructor is chosen by how many tokens were found: one gives Locale(language), two
        // give Locale(language, country), and three give all three parts.
        if (country == null && variant == null) {
            return new Locale(language);
        } else if (variant == null) {
            return new Locale(language, country);
        } else {
            return new Locale(language, country, variant);
        }
    }

    @Override
    public void write(JsonWriter writer, Locale value) throws IOException {
        writer.value(value == null ? null : value.toString());
    }
}
