/*
 * Callback contract that reports either an error message or a ParcelableToken.
 */
package app.support;

public abstract class ResponseHandler {
    public abstract void onError(String str);

    public abstract void onSuccess(ParcelableToken parcelableToken);
}
