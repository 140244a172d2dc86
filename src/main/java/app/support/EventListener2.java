package app.support;

public interface EventListener2 {
  /**
   * @param ev information of event.
   */
  void onEvent(OperationStatus ev);
}
