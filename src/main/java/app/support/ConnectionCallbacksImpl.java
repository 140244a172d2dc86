package app.support;

import android.os.Bundle;

public final class ConnectionCallbacksImpl implements ConnectionListener {
    final public SignInClientFactory owner;

    public ConnectionCallbacksImpl(SignInClientFactory owner) {
       this.owner = owner;
    }
    
    public ConnectionCallbacksImpl(SignInClientFactory owner, AccessMarker marker) {
       this(owner);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
       SignInClientFactory.getLock(this.owner).lock();

       try {
          SignInClientFactory.setConnectionHint(this.owner, connectionHint);
          SignInClientFactory.setConnectionResult(this.owner, OperationStatus.SUCCESS);
          SignInClientFactory.completeConnection(this.owner);
       } finally {
          SignInClientFactory.getLock(this.owner).unlock();
       }

    }

    @Override
    public final void onConnectionSuspended2(int cause, boolean lost) {
       SignInClientFactory.getLock(this.owner).lock();

       try {
          if (!SignInClientFactory.isDisconnected(this.owner) && SignInClientFactory.getConnectionResult(this.owner) != null && SignInClientFactory.getConnectionResult(this.owner).isSuccess()) {
             SignInClientFactory.setSuspended(this.owner, true);
             SignInClientFactory.getCallbacks(this.owner).onConnectionSuspended(cause);
             return;
          }

          SignInClientFactory.setSuspended(this.owner, false);
          SignInClientFactory.handleSuspension(this.owner, cause, lost);
       } finally {
          SignInClientFactory.getLock(this.owner).unlock();
       }

    }

    @Override
    public final void onConnectionFailed(OperationStatus status) {
       SignInClientFactory.getLock(this.owner).lock();

       try {
          SignInClientFactory.setConnectionResult(this.owner, status);
          SignInClientFactory.completeConnection(this.owner);
       } finally {
          SignInClientFactory.getLock(this.owner).unlock();
       }

    }
 }
