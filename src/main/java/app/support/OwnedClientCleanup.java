/*
 * Task step that clears the account accessor of the client owned by the ConnectionManager3 by
 * updating it with null. The client given here goes to TaskGuard.
 */
package app.support;

public final class OwnedClientCleanup extends TaskGuard {
    public final ConnectionManager3 owner2;

    public OwnedClientCleanup(ConnectionManager3 connectionManager3, ApiClient2 client) {
        super(client);
        this.owner2 = connectionManager3;
    }

    @Override
    public final void perform() {
        ConnectionManager3.getClient(this.owner2).accountAccessor.update(null);
    }
}
