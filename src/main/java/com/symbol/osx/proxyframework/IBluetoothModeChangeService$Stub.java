/*
 * Server-side base for IBluetoothModeChangeService. A subclass implements setBluetoothMode and
 * getBluetoothStatus, and onTransact converts between the int-encoded booleans on the wire and
 * Java booleans, for both the request and the reply. asInterface returns the local object for
 * same-process callers and a Proxy otherwise, using the descriptor attached in the constructor.
 */
package com.symbol.osx.proxyframework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IBluetoothModeChangeService$Stub extends Binder implements IBluetoothModeChangeService {
   /**
    * Returns null for a null binder, the registered local object when there is one, and a new
    * Proxy otherwise.
    */
   public static IBluetoothModeChangeService asInterface(IBinder binder) {
      if(binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.symbol.osx.proxyframework.IBluetoothModeChangeService");
         return (IBluetoothModeChangeService)(localInterface != null && localInterface instanceof IBluetoothModeChangeService?(IBluetoothModeChangeService)localInterface:new IBluetoothModeChangeService$Stub$Proxy(binder));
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
         // Throws SecurityException if the caller's token is not this descriptor.
         data.enforceInterface("com.symbol.osx.proxyframework.IBluetoothModeChangeService");
         boolean enable;
         // Any nonzero int means enable. This matches the Proxy, which writes 1 or 0.
         if(data.readInt() != 0) {
            enable = true;
         } else {
            enable = false;
         }

         boolean modeResult = this.setBluetoothMode(enable);
         // The exception header must come before the int, because the Proxy calls readException
         // before readInt.
         reply.writeNoException();
         byte modeFlag;
         if(modeResult) {
            modeFlag = 1;
         } else {
            modeFlag = 0;
         }

         // Sends the result as 1 or 0; the Proxy returns true for any nonzero value.
         reply.writeInt(modeFlag);
         return true;
      case 2:
         data.enforceInterface("com.symbol.osx.proxyframework.IBluetoothModeChangeService");
         // Code 2 carries no arguments beyond the token, so the status getter is called directly.
         boolean bluetoothStatus = this.getBluetoothStatus();
         reply.writeNoException();
         byte statusFlag;
         if(bluetoothStatus) {
            statusFlag = 1;
         } else {
            statusFlag = 0;
         }

         reply.writeInt(statusFlag);
         return true;
      // IBinder.INTERFACE_TRANSACTION
      case 1598968902:
         reply.writeString("com.symbol.osx.proxyframework.IBluetoothModeChangeService");
         return true;
      default:
         // Codes this interface doesn't define fall through to Binder's default handling.
         return super.onTransact(code, data, reply, flags);
      }
   }

   public IBluetoothModeChangeService$Stub() {
      // Registers this object under the descriptor so that asInterface can return it without a
      // proxy in the same process.
      this.attachInterface(this, "com.symbol.osx.proxyframework.IBluetoothModeChangeService");
   }
}
