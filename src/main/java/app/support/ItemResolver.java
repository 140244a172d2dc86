/*
 * Abstract remote call handler that decides whether it accepts a client connection and lists the
 * client keys it resolves for one.
 */
package app.support;

public abstract class ItemResolver extends RemoteCallHandler {
    public ItemResolver(int i) {
      super(i);
    }

    public abstract ClientKey2[] resolveItems(ClientConnection<?> connection);

    public abstract boolean accepts(ClientConnection<?> connection);
}
