/*
 * Server-side base for IAppInstallerService. A subclass implements installPackage and
 * deletePackage, and onTransact decodes each incoming Parcel into their arguments, turning
 * observer binders back into callable interfaces. asInterface gives same-process callers the local
 * object and all others a Proxy. The descriptor attached in the constructor is what both that
 * lookup and the token check on each call depend on.
 */
package com.symbol.osx.proxyframework;

import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver2;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IAppInstallerService$Stub extends Binder implements IAppInstallerService {
   /**
    * Returns null for a null binder, the local object when one was registered under this
    * descriptor, and a new Proxy otherwise.
    */
   public static IAppInstallerService asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.symbol.osx.proxyframework.IAppInstallerService");
         return (IAppInstallerService)(localInterface != null && localInterface instanceof IAppInstallerService?(IAppInstallerService)localInterface:new IAppInstallerService$Stub$Proxy(binder));
      }
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch(code) {
      case 1:
         // Rejects the call with SecurityException if the caller's token is not this descriptor.
         data.enforceInterface("com.symbol.osx.proxyframework.IAppInstallerService");
         Uri packageURI;
         // A zero flag means the client passed a null Uri; any other value means Uri data follows
         // and is read with Uri.CREATOR.
         if(data.readInt() != 0) {
            packageURI = (Uri)Uri.CREATOR.createFromParcel(data);
         } else {
            packageURI = null;
         }

         // Rebuilds the observer from the binder reference, so the implementation's callbacks go
         // back to the client's process.
         IPackageInstallObserver2 installObserver = IPackageInstallObserver2.Stub.asInterface(data.readStrongBinder());
         int installFlags = data.readInt();
         String installerPackageName = data.readString();
         this.installPackage(packageURI, installObserver, installFlags, installerPackageName);
         // A void result still needs this header so that the Proxy's readException sees success.
         reply.writeNoException();
         return true;
      case 2:
         data.enforceInterface("com.symbol.osx.proxyframework.IAppInstallerService");
         String packageName = data.readString();
         // Read order is name, observer, then flags, mirroring what the Proxy's deletePackage
         // writes.
         IPackageDeleteObserver deleteObserver = IPackageDeleteObserver.Stub.asInterface(data.readStrongBinder());
         int deleteFlags = data.readInt();
         this.deletePackage(packageName, deleteObserver, deleteFlags);
         reply.writeNoException();
         return true;
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
         reply.writeString("com.symbol.osx.proxyframework.IAppInstallerService");
         return true;
      default:
         // Codes this interface doesn't define go to Binder's default handling.
         return super.onTransact(code, data, reply, flags);
      }
   }

   public IAppInstallerService$Stub() {
      // Registers this object so that queryLocalInterface finds it for callers in the same
      // process.
      this.attachInterface(this, "com.symbol.osx.proxyframework.IAppInstallerService");
   }
}
