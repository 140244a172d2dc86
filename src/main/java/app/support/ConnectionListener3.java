/*
 * Relays connection events into the owning ConnectionManager2 through its static helpers. A
 * connect registers a new zaar for the owner with the owner's client. Suspension is ignored, and a
 * failure is handled under the owner's lock.
 */
package app.support;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.zaar;

/**
 * Forwards connection callbacks to the owning connection manager.
 */
public final class ConnectionListener3 implements ConnectionCallbacks2 , OnConnectionFailedListener {

  public final ConnectionManager2 owner;

  public ConnectionListener3(ConnectionManager2 owner) {
    this.owner = owner;
  }

  @Override
  public final void onConnected(Bundle connectionHint) {
    ConnectionManager2.getClient(this.owner).register(new zaar(this.owner));
  }

  @Override
  public final void onConnectionSuspended(int i) {}

  @Override
  public final void onConnectionFailed(OperationStatus connectionResult) {
    ConnectionManager2.getLock(this.owner).lock();
    try {
      // When checkSignInRequired holds, runMarkMissing runs before runStartConnections; any other
      // result goes to failConnectionWith.
      if (ConnectionManager2.checkSignInRequired(this.owner, connectionResult)) {
        ConnectionManager2.runMarkMissing(this.owner);
        ConnectionManager2.runStartConnections(this.owner);
      } else {
        ConnectionManager2.failConnectionWith(this.owner, connectionResult);
      }
    } finally {
      // Unlocking in finally releases the owner's lock even if a step throws.
      ConnectionManager2.getLock(this.owner).unlock();
    }
  }

  public ConnectionListener3(ConnectionManager2 owner, RefreshTask task) {
    this(owner);
  }
}
