/*
 * A remote call, built with code 4 and a Boolean completion helper, that looks up the registration
 * stored under its key on a client connection. Execution removes that registration and unregisters
 * its listener, or completes with false when nothing is registered. The other hooks read the same
 * registration without removing it.
 */
package app.support;

import android.os.RemoteException;

public final class PermissionStatusTask extends RemoteCallAdapter<Boolean> {
  public final ClientKey<?> key;

  public PermissionStatusTask(ClientKey<?> key, CompletionHelper<Boolean> task) {
    super(4, task);
    this.key = key;
  }

  
  @Override
  public final void doExecute(ClientConnection<?> clientConnection) throws RemoteException {
    // remove is used rather than get, so a second execution for the same key finds nothing and
    // completes with false.
    ApiCallbackPair pair = (ApiCallbackPair) clientConnection.getRegistrations().remove(this.key);
    if (pair != null) {
      pair.resultCallback.unregisterListener(clientConnection.getClient(), this.callback);
      pair.clientCallback.clearListener();
    } else {
      this.callback.trySetResult(Boolean.FALSE);
    }
  }

  
  @Override
  public final ClientKey2[] resolveItems(ClientConnection<?> clientConnection) {
    // Returns null when the key has no registration; otherwise returns the features its client
    // callback requires.
    ApiCallbackPair pair = (ApiCallbackPair) clientConnection.getRegistrations().get(this.key);
    if (pair == null) {
      return null;
    }
    return pair.clientCallback.getRequiredFeatures();
  }

  
  @Override
  public final boolean accepts(ClientConnection<?> clientConnection) {
    ApiCallbackPair pair = (ApiCallbackPair) clientConnection.getRegistrations().get(this.key);
    if (pair != null) {
      pair.clientCallback.verify();
      throw null;
    }
    return false;
  }

  
  @Override
  public final void notifyCompletion(ListenerRegistry pendingCallbacks, boolean z) {
  }
}
