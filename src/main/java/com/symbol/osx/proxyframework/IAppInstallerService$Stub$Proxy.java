/*
 * Client-side proxy for IAppInstallerService. installPackage and deletePackage each pack their
 * arguments into a Parcel, send it on the wrapped binder under codes 1 and 2, and then only check
 * the reply for a reported exception, since both return void. Observers travel as binder
 * references, which lets the service call back into the client. The order of fields written here
 * must match the reads in IAppInstallerService$Stub.onTransact.
 */
package com.symbol.osx.proxyframework;

import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver2;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IAppInstallerService$Stub$Proxy implements IAppInstallerService {
   private IBinder remote;

   IAppInstallerService$Stub$Proxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   @Override
   public void deletePackage(String packageName, IPackageDeleteObserver observer, int flags) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppInstallerService");
         data.writeString(packageName);
         IBinder observerBinder;
         // A null observer is sent as a null binder instead of failing on asBinder.
         if(observer != null) {
            observerBinder = observer.asBinder();
         } else {
            observerBinder = null;
         }

         data.writeStrongBinder(observerBinder);
         data.writeInt(flags);
         // Code 2 is deletion; the stub maps code 1 to installPackage.
         this.remote.transact(2, data, reply, 0);
         // Even though nothing is returned, this rethrows any exception the service reported.
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }

   }

   public String getInterfaceDescriptor() {
      return "com.symbol.osx.proxyframework.IAppInstallerService";
   }

   @Override
   public void installPackage(Uri packageURI, IPackageInstallObserver2 observer, int flags, String installerPackageName) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken("com.symbol.osx.proxyframework.IAppInstallerService");
         // A 0/1 presence flag goes ahead of the Uri so that null can be encoded. For example, a
         // null Uri writes only 0, and the stub then skips Uri.CREATOR.
         if(packageURI == null) {
            data.writeInt(0);
         } else {
            data.writeInt(1);
            packageURI.writeToParcel(data, 0);
         }

         IBinder observerBinder;
         if(observer != null) {
            observerBinder = observer.asBinder();
         } else {
            observerBinder = null;
         }

         data.writeStrongBinder(observerBinder);
         data.writeInt(flags);
         // Written last, after the flags, to match the order in which the stub reads.
         data.writeString(installerPackageName);
         this.remote.transact(1, data, reply, 0);
         reply.readException();
      } finally {
         // The finally recycles both parcels whether or not the transaction throws.
         reply.recycle();
         data.recycle();
      }

   }
}
