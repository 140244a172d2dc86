package app.support;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapter<AtomicBoolean>{
    
    @Override
    public AtomicBoolean read(JsonReader in) throws IOException {
        return new AtomicBoolean(in.nextBoolean());
    }

    @Override
    public void write(JsonWriter out, AtomicBoolean value) throws IOException {
        out.value(value.get());
    }
}
