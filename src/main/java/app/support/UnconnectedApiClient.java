/*
 * ApiClient2 state used while not connected, backed by a ConnectionManager5. Tasks are queued on
 * the manager's listener, connect moves the manager to its connecting state, and disconnect
 * disconnects every client and clears the listener's key set. The three callback methods ignore
 * their input.
 */
package app.support;

import android.os.Bundle;

import java.util.Collections;

public final class UnconnectedApiClient implements ApiClient2{

  public final ConnectionManager5 manager;

  public UnconnectedApiClient(ConnectionManager5 manager) {
    this.manager = manager;
  }

  @Override
  public final <A extends Marker7, R extends ConfigProvider, T extends BaseApiTask<R, A>>
  T enqueue(T task) {
    manager.listener.pendingTasks.add(task);
    return task;
  }

  @Override
  public final <A extends Marker7, T extends BaseApiTask<? extends ConfigProvider, A>>
  T rejectTask(T task) {
    // Rejecting a task in this state throws IllegalStateException every time.
    throw new IllegalStateException(ZipCrcChecker.decodeAddShift("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffacae), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa722)));
  }

  @Override
  public final void connect() {
    manager.switchToConnecting();
  }

  @Override
  public final void disconnect() {
    for (ServiceClient2 client : manager.clients.values()) {
      client.disconnect();
    }
    manager.listener.keys = Collections.emptySet();
  }

  @Override
  public final boolean isConnected() {
    return true;
  }

  @Override
  public final void notifyCallback(OperationStatus status, ApiKey<?> key, boolean reason) {}

  @Override
  public final void onConnected(Bundle connectionHint) {}

  @Override
  public final void onConnectionSuspended(int cause) {}

}
