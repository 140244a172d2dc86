/*
 * Builds type adapters for types whose raw class carries Gson's JsonAdapter annotation.
 * createRequest reads the annotation and returns null when it is absent, so other factories can
 * handle the type. Otherwise createAdapter builds the annotated class through the constructor
 * registry and turns it into an adapter according to what kind of object it is. The result is
 * wrapped with nullSafe when the annotation asks for it.
 */
package app.support;

import com.google.gson.annotations.JsonAdapter;

public final class JsonAdapterFactory implements RequestFactory2 {
    public final ObjectConstructorRegistry constructorConstructor;

    public JsonAdapterFactory(ObjectConstructorRegistry constructorregistry) {
        constructorConstructor = constructorregistry;
    }

    @Override
    public <T> TypeAdapter<T> createRequest(Serializer gson, TypeToken<T> typetoken) {
        JsonAdapter jsonadapter = (JsonAdapter) typetoken.getRawType().getAnnotation(JsonAdapter.class);
        if (jsonadapter == null) {
            return null;
        }
        return (TypeAdapter) createAdapter(constructorConstructor, gson, typetoken, jsonadapter);
    }

    public TypeAdapter<?> createAdapter(ObjectConstructorRegistry constructorconstructor, Serializer gson,
                                 TypeToken<?> typetoken, JsonAdapter jsonadapter) {
        // The annotation's value class is instantiated through the registry's constructor for its
        // TypeToken. The result may be a TypeAdapter, a factory, a serializer, a deserializer or
        // some other object, and each case is handled below.
        Object obj = constructorconstructor.get(TypeToken.get(jsonadapter.value())).construct();
        TypeAdapter<?> typeadapter;
        if (obj instanceof TypeAdapter) {
            typeadapter = (TypeAdapter) obj;
        } else if (obj instanceof RequestFactory2) {
            // A nested factory may itself return null, in which case the check at the end skips
            // nullSafe and null is returned.
            typeadapter = ((RequestFactory2) obj).createRequest(gson, typetoken);
        } else {
            boolean flag = obj instanceof ValueSerializer;
            // An object that is neither a serializer nor a deserializer is rejected with an
            // IllegalArgumentException whose message names the object's class and the requested
            // type.
            if (!flag && !(obj instanceof TypeDeserializer)) {
                // the error message is assembled from three decoded parts
                StringBuilder builder = new StringBuilder();
                // Each of the three message pieces is decoded with its own per-index rule before
                // being joined around the class name and the type token text.
                short word0 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffcc4a);
                int[] arrayOfChar = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int aChar = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(aChar);
                    arrayOfChar[i] = handler.mapIn(word0 + i + handler.mapOut(aChar));
                    i++;
                }
                StringBuilder builder2 = builder.append(new String(arrayOfChar, 0,
                        i)).append(obj.getClass().getName());
                short word1 = (short) (SeededRandom.nextInt() ^ 0xffffa39a);
                int[] arrayOfChar2 = new int["".length()];
                StringCursor cursor2 = new StringCursor("");
                int j = 0;
                while (cursor2.hasNext()) {
                    int aChar = cursor2.nextChar();
                    CharacterHandler handler2 = CharacterHandler.forCode(aChar);
                    arrayOfChar2[j] = handler2.mapIn(handler2.mapOut(aChar) - (word1 ^ j));
                    j++;
                }
                StringBuilder builder3 = builder2.append(new String(arrayOfChar2, 0,
                        j)).append(typetoken.toString());
                short word2 = (short) (ConstKeyV.value() ^ 0xffffe517);
                int[] arrayOfChar3 = new int["".length()];
                StringCursor cursor3 = new StringCursor("");
                int k = 0;
                while (cursor3.hasNext()) {
                    int aChar = cursor3.nextChar();
                    CharacterHandler handler3 = CharacterHandler.forCode(aChar);
                    arrayOfChar3[k] = handler3.mapIn(handler3.mapOut(aChar) - (word2 + word2 + word2 + k));
                    k++;
                }
                String s = builder3.append(new String(arrayOfChar3, 0, k)).toString();
                throw new IllegalArgumentException(s);
            }
            ValueSerializer valueserializer;
            if (flag) {
                valueserializer = (ValueSerializer) obj;
            } else {
                valueserializer = null;
            }
            TypeDeserializer typedeserializer;
            if (obj instanceof TypeDeserializer) {
                typedeserializer = (TypeDeserializer) obj;
            } else {
                typedeserializer = null;
            }
            // An object that is only a serializer or only a deserializer yields a TreeTypeAdapter
            // with the other side null, and an object that implements both fills both sides.
            typeadapter = new TreeTypeAdapter(valueserializer, typedeserializer, gson, typetoken, null);
        }
        // nullSafe wraps only an adapter that is not null. For example, a factory that returns
        // null under an annotation with nullSafe true still yields null.
        if (typeadapter != null && jsonadapter.nullSafe()) {
            return typeadapter.nullSafe();
        }
        return typeadapter;
    }
}
