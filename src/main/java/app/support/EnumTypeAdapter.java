/*
 * Gson type adapter that maps enum constants to JSON strings and back. The constructor builds both
 * lookup maps once: the write name is the SerializedName value if present, otherwise the
 * constant's name. Alternate names are accepted on read but never written.
 */
package app.support;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T>
{
    public final Map<String, T> nameToConstant = new HashMap<String, T>();
    
    public final Map<T, String> constantToName = new HashMap<T, String>();
    
    public EnumTypeAdapter(Class<T> classOfT)
    {
        try
        {
            for (T constant : classOfT.getEnumConstants())
            {
                String name = constant.name();
                // Enum constants are always public fields of their class, so getField should find
                // each one; failure is turned into an AssertionError instead of being declared.
                SerializedName annotation = classOfT.getField(name).getAnnotation(SerializedName.class);
                if (annotation != null)
                {
                    name = annotation.value();
                    for (String alternate : annotation.alternate())
                    {
                        // Alternates are put before the primary name, so if an alternate repeats
                        // the primary name the final mapping is still the same constant.
                        this.nameToConstant.put(alternate, constant);
                    }
                }
                this.nameToConstant.put(name, constant);
                this.constantToName.put(constant, name);
            }
        }
        catch (NoSuchFieldException e)
        {
            throw new AssertionError(e);
        }
    }
    
    @Override
    public T read(JsonReader reader)
            throws IOException
    {
        if (reader.peek() == JsonToken.NULL)
        {
            reader.nextNull();
            return null;
        }
        // An unknown string is not an error: the map lookup returns null, so it reads as a null
        // constant.
        return this.nameToConstant.get(reader.nextString());
    }
    
    @Override
    public void write(JsonWriter writer, T value)
            throws IOException
    {
        // A null value is written as JSON null, not skipped.
        writer.value(value == null ? null : this.constantToName.get(value));
    }
}
