/*
 * Defines the operations of an API client: queuing or rejecting typed tasks, opening and closing
 * the connection, and receiving connection and status callbacks.
 */
package app.support;

import android.os.Bundle;

public interface ApiClient2 {
    <A extends Marker7, R extends ConfigProvider, T extends BaseApiTask<R, A>> T enqueue(T task);

    <A extends Marker7, T extends BaseApiTask<? extends ConfigProvider, A>> T rejectTask(T task);

    void connect();

    void disconnect();

    boolean isConnected();

    void notifyCallback(OperationStatus status, ApiKey<?> key, boolean connected);

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
