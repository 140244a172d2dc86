/*
 * When the work finishes, posts an OwnerStopRunnable to the main handler of the connection's
 * owner, so that the follow-up runs on the main thread.
 */
package app.support;

public final class MainThreadPoster implements Callback {

    public final ClientConnection owner;
    
    public MainThreadPoster(ClientConnection client) {
      owner = client;
      
    }

    @Override
    public final void onFinished() {
    	MessageHub.getMainHandler(owner.owner).post(
          new OwnerStopRunnable(this)
          );
    }

}
