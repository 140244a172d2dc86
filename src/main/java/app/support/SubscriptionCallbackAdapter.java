/*
 * Adapts MediaBrowser subscription callbacks to an EventListener: loaded children go to
 * onCommandWithArgs with the parent id and list, errors to onCommand with only the parent id.
 */
package app.support;

import android.media.browse.MediaBrowser;

import java.util.List;

public class SubscriptionCallbackAdapter<T extends EventListener> extends MediaBrowser.SubscriptionCallback {

    public final T delegate;

    public SubscriptionCallbackAdapter(T delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
        delegate.onCommandWithArgs(parentId, children);
    }

    @Override
    public void onError(String parentId) {
        delegate.onCommand(parentId);
    }
}
