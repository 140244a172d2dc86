package app.support;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Interface for an api client connection.
 */
public interface ApiClient {

    <A extends Marker7, T extends BaseApiTask<? extends ConfigProvider, A>> T enqueue(T baseApiTask);

    <A extends Marker7, R extends ConfigProvider, T extends BaseApiTask<R, A>> T execute(T apiTask);

    void connect();

    void reconnect();

    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    void disconnect();

    /**
     * @return if the client is connected
     */
    boolean isConnected();
}
