/*
 * Interface whose implementations return a SyncEntry from getGoogleSignInAccount.
 */
package app.support;

public interface SignInAccountProvider extends MarkerInterface {
    SyncEntry getGoogleSignInAccount();
}
