/*
 * Interface for a service client, with no code of its own. It covers binder and intent accessors,
 * connection and readiness queries, and account and Play services requirements. It also covers
 * feature and minimum APK version reporting, callback registration, disconnect and a dump hook,
 * and it extends Marker7.
 */
package app.support;

import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;
import com.google.android.gms.common.api.Scope;

public interface ServiceClient2 extends Marker7 {
    void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter writer, String[] args);

    void registerCallbacks(EventListener2 listener);

    IBinder getBinder();

    void setPendingCallback(Callback callback);

    boolean requiresAccount();

    void connectWithAccessor(IAccountAccessor accountAccessor, Set<Scope> listeners);

    boolean isConnected();

    String getServiceDescriptor();

    boolean requiresGooglePlayServices();

    ClientKey2[] getAvailableFeatures();

    Intent getServiceIntent();

    boolean isReady();

    boolean needsRetry();

    void disconnect();

    int getMinApkVersion();
}
