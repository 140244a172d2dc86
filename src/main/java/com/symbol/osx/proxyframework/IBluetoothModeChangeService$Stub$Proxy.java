/*
 * Client-side proxy for IBluetoothModeChangeService. Each method sends a transaction on the
 * wrapped binder and decodes the int in the reply as a boolean, where zero means false.
 * setBluetoothMode uses code 1 and sends its flag as an int; getBluetoothStatus uses code 2 and
 * sends no arguments. The labeled block lets the method leave the try, with the finally recycling
 * both parcels, and then return false or true outside it.
 */
package com.symbol.osx.proxyframework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class IBluetoothModeChangeService$Stub$Proxy implements IBluetoothModeChangeService {
   private IBinder remote;

   IBluetoothModeChangeService$Stub$Proxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   @Override
   public boolean getBluetoothStatus() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      // leaving the block early means the remote side returned false
      replyFalse: {
         try {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.IBluetoothModeChangeService");
            // Two-way call under code 2 with only the token in the request; it blocks until the
            // reply is written.
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            // Any nonzero value counts as true. A reply of 1 skips the break and returns true; a
            // reply of 0 breaks out and returns false.
            if(reply.readInt() == 0) {
               break replyFalse;
            }
         } finally {
            // The break runs this finally first, so both parcels are recycled on either result and
            // when an exception is thrown.
            reply.recycle();
            data.recycle();
         }

         result = true;
         return result;
      }

      result = false;
      return result;
   }

   public String getInterfaceDescriptor() {
      return "com.symbol.osx.proxyframework.IBluetoothModeChangeService";
   }

   @Override
   public boolean setBluetoothMode(boolean enable) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      // leaving the block early means the remote side returned false
      replyFalse: {
         try {
            data.writeInterfaceToken("com.symbol.osx.proxyframework.IBluetoothModeChangeService");
            // The boolean goes over the wire as the int 1 or 0, because the stub reads an int and
            // tests it against zero.
            byte enableFlag;
            if(enable) {
               enableFlag = 1;
            } else {
               enableFlag = 0;
            }

            data.writeInt(enableFlag);
            // Code 1 selects setBluetoothMode in the stub's dispatch.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            if(reply.readInt() == 0) {
               break replyFalse;
            }
         } finally {
            reply.recycle();
            data.recycle();
         }

         result = true;
         return result;
      }

      result = false;
      return result;
   }
}
