/*
 * Public holder pairing a ClientOperation and a BaseOperation over Marker7.
 */
package app.support;

public final class ApiCallbackPair {
    public ClientOperation<Marker7, ?> resultCallback;
    public BaseOperation<Marker7, ?> clientCallback;
}
