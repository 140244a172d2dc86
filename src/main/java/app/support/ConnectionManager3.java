/*
 * Adapter over a ConnectionManager5 that runs API tasks on the client registered for each task and
 * tracks a pending-connect flag. rejectTask (enqueue simply calls it) records the task, finds its
 * service client, and then fails it with status 17 or executes it. isConnected, connect, retry and
 * onConnectionSuspended all read or set connectPending. isConnected has side effects: it either
 * starts a pending state or switches the client to disconnected.
 */
package app.support;

import android.os.Bundle;
import android.os.DeadObjectException;

public final class ConnectionManager3 implements ApiClient2
{
    public final ConnectionManager5 client;
    /**
     * Set by isConnected while pending calls remain; connect, retry and onConnectionSuspended read
     * it.
     */
    public boolean connectPending = false;

    public ConnectionManager3(ConnectionManager5 connectionManager5)
    {
        this.client = connectionManager5;
    }

    public static ConnectionManager5 getClient(ConnectionManager3 manager)
    {
        return manager.client;
    }

    @Override
    public final <A extends Marker7, T extends BaseApiTask<? extends ConfigProvider, A>> T rejectTask(T task)
    {
        try
        {
            // The task is recorded as pending before any check, so it stays in the list even when
            // it fails with status 17.
            this.client.listener.pendingResults.add(task);
            ServiceClient2 serviceclient2 = this.client.listener.clients.get(task.getClientWrapper());
            Marker7 marker = serviceclient2;
            short key = (short) (RandomSource.nextSeed() ^ 0xc61);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;
            while (cursor.hasNext())
            {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[count] = handler.mapIn(key + key + count + handler.mapOut(code));
                count++;
            }
            String message = new String(codes, 0, count);
            Checks.checkNotNull(marker, message);
            // A client that is not connected and has a recorded failure for this wrapper makes the
            // task finish with status 17 instead of running.
            if(!serviceclient2.isConnected() && this.client.failures.containsKey(task.getClientWrapper()))
            {
                task.finishWithStatus(new ServiceStatus(17));
                return task;
            }
            // For a TypedServiceProxy the task runs against the proxy's helper; any other client
            // is passed as it is.
            task.execute(marker instanceof TypedServiceProxy ? ((TypedServiceProxy) marker).getHelper() : marker);
            return task;
        }
        catch(DeadObjectException deadobjectexception)
        {
            // A dead remote object does not throw to the caller: a connection-suspended callback
            // is posted and the task is returned unfinished.
            this.client.sendCallback(new ConnectionSuspendedHandler(this, this));
            return task;
        }
    }

    @Override
    public final <A extends Marker7, R extends ConfigProvider, T extends BaseApiTask<R, A>> T enqueue(T task)
    {
        rejectTask(task);
        return task;
    }

    @Override
    public final void disconnect()
    {
    }

    @Override
    public final void connect()
    {
        // Only acts when a connect is pending; it clears the flag before posting the cleanup
        // callback, so a second call does nothing.
        if(this.connectPending)
        {
            this.connectPending = false;
            this.client.sendCallback(new OwnedClientCleanup(this, this));
            return;
        } else
        {
            return;
        }
    }

    @Override
    public final boolean isConnected()
    {
        if(this.connectPending)
            return false;
        // With pending calls outstanding, the flag is set and each pending call's callback is
        // cleared; later calls then return false at once until connect or retry resets the flag.
        if(this.client.listener.hasPendingCalls())
        {
            this.connectPending = true;
            for(PendingCall call : this.client.listener.pendingCalls)
                call.clearCallback();

            return false;
        } else
        {
            // With nothing pending, the client switches to disconnected and the method reports
            // true.
            this.client.switchToDisconnected(null);
            return true;
        }
    }

    @Override
    public final void onConnected(Bundle bundle)
    {
    }

    @Override
    public final void onConnectionSuspended(int i)
    {
        this.client.switchToDisconnected(null);
        // The suspension cause is forwarded together with the current pending flag.
        this.client.coordinator.onConnectionSuspended2(i, this.connectPending);
    }

    @Override
    public final void notifyCallback(OperationStatus connectionresult, ApiKey<?> api, boolean flag){
    }

    public final void retry()
    {
        if (connectPending)
        {
            connectPending = false;
            // Retry drops every recorded pending result, then runs the isConnected check again.
            client.listener.pendingResults.clear();
            isConnected();
        }
    }
}
