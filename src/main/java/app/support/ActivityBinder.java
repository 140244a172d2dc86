package app.support;

public final class ActivityBinder implements BindingContract, BindingCallback {
  public ActivityBinder(BindingHost host) {}

  public ActivityBinder(BindingHost host, BindingToken token) {
    this(host);
  }
}
