/*
 * Collects the fields of a share request through chained setters, each of which stores its
 * argument and returns this. build() then creates a ShareIntentSender from the builder. The static
 * getters read each field from a given builder, and description and packageName are set only
 * through their public fields.
 */
package app.support;

import android.net.Uri;
import android.os.Bundle;

public class RequestBuilder {
    public String action;
    public String path;
    public String label;
    public String mimeType;
    public Uri uri;
    public Bundle extras;
    public String description;
    public String packageName;
    public String host;

    /**
     * Static readers take the builder as an argument so classes in this package can read its
     * fields.
     */
    public static Uri getUri(RequestBuilder builder) {
        return builder.uri;
    }

    public static String getMimeType(RequestBuilder builder) {
        return builder.mimeType;
    }

    public static String getAction(RequestBuilder builder) {
        return builder.action;
    }

    public static String getDescription(RequestBuilder builder) {
        return builder.description;
    }

    public static String getLabel(RequestBuilder builder) {
        return builder.label;
    }

    public static Bundle getExtras(RequestBuilder builder) {
        return builder.extras;
    }

    public static String getPackageName(RequestBuilder builder) {
        return builder.packageName;
    }

    public static String getHost(RequestBuilder builder) {
        return builder.host;
    }

    public static String getPath(RequestBuilder builder) {
        return builder.path;
    }

    public RequestBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public RequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public RequestBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public RequestBuilder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public RequestBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public RequestBuilder setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public RequestBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    /**
     * The builder itself, not a copy of its values, is handed to ShareIntentSender.
     */
    public ShareIntentSender build() {
        return new ShareIntentSender(this, null);
    }
}
