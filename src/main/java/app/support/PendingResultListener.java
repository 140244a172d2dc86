/*
 * Declares one callback that receives a ServiceStatus when a result is ready.
 */
package app.support;

public interface PendingResultListener {
  void onResultReady(ServiceStatus result);
}
