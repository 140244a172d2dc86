/*
 * Declares three calls, each taking a string and returning a string, which the Stub dispatches and
 * the Proxy marshals as transaction codes 1, 2 and 3.
 */
package com.symbol.mxmf;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface IMxFrameworkService extends IInterface
{
    String processXML(String Xmlstring) throws RemoteException;
    String processXmlRequest(String xmlRequest, Map callBack) throws RemoteException;
    String getValue(String key) throws RemoteException;
}
