package app.support;

import java.io.IOException;

public class StringBufferTypeAdapter extends TypeAdapter<StringBuffer> {
	@Override
	public StringBuffer read(JsonReader in) throws IOException {
		if  ( in.peek() == JsonToken.NULL) { in.nextNull();
			 return null; } return new StringBuffer(in.nextString());
		}
	
	@Override
	public void  write(JsonWriter out, StringBuffer value) throws IOException {
			out.value(value == null ? null : value.toString());
		} }
