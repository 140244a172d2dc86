/*
 * Base of a JSON value tree. The type tests use instanceof against four concrete subclasses, and
 * the getAs methods either cast to the matching subclass or throw IllegalStateException. toString
 * serializes the value. Each exception message is a prefix built at run time followed by the
 * value's own toString, so a failed cast serializes the whole value.
 */
package app.support;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonValue {

    public boolean isJsonArray() {
        return this instanceof NodeList2;
    }

    public boolean isJsonObject() {
        return this instanceof ValueMap;
    }

    public boolean isJsonPrimitive() {
        return this instanceof JsonPrimitive;
    }

    public boolean isJsonNull() {
        // The null kind is recognized by a SharedInstance object, not by a Java null reference.
        return this instanceof SharedInstance;
    }

    public ValueMap getAsJsonObject() {
        if (isJsonObject()) {
            return (ValueMap) this;
        }
        throw new IllegalStateException(
                AppHelper.decodeStringAlt(
                        "",
                        (short) (MersenneTwister.nextInt() ^ 0x65da))
                        + this);
    }

    public NodeList2 getAsJsonArray() {
        if (isJsonArray()) {
            return (NodeList2) this;
        }
        // decode the error message prefix
        short offset = (short) (ConstKeyV.nextInt() ^ 0xffff9a27);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point of the prefix is shifted by offset XORed with its index.
            codes[length] = codec.encode((offset ^ length) + codec.decode(codePoint));
            length++;
        }
        throw new IllegalStateException(new StringBuilder(
                new String(codes, 0, length)).append(this).toString());
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (isJsonPrimitive()) {
            return (JsonPrimitive) this;
        }
        // decode the error message prefix
        short base = (short) (MersenneTwister.nextInt() ^ 0x2084);
        short adjust = (short) (MersenneTwister.nextInt() ^ 0x1290);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Here each code point is moved by adjust minus base and the index.
            codes[length] = codec.encode(codec.decode(codePoint) - (base + length) + adjust);
            length++;
        }
        throw new IllegalStateException(new StringBuilder(
                new String(codes, 0, length)).append(this).toString());
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode relaxes the writer's strictness checks, so printing a value does not
            // fail on them.
            jsonWriter.setLenient(true);
            JsonElements.write(this, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            // A StringWriter does not throw IOException, so reaching this means a broken
            // invariant, which is rethrown unchecked instead of being declared.
            throw new AssertionError(e);
        }
    }
}
