/*
 * Declares install and delete calls, which the Stub dispatches and the Proxy marshals as codes 1
 * and 2. Both return nothing, so any outcome reaches the caller only through the observer argument
 * or a thrown exception.
 */
package com.symbol.osx.proxyframework;

import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver2;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAppInstallerService extends IInterface
{
    abstract void installPackage(Uri packageURI, IPackageInstallObserver2 observer, int flags, String installerPackageName) throws RemoteException;
    abstract void deletePackage(String packageName, IPackageDeleteObserver observer, int flags) throws RemoteException;
}
