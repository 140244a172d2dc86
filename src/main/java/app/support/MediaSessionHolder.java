package app.support;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.IMediaSession;

/**
 * Media Session Holder
 */
public final class MediaSessionHolder implements Parcelable {
    public static final Parcelable.Creator<MediaSessionHolder> CREATOR = new ObjectHolderCreator();

    public final Object object;
    public IMediaSession session;

    public MediaSessionHolder(Object mediaSession) {
        this(mediaSession, null, null);
    }

    /**
     * Create a new instance with a {@code mediaSession} and {@link IMediaSession}.
     * {@code mediaSession} should be one of the following:
     * <ul>
     * <li>{@link android.media.session.MediaSession.Token} for API 21+</li>
     * <li>{@link IBinder} below API 21
     * </ul>
     */
    public MediaSessionHolder(Object mediaSession, IMediaSession iSession) {
        this(mediaSession, iSession, null);
    }

    public MediaSessionHolder(Object mediaSession, IMediaSession iSession, Bundle extras) {
        object = mediaSession;
        this.session = iSession;
    }

    /**
     * Wrap a framework {@link android.media.session.MediaSession.Token} to this
     * instance. It returns {@link MediaSessionHolder} for API 21+,
     * <code>null</code> below API 21 or for a <code>null</code> token.
     *
     * @return A MediaSessionHolder instance.
     */
    public static MediaSessionHolder wrap(Object mediaSession) {
        return wrapWithSession(mediaSession, null);
    }

    public static MediaSessionHolder wrapWithSession(Object mediaSession,
            IMediaSession iSession) {
        if (mediaSession == null || Build.VERSION.SDK_INT < 21) {
            return null;
        }
        MediaTokenChecker.requireMediaToken(mediaSession);
        return new MediaSessionHolder(mediaSession, iSession);
    }

    public void handleExtras(Bundle extras) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Build.VERSION.SDK_INT >= 21) {
            dest.writeParcelable((Parcelable) object, flags);
        } else {
            dest.writeStrongBinder((IBinder) object);
        }
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSessionHolder)) {
            return false;
        }
        MediaSessionHolder other = (MediaSessionHolder) obj;
        if (object == null) {
            return other.object == null;
        }
        if (other.object == null) {
            return false;
        }
        return object.equals(other.object);
    }

    /**
     * Get the {@link android.media.session.MediaSession.Token} wrapped by this instance.
     *
     * @return The {@link android.media.session.MediaSession.Token} contained in this
     *         instance.
     */
    public Object getObject() {
        return object;
    }

    public IMediaSession getSession() {
        return session;
    }

    public void setSession(IMediaSession iSession) {
        this.session = iSession;
    }
}
