package app.support;

public class ConnectionCallbacks3 implements ConnectionListener {
  public final ConnectionHandler client;

  public ConnectionCallbacks3(ConnectionHandler client) {
    this.client = client;
  }
  
  @Override
  public void onConnected() {
    InternalConnectionCallback mConnectionCallbackInternal = client.mConnectionCallbackInternal;
    if (mConnectionCallbackInternal != null)
      mConnectionCallbackInternal.onHide(); 
    client.onConnected();
  }
  
  @Override
  public void onConnectionSuspended() {
    InternalConnectionCallback mConnectionCallbackInternal = client.mConnectionCallbackInternal;
    if (mConnectionCallbackInternal != null)
      mConnectionCallbackInternal.onShow(); 
    client.onConnectionSuspended();
  }
  
  @Override
  public void onConnectionFailed() {
    InternalConnectionCallback mConnectionCallbackInternal = client.mConnectionCallbackInternal;
    if (mConnectionCallbackInternal != null)
      mConnectionCallbackInternal.onReset(); 
    client.onConnectionFailed();
  }
}
