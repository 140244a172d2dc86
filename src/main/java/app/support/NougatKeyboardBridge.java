/*
 * Adds nothing to ContextBackedClient; the constructor passes context and session straight to it,
 * along with any RemoteException it throws.
 */
package app.support;

import android.content.Context;
import android.os.RemoteException;

public class NougatKeyboardBridge extends ContextBackedClient {

    public NougatKeyboardBridge(Context context, MediaSessionHolder session) throws RemoteException {
        super(context, session);
    }
}
