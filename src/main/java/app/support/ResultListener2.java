/*
 * Callback interface that receives one ApiRequest result through onResult.
 */
package app.support;

public interface ResultListener2 {
    void onResult(ApiRequest<?> result);
}
