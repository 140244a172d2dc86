/*
 * Binder interface for reading a display's window mode and a window's flags, and for setting a
 * window's type and layer.
 */
package com.symbol.mxmf.proxyframework;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMxWindowMgrService extends IInterface {
    int getWindowMode(int displayId) throws RemoteException;

    void setWindowLayer(int windowId, int windowType, int layer) throws RemoteException;

    int getWindowFlags(int windowId) throws RemoteException;
}
