/*
 * Adds no behaviour of its own and passes the context and session holder straight to
 * MediaControllerHelper.
 */
package app.support;

import android.content.Context;
import android.os.RemoteException;

public class ContextBackedClient extends MediaControllerHelper {

    public ContextBackedClient (Context context, MediaSessionHolder token)
            throws RemoteException {
        super(context, token);
    }
}
