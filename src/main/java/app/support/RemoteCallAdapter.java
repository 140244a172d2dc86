/*
 * Base for remote calls whose outcome is delivered to a CompletionHelper. execute runs the
 * subclass's doExecute and turns failures into failed completions. A RemoteException becomes a
 * CodedException built from the converted status, and a RuntimeException is passed to the callback
 * as it is.
 */
package app.support;

import android.os.DeadObjectException;
import android.os.RemoteException;

public abstract class RemoteCallAdapter<T> extends ItemResolver {
    public final CompletionHelper<T> callback;

    public abstract void doExecute(ClientConnection<?> connection)
            throws RemoteException;

    public RemoteCallAdapter(int i, CompletionHelper<T> hm) {
        super(i);
        this.callback = hm;
    }

    @Override
    public final void execute(ClientConnection<?> connection)
            throws DeadObjectException {
        try {
            doExecute(connection);
        } catch (DeadObjectException deadobjectexception) {
            // A dead remote object is reported to the callback and also rethrown so the caller
            // sees the lost connection. Other remote errors are only reported.
            reportStatus(RemoteCallHandler.convertException(deadobjectexception));
            throw deadobjectexception;
        } catch (RemoteException remoteexception) {
            reportStatus(RemoteCallHandler.convertException(remoteexception));
            return;
        } catch (RuntimeException runtimeexception) {
            reportFailure(runtimeexception);
            return;
        }
    }

    @Override
    public void reportFailure(RuntimeException runtimeexception) {
        callback.trySetException(runtimeexception);
    }

    @Override
    public void reportStatus(ServiceStatus status) {
        callback.trySetException(new CodedException(status));
    }
}
