/*
 * Callback contract that reports either an account accessor with its scopes, or a failure as an
 * OperationStatus.
 */
package app.support;

import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;
import com.google.android.gms.common.api.Scope;

public interface ConnectionListener2 {

    void onAccountReady(IAccountAccessor accountData, Set<Scope> scopes);

    void onError(OperationStatus status);

}
