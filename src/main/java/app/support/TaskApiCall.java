/*
 * Runs a wrapped API task against a connection's client and routes the outcome back to that same
 * task. A RuntimeException thrown during execution becomes a status with code 10 and a message
 * built from the exception's class name and message. A status delivered from elsewhere is passed
 * to the task unchanged, and a completion notice adds the task as a listener.
 */
package app.support;

import android.os.DeadObjectException;

public final class TaskApiCall<A extends BaseApiTask<? extends ConfigProvider, RemoteClient>> extends RemoteCallHandler {
  public final A client;

  public TaskApiCall(int feature_count, A client) {
    super(feature_count);
    this.client = client;
  }


  @Override
  public final void notifyCompletion(ListenerRegistry pendingCallbacks, boolean flag) {
    pendingCallbacks.addListener(this.client, flag);
  }

  @Override
  public final void execute(ClientConnection<?> clientConnection) throws DeadObjectException {
    try {
      // Only RuntimeException is caught; a DeadObjectException declared by this method propagates
      // to the caller.
      this.client.execute(clientConnection.getClient());
    } catch (RuntimeException e) {
      reportFailure(e);
    }
  }

  @Override
  public final void reportFailure(RuntimeException runtimeException) {
    String simpleName = runtimeException.getClass().getSimpleName();
    String localizedMessage = runtimeException.getLocalizedMessage();
    // Capacity is the name and message lengths plus 2; String.valueOf makes a null message count
    // as 4 characters. For example, a 22-character name and a 10-character message give 34.
    int i = 2 + String.valueOf(simpleName).length();
    StringBuilder sb = new StringBuilder(i + String.valueOf(localizedMessage).length());
    sb.append(simpleName).append(AppHelper.decodeString("#\n", (short) (KeyProvider.value() ^ 0x166))).append(localizedMessage);
    // Code 10 marks every failure reported this way, whatever the exception type.
    this.client.finishWithStatus(new ServiceStatus(10, sb.toString()));
  }

  @Override
  public final void reportStatus(ServiceStatus status) {
    this.client.finishWithStatus(status);
  }
}
