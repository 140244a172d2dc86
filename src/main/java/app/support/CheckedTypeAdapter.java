/*
 * Type adapter that hands writing and reading to the factory's shared adapter, then checks on read
 * that the result belongs to the requested class.
 */
package app.support;

import java.io.IOException;

public class CheckedTypeAdapter<T> extends TypeAdapter<T> {
	public final SubtypeAdapterFactory delegate;
	public final Class<T> type;

	public CheckedTypeAdapter(SubtypeAdapterFactory delegate, Class<T> type) {
		this.delegate = delegate;
		this.type = type;
	}

	@Override
	public void write(JsonWriter out, T value) throws IOException {
		delegate.typeAdapter.write(out, value);
	}

	@SuppressWarnings("unchecked")
	@Override
	public T read(JsonReader in) throws IOException {
		Object object = delegate.typeAdapter.read(in);
		// Null passes through unchecked; a value of another class raises an error whose message
		// includes both the expected and the actual class names.
		if (object != null && !this.type.isInstance(object)) {
			throw new AppException2(
					PairKeyDecoder.decode(
							"",
							(short) (ShiftRegisterRandom.computeSeed() ^ 0xffffe73b),
							(short) (ShiftRegisterRandom.computeSeed() ^ 0xffffdb65)) + type.getName()
					+ TextDecoder.unmask( 
							 "",
							(short) (SeedGenerator.getSeedInt() ^ 0xffffbccf))
					+ object.getClass().getName());
		}
		// The cast rests on the check above: the object is either null or an instance of type.
		return (T) object;
	}
}
