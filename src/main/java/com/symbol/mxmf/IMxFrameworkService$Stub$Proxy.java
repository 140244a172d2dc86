/*
 * Client-side proxy that turns each IMxFrameworkService call into a binder transaction on the
 * wrapped IBinder. Each method writes the interface token and its arguments into a pooled Parcel,
 * sends it under a fixed code, rethrows any exception the service reported, and reads back one
 * string. Codes 1, 2 and 3 and the order of arguments must match
 * IMxFrameworkService$Stub.onTransact, or the service reads the wrong fields.
 */
package com.symbol.mxmf;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * asInterface creates one of these when the binder belongs to another process, so every call here
 * crosses process boundaries.
 */
class IMxFrameworkService$Stub$Proxy implements IMxFrameworkService {
   private IBinder remote;

   IMxFrameworkService$Stub$Proxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public IBinder asBinder() {
      return this.remote;
   }

   /**
    * Same descriptor the stub attaches and enforces; if the strings differ, the service's
    * enforceInterface rejects every call.
    */
   public String getInterfaceDescriptor() {
      return "com.symbol.mxmf.IMxFrameworkService";
   }

   @Override
   public String processXML(String xml) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken("com.symbol.mxmf.IMxFrameworkService");
         data.writeString(xml);
         // Flags 0 makes this a two-way call, so it blocks until the service has written its
         // reply.
         this.remote.transact(1, data, reply, 0);
         // Must come before readString, because the stub writes an exception header ahead of the
         // result; this throws if the service reported one.
         reply.readException();
         result = reply.readString();
      } finally {
         // Recycling in finally returns both parcels to the pool even when transact or
         // readException throws.
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public String processXmlRequest(String xmlRequest, Map callBack) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken("com.symbol.mxmf.IMxFrameworkService");
         data.writeString(xmlRequest);
         // writeMap flattens the entries and the stub rebuilds them as a HashMap, so every value
         // must be a type Parcel can write.
         data.writeMap(callBack);
         this.remote.transact(2, data, reply, 0);
         reply.readException();
         result = reply.readString();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public String getValue(String key) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken("com.symbol.mxmf.IMxFrameworkService");
         data.writeString(key);
         this.remote.transact(3, data, reply, 0);
         reply.readException();
         result = reply.readString();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }
}
