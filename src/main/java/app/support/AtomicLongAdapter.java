package app.support;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongAdapter extends TypeAdapter<AtomicLong> {
  public final TypeAdapter delegate;
  
  public AtomicLongAdapter(TypeAdapter delegate) {
    this.delegate = delegate;
  }
  
  @Override
  public void write(JsonWriter out, AtomicLong value) throws IOException {
    this.delegate.write(out, Long.valueOf(value.get()));
  }
  
  @Override
  public AtomicLong read(JsonReader in) throws IOException {
    Number value = (Number)this.delegate.read(in);
    return new AtomicLong(value.longValue());
  }
}
