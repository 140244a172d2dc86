/*
 * Converts maps to and from JSON through separate key and value adapters, each wrapped in a
 * RuntimeTypeAdapter with its declared type. Reading accepts either a JSON object of name/value
 * members or an array of two-element [key, value] arrays, and gets a fresh map from the supplied
 * factory. A repeated key raises AppException2. Writing uses config.complexMapKeySerialization to
 * choose between turning each key into a name with String.valueOf, and first converting every key
 * to a JSON tree so that array or object keys can switch the whole map to the array-of-pairs form.
 */
package app.support;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapTypeAdapter<K, V> extends TypeAdapter<Map<K, V>> {
    /**
     * Only its complexMapKeySerialization flag is read, in write.
     */
    public final MapConfig config;
    public final TypeAdapter<K> keyAdapter;
    public final TypeAdapter<V> valueAdapter;
    public final ValueSupplier<? extends Map<K,
            V>> mapFactory;

    public MapTypeAdapter(MapConfig config,
                          Serializer gson, Type keyType, TypeAdapter<K> keyTypeAdapter,
                          Type valueType, TypeAdapter<V> valueTypeAdapter,
                          ValueSupplier<? extends Map<K, V>> mapFactory) {
        this.config = config;
        // Both wrappers get the serializer and the declared type alongside the given adapter, and
        // all key and value reads and writes go through them.
        this.keyAdapter =
                new RuntimeTypeAdapter<>(gson, keyTypeAdapter, keyType);
        this.valueAdapter =
                new RuntimeTypeAdapter<>(gson, valueTypeAdapter, valueType);
        this.mapFactory = mapFactory;
    }

    @Override
    public Map<K, V> read(JsonReader reader) throws IOException {
        // The token is peeked once: it picks null handling and also which of the two layouts to
        // parse.
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // A new map is taken from the factory on each non-null read, so separate reads never share
        // a map.
        Map<K, V> map = this.mapFactory.getValue();
        // Builds, one character at a time, the text placed before the offending key in
        // duplicate-key errors. Each code is shifted by a seed-derived key, its position and a
        // KeyTable entry.
        short key = (short) (RandomSource.nextSeed() ^ 0x2d7a);
        int[] decoded = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            int value = handler.mapOut(code);
            short[] keys = KeyTable.keys;
            decoded[length] = handler.mapIn((keys[length % keys.length] ^ key + key + length) + value);
            length++;
        }
        String duplicatePrefix = new String(decoded, 0, length);

        // Array layout: every element is itself an array holding the key first and the value
        // second, matching what write emits when some key is an array or object.
        if (peek == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();

            while (reader.hasNext()) {
                reader.beginArray();
                K mapKey = this.keyAdapter.read(reader);
                // put returns the earlier value, so only a non-null earlier value triggers the
                // error. A repeated key whose first value was null is simply replaced.
                if (map.put(mapKey, this.valueAdapter.read(reader)) != null) {
                    throw new AppException2(duplicatePrefix + mapKey);
                }

                reader.endArray();
            }

            reader.endArray();
        } else {
            reader.beginObject();

            while (reader.hasNext()) {
                // The internal-access hook runs on the reader before each key is read in the
                // object layout.
                JsonReaderInternalAccess.instance.read(reader);
                K mapKey = this.keyAdapter.read(reader);
                if (map.put(mapKey, this.valueAdapter.read(reader)) != null) {
                    throw new AppException2(duplicatePrefix + mapKey);
                }
            }

            reader.endObject();
        }

        return map;
    }

    @Override
    public void write(JsonWriter writer, Map<K, V> map) throws IOException {
        // A null map is written as JSON null, which read turns back into null.
        if (map == null) {
            writer.nullValue();
        } else if (!this.config.complexMapKeySerialization) {
            writer.beginObject();

            for (Map.Entry<K, V> entry : map.entrySet()) {
                writer.name(String.valueOf(entry.getKey()));
                this.valueAdapter.write(writer, entry.getValue());
            }

            writer.endObject();
        } else {
            // Keys are converted to trees up front and kept in two parallel lists, so index i in
            // keys and values always belongs to the same entry.
            List<JsonValue> keys = new ArrayList<>(map.size());
            List<V> values = new ArrayList<>(map.size());
            int hasComplexKeys = 0;

            for (Map.Entry<K, V> entry : map.entrySet()) {
                JsonValue keyValue = this.keyAdapter.toBytes(entry.getKey());
                keys.add(keyValue);
                values.add(entry.getValue());
                // The flag turns to 1 as soon as any key tree is an array or object, and the OR
                // keeps it at 1 for the rest of the loop.
                hasComplexKeys |= !keyValue.isJsonArray() && !keyValue.isJsonObject() ? 0 : 1;
            }

            int size;
            int i;
            // A single complex key switches the whole map to pairs, including entries with
            // primitive keys. For example, keys [1,2] and 3 with values "a" and "b" write
            // [[[1,2],"a"],[3,"b"]].
            if (hasComplexKeys != 0) {
                writer.beginArray();
                size = keys.size();

                for (i = 0; i < size; ++i) {
                    writer.beginArray();
                    JsonElements.write(keys.get(i), writer);
                    this.valueAdapter.write(writer, values.get(i));
                    writer.endArray();
                }

                writer.endArray();
            } else {
                // Here every key tree is a primitive or JSON null, so each can be turned into a
                // member name by keyToString.
                writer.beginObject();
                size = keys.size();

                for (i = 0; i < size; ++i) {
                    writer.name(keyToString(keys.get(i)));
                    this.valueAdapter.write(writer, values.get(i));
                }

                writer.endObject();
            }
        }
    }

    /**
     * Numbers become the String.valueOf text of the number, booleans become true or false, and
     * strings are used as they are. A JSON null key gets a name built by
     * ZipCrcChecker.decodeAddShift. Any other primitive kind, or a non-null tree that is not a
     * primitive, raises AssertionError, because write only sends primitive or null trees here.
     */
    private String keyToString(JsonValue keyValue) {
        if (keyValue.isJsonPrimitive()) {
            JsonPrimitive primitive = keyValue.getAsJsonPrimitive();
            if (primitive.isNumber()) {
                return String.valueOf(primitive.getAsNumber());
            }
            if (primitive.isBoolean()) {
                return Boolean.toString(primitive.getAsBoolean());
            }
            if (!primitive.isString()) {
                throw new AssertionError();
            }
            return primitive.getAsString();
        }
        if (!keyValue.isJsonNull()) {
            throw new AssertionError();
        }
        return ZipCrcChecker.decodeAddShift("", (short) (RandomSource.nextSeed() ^ 0x6f34), (short) (RandomSource.nextSeed() ^ 0xdcc));
    }
}
