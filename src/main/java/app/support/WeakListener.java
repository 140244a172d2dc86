/*
 * Forwards platform controller callbacks to a MediaControllerCallback held only through a
 * WeakReference, so this adapter never keeps the listener alive. Each method fetches the listener
 * and does nothing once it has been collected. Several methods wrap raw platform objects into app
 * types before passing them on. Session events and playback-info changes are also filtered by the
 * listener's stubCallback field.
 */
package app.support;

import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;

public class WeakListener implements ControllerCallback {

    /**
     * Once nothing else references the listener, the garbage collector clears this reference and
     * every callback becomes a no-op.
     */
    public final WeakReference<MediaControllerCallback> listenerRef;

    public WeakListener(MediaControllerCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onSessionDestroyed() {
        MediaControllerCallback listener = this.listenerRef.get();
        if (listener != null) {
            listener.onSessionDestroyed();
        }
    }

    @Override
    public void onSessionEvent(String event, Bundle extras) {
        MediaControllerCallback listener = this.listenerRef.get();
        // When stubCallback is set, events pass only on API 23 or later. When it is null, events
        // always pass.
        if (listener != null && (listener.stubCallback == null || Build.VERSION.SDK_INT >= 23)) {
            listener.onSessionEvent(event, extras);
        }
    }

    @Override
    public void onPlaybackInfoChanged(Object playbackInfo) {
        MediaControllerCallback listener = this.listenerRef.get();
        // Skipped whenever stubCallback is set, regardless of API level.
        if (listener != null && listener.stubCallback == null) {
            listener.onPlaybackInfoChanged(MediaStateSnapshot.fromPlatform(playbackInfo));
        }
    }

    @Override
    public void onPlaybackStateChanged(Object state) {
        MediaControllerCallback listener = this.listenerRef.get();
        if (listener != null) {
            // The raw state object is wrapped with ParcelableBundle.wrap before delivery.
            listener.onPlaybackStateChanged(ParcelableBundle.wrap(state));
        }
    }

    @Override
    public void onQueueChanged(List<?> queue) {
        MediaControllerCallback listener = this.listenerRef.get();
        if (listener != null) {
            // The raw queue list is converted with ParcelData.fromList before delivery.
            listener.onQueueChanged(ParcelData.fromList(queue));
        }
    }

    @Override
    public void onQueueTitleChanged(CharSequence title) {
        MediaControllerCallback listener = this.listenerRef.get();
        if (listener != null) {
            listener.onQueueTitleChanged(title);
        }
    }

    @Override
    public void onExtrasChanged(Bundle extras) {
        MediaControllerCallback listener = this.listenerRef.get();
        if (listener != null) {
            listener.onExtrasChanged(extras);
        }
    }

    @Override
    public void onMetadataChanged(int titleResId, int subtitleResId, int descriptionResId, int iconResId, int iconUriResId) {
        MediaControllerCallback listener = this.listenerRef.get();
        if (listener != null) {
            // Packs the five ids into one FiveIntHolder in argument order.
            listener.onMetadataChanged(new FiveIntHolder(titleResId, subtitleResId, descriptionResId, iconResId, iconUriResId));
        }
    }
}
