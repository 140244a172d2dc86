package app.support;

import android.os.Bundle;

public final class ConnectionCallbacks
    implements ConnectionCallbacks2, OnConnectionFailedListener {

  public final ApiKey<?> callback;
  public final boolean resolveOnFailure;
  public ConnectionCallbackExt delegate;

  public ConnectionCallbacks(ApiKey<?> callback, boolean resolveOnFailure) {
    this.callback = callback;
    this.resolveOnFailure = resolveOnFailure;
  }

  private final void ensureDelegate() {
      Checks.checkNotNull(delegate, ReflectionHelper.decodeStringA("",(short)(ConstKeyV.nextInt() ^ 0xffffa775)));
  }

  public final void setDelegate(ConnectionCallbackExt delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onConnected(Bundle connectionHint) {
    ensureDelegate();
    delegate.onConnected(connectionHint);
  }

  @Override
  public final void onConnectionSuspended(int cause) {
    ensureDelegate();
    delegate.onConnectionSuspended(cause);
  }

  @Override
  public final void onConnectionFailed(OperationStatus result) {
    ensureDelegate();
    delegate.notifyResult(result, callback, resolveOnFailure);
  }
}
