/*
 * Reads JSON number and string tokens alike as a StringNumber built from the token's text, reads
 * JSON null as null and rejects any other token with AppException2; writing passes the Number to
 * the writer.
 */
package app.support;

import java.io.IOException;

public class NumberTypeAdapter3 extends TypeAdapter<Number> {

    @Override public Number read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
        case NUMBER:
        case STRING:
            return new StringNumber(in.nextString());
        case NULL:
            in.nextNull();
            return null;
        default:
            // The message ends with the unexpected token.
            throw new AppException2(AppHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffF42B)) + jsonToken);
        }
    }

    @Override public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
