/*
 * A TypeAdapter placeholder whose real adapter is supplied later through setDelegate. Reads and
 * writes are forwarded to that adapter, and they throw IllegalStateException until it is set.
 */
package app.support;

import java.io.IOException;

public class DelegatingAdapter<T> extends TypeAdapter<T> {
	
  public TypeAdapter<T> delegate;

  public void setDelegate(TypeAdapter<T> typeAdapter) {
    // Setting the delegate a second time throws AssertionError, so it can be set only once.
    if (delegate != null) {
      throw new AssertionError();
    }
    delegate = typeAdapter;
  }

  @Override public T read(JsonReader reader) throws IOException {
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.read(reader);
  }

  @Override public void write(JsonWriter writer, T value) throws IOException {
    if (delegate == null) {
      throw new IllegalStateException();
    }
    delegate.write(writer, value);
  }
}
