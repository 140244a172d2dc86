/*
 * Returns one fixed TypeAdapter for exactly one class and null for every other type; toString
 * describes the class and the adapter.
 */
package app.support;

public class SingleTypeAdapterFactory3
    implements AdapterFactory
{

    public final TypeAdapter typeAdapter;
    public final Class exactType;

    public SingleTypeAdapterFactory3(Class class1, TypeAdapter typeadapter)
    {
        exactType = class1;
        typeAdapter = typeadapter;
    }

    @Override
    public <T> TypeAdapter<T> createRequest(Serializer gson, TypeToken<T> typetoken)
    {
        // Raw types are compared by identity, so a subclass of exactType gets null, not the
        // adapter.
        if(typetoken.getRawType() == exactType)
            return typeAdapter;
        else
            return null;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append(ShortCipher.decodeMixed("", (short)(KeySeed.get() ^ 0x3baa))).append(exactType.getName()).append(TextCipher.decodeRolling("", (short)(TwistSeed.get() ^ 0xffffebf4))).append(typeAdapter).append(ShortCipher.decode("", (short)(TwistSeed.get() ^ 0xffff95d0))).toString();
    }
}
