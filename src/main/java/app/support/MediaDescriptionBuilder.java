/*
 * Fluent builder: each setter stores one field and returns this so calls can be chained, and build
 * passes all eight fields to a MediaDescriptionInfo. Fields that are never set stay null. build
 * reads the fields at the moment it is called, so setting a field after one build changes only
 * later builds.
 */
package app.support;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public final class MediaDescriptionBuilder {
    public String mediaId;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public Bitmap iconBitmap;
    public Uri iconUri;
    public Bundle extras;
    public Uri mediaUri;

    public MediaDescriptionBuilder setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public MediaDescriptionBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MediaDescriptionBuilder setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public MediaDescriptionBuilder setDescription(CharSequence description) {
        this.description = description;
        return this;
    }

    public MediaDescriptionBuilder setIconBitmap(Bitmap icon) {
        iconBitmap = icon;
        return this;
    }

    public MediaDescriptionBuilder setIconUri(Uri icon) {
        iconUri = icon;
        return this;
    }

    public MediaDescriptionBuilder setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public MediaDescriptionBuilder setMediaUri(Uri mediaUri) {
        this.mediaUri = mediaUri;
        return this;
    }

    public MediaDescriptionInfo build() {
        // The argument order must match the MediaDescriptionInfo constructor: id, title, subtitle,
        // description, icon bitmap, icon URI, extras, media URI. The two Uri values share a type,
        // so swapping them would still compile.
        return new MediaDescriptionInfo(mediaId, title, subtitle,
                description, iconBitmap, iconUri, extras, mediaUri);
    }
}
