package app.support;

public interface SerializerCallbacks {
  void onStart();

  void onStop();

  void onWrite(Object value, SerializationWriter writer, SerializationContext context);

  void onRead(Object value, SerializationReader reader, SerializationContext context);
}
