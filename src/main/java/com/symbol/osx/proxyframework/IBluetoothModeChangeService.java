package com.symbol.osx.proxyframework;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder contract of the Bluetooth mode service, as its stub and proxy use it.
 */
public abstract interface IBluetoothModeChangeService
  extends IInterface
{
  public abstract boolean getBluetoothStatus()
    throws RemoteException;

  public abstract boolean setBluetoothMode(boolean enable)
    throws RemoteException;
}
