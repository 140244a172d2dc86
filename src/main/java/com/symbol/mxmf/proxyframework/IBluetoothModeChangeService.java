/*
 * Binder interface for checking and toggling whether mode changes are allowed; each call can throw
 * RemoteException.
 */
package com.symbol.mxmf.proxyframework;

import android.os.IInterface;
import android.os.RemoteException;

public interface IBluetoothModeChangeService extends IInterface {
    boolean isModeChangeAllowed() throws RemoteException;

    boolean setModeChangeEnabled(boolean enabled) throws RemoteException;
}
