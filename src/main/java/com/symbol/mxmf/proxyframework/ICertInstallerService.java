/*
 * Binder interface for a certificate store keyed by string alias, covering installing
 * certificates, CA certificates, client certificates, PKCS#12 bundles and private keys, then
 * listing, renaming, checking, reading and removing them. The same alias string links the install,
 * lookup and removal calls. Every method can throw RemoteException, so callers must handle a
 * failed remote call.
 */
package com.symbol.mxmf.proxyframework;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ICertInstallerService extends IInterface {
    byte[] encryptWithAlias(byte[] data, String alias) throws RemoteException;

    boolean storeCertificate(String alias, byte[] certData) throws RemoteException;

    int getCertificateCount() throws RemoteException;

    boolean renameCertificate(String oldAlias, String newAlias) throws RemoteException;

    byte[] getCertificateData(String alias, String format) throws RemoteException;

    boolean removeCertificate(String alias) throws RemoteException;

    List<String> listCertificateAliases() throws RemoteException;

    boolean hasCertificate(String alias) throws RemoteException;

    boolean isCaCertificate(String alias) throws RemoteException;

    int installPkcs12Certificate(byte[] certData, String password, String alias, String format) throws RemoteException;

    boolean isPrivateKeyPresent(String alias) throws RemoteException;

    boolean isCertificateValid(String alias) throws RemoteException;

    /**
     * Unlike listCertificateAliases, this takes a store type string to select which store to list.
     */
    List<String> listCertificatesInStore(String storeType) throws RemoteException;

    int installCaCertificate(byte[] certData, String alias, String format) throws RemoteException;

    boolean installPrivateKey(String alias, byte[] keyData, String keyType) throws RemoteException;

    /**
     * Reads back key bytes for an alias, the counterpart of installPrivateKey.
     */
    byte[] getPrivateKey(String alias) throws RemoteException;

    int installClientCertificate(byte[] certData, String alias, String format) throws RemoteException;

    int getCertificateStatus(String alias) throws RemoteException;

    int getServiceVersion() throws RemoteException;
}
