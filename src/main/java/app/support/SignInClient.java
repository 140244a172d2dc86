/*
 * Extends ServiceClient2 with sign-in operations: connecting, disconnecting, receiving a sign-in
 * response, and signing in through an account accessor.
 */
package app.support;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.zad;

public interface SignInClient extends ServiceClient2 {
    void connect();

    void disconnect2();

    void handleSignInResponse(zad response);

    void signInWith(IAccountAccessor accountAccessor, boolean flag);
}
