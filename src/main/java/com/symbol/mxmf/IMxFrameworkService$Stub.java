/*
 * Server-side base for IMxFrameworkService. A service subclasses it, implements the three methods,
 * and onTransact dispatches incoming transactions to them by code, writing each string result into
 * the reply. asInterface gives a caller either the local object, when caller and service share a
 * process, or a Proxy that marshals calls over the binder.
 */
package com.symbol.mxmf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IMxFrameworkService$Stub extends Binder implements IMxFrameworkService {
   /**
    * Returns null for a null binder. Otherwise queryLocalInterface finds the object the
    * constructor registered, so same-process callers skip parceling.
    */
   public static IMxFrameworkService asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.symbol.mxmf.IMxFrameworkService");
         return (IMxFrameworkService)(localInterface != null && localInterface instanceof IMxFrameworkService?(IMxFrameworkService)localInterface:new IMxFrameworkService$Stub$Proxy(binder));
      }
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String result;
      // Each case checks the token and then reads the arguments in exactly the order the Proxy
      // wrote them.
      switch(code) {
      case 1:
         // Throws SecurityException if the caller's interface token is not this descriptor.
         data.enforceInterface("com.symbol.mxmf.IMxFrameworkService");
         result = this.processXML(data.readString());
         // The no-exception header comes first, so the Proxy's readException sees success before
         // it reads the string.
         reply.writeNoException();
         reply.writeString(result);
         return true;
      case 2:
         data.enforceInterface("com.symbol.mxmf.IMxFrameworkService");
         // The map is read with this class's loader so that any custom parcelable values in it can
         // be resolved.
         result = this.processXmlRequest(data.readString(), data.readHashMap(this.getClass().getClassLoader()));
         reply.writeNoException();
         reply.writeString(result);
         return true;
      case 3:
         data.enforceInterface("com.symbol.mxmf.IMxFrameworkService");
         String value = this.getValue(data.readString());
         reply.writeNoException();
         reply.writeString(value);
         return true;
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
         reply.writeString("com.symbol.mxmf.IMxFrameworkService");
         return true;
      default:
         // Codes this interface doesn't define fall through to Binder's default handling.
         return super.onTransact(code, data, reply, flags);
      }
   }

   public IMxFrameworkService$Stub() {
      // Registers this object under the descriptor so that queryLocalInterface in asInterface can
      // find it in-process.
      this.attachInterface(this, "com.symbol.mxmf.IMxFrameworkService");
   }
}
