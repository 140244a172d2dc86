/*
 * Runs one step against a client of type A, reporting a Boolean outcome through a
 * CompletionHelper.
 */
package app.support;

import android.os.RemoteException;

public abstract class ClientOperation<A extends Marker7, L> {
    public abstract void execute(A client, CompletionHelper<Boolean> completionHelper) throws RemoteException;
}
