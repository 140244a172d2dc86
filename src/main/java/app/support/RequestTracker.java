/*
 * Keeps a weakly keyed, synchronized set of in-flight ApiRequest objects, so a request nothing
 * else references drops out of tracking by itself. run adds a request and points it at the shared
 * ClientRemovalListener; releaseAll detaches every request, handing those with a result id to a
 * BinderDeathRecipient tied to their client's service binder; stopAll marks each with
 * placeholderKey. Both bulk methods loop over a toArray snapshot, so the set can change during the
 * loop without a ConcurrentModificationException.
 */
package app.support;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {

  /** Tracked requests. */
  public final Set<ApiRequest<?>> activeRequests =
      Collections.synchronizedSet(Collections.<ApiRequest<?>>newSetFromMap(
          new WeakHashMap<ApiRequest<?>, Boolean>()));

  /** A map of clients, for request cleanup. */
  public final Map<ApiKey<?>, ClientApi> connections;

  /**
   * Status with code 8 that stopAll applies to every tracked request; built once in the static
   * block below.
   */
  public static final ServiceStatus placeholderKey;

  /**
   * Zero-length array passed to toArray only to fix the element type of the snapshot.
   */
  public static final ApiRequest<?>[] EMPTY_REQUESTS;

  static {
    short base = (short) (SaltSeed.value() ^ 0xffff8c03);
    short step = (short) (SaltSeed.value() ^ 0xffffe5f0);
    int[] codePoints = new int["".length()];
    CharIterator chars = new CharIterator("");
    int count = 0;
    while (chars.hasNext()) {
      int codePoint = chars.next();
      CharCodec codec = CharCodec.forChar(codePoint);
      int charIndex = codec.toIndex(codePoint);
      short[] keys = KeyTable.KEY;
      codePoints[count] = codec.fromIndex(charIndex - (keys[count % keys.length] ^ count * step + base));
      count++;
    }
    placeholderKey = new ServiceStatus(8, new String(codePoints, 0, count));
    EMPTY_REQUESTS = new ApiRequest<?>[0];
  }

  public RequestTracker(Map<ApiKey<?>, ClientApi> connections) {
    this.connections = connections;
  }

  /**
   * Starts tracking the given request.
   */
  public final void run(ApiRequest<? extends ConfigProvider> request) {
    activeRequests.add(request);
    request.setCallback(callback);
  }

  /**
   * Detaches every tracked request. Requests with a result id are bound to the death of
   * their client's service binder, or cancelled when it is gone, and stop being tracked.
   */
  public final void releaseAll() {
    // Requests without a result id lose their callback but stay tracked unless they are already
    // finished.
    for (ApiRequest<?> request : activeRequests.toArray(EMPTY_REQUESTS)) {
      request.setCallback(null);
      if (request.getResultId() == null) {
        if (request.isFinished()) {
          activeRequests.remove(request);
        }
      } else {
        request.setResultCallback(null);
        // Requires the request to be an ApiMethodRequest whose client key is present in
        // connections; otherwise this line throws.
        IBinder binder = connections.get(((ApiMethodRequest) request).getClientKey()).getServiceBinder();
        // A ready request gets the recipient as its callback without linking; a live binder is
        // linked so its death reaches the recipient, and a failed link, a null binder or a dead
        // binder cancels the request instead.
        if (request.isReady()) {
          request.setCallback(new BinderDeathRecipient(request, null, binder, null));
        } else if (binder != null && binder.isBinderAlive()) {
          BinderDeathRecipient recipient = new BinderDeathRecipient(request, null, binder, null);
          request.setCallback(recipient);
          try {
            binder.linkToDeath(recipient, 0);
          } catch (RemoteException e) {
            request.cancel();
            ((ResultStore) null).remove(request.getResultId());
          }
        } else {
          request.setCallback(null);
          request.cancel();
          ((ResultStore) null).remove(request.getResultId());
        }
        activeRequests.remove(request);
      }
    }
  }

  /**
   * Applies {@link #placeholderKey} to every tracked request.
   */
  public final void stopAll() {
    ApiRequest<?>[] requests = activeRequests.toArray(EMPTY_REQUESTS);

    for (ApiRequest<?> request : requests) {
      request.markCancelled(placeholderKey);
    }
  }

  /**
   * Field initializers run before the constructor body, so this listener exists before run can
   * first be called.
   */
  public final ResultListener callback = new ClientRemovalListener(this);
}
