package app.support;

import java.io.IOException;

public class LazyTypeAdapter<T> extends TypeAdapter<T>
{
    // excluder type
    public final Excluder type;

    // skip values when reading
    public final boolean nullable;

    // write null instead of values
    public final boolean nullableWrite;

    // type factory
    public final FloatValidator factory;

    // type field data
    public final TypeToken fieldInfo;

    // Type adapter delegate
    public TypeAdapter<T> delegate;

    /**
	* Constructor
	*/
    public LazyTypeAdapter(Excluder type, boolean nullable, boolean nullableWrite, FloatValidator factory, TypeToken fieldInfo)
    {
        super();
        this.type = type;
        this.nullable = nullable;
        this.nullableWrite = nullableWrite;
        this.factory = factory;
        this.fieldInfo = fieldInfo;
    }

    /**
	* @see TypeAdapter#read(JsonReader)
	*/
    @Override
    public T read(JsonReader reader)
        throws IOException
    {
        if (nullable) {
			reader.skipValue();
			return null;
		}
		return delegate().read(reader);
    }

    /**
	* @see TypeAdapter#write(JsonWriter, Object)
	*/
    @Override
    public void write(JsonWriter writer, T value)
        throws IOException
    {
        if (nullableWrite) {
			writer.nullValue();
			return;
		}
		delegate().write(writer, value);
    }

    /**
	* @return the delegate for this adapter
	*/
    private TypeAdapter<T> delegate()
    {
        TypeAdapter<T> newDelegate = delegate;
        if (newDelegate == null) {
			newDelegate = factory.getDelegateAdapter(type, fieldInfo);
			delegate = newDelegate;
		}
		return newDelegate;
    }

}
