package app.support;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface ConnectionListener2 {

    void onAccountReady(IAccountAccessor accountData, Set<ConnectionListenerSet> scopes);

    void onError(OperationStatus status);

}
