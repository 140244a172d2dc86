/*
 * Deprecated interface with two schedule methods that take a controller and a LocationCallback and
 * return PendingResult<ServiceStatus>; the second also takes a request config.
 */
package app.support;

@Deprecated
public interface TaskScheduler {

  PendingResult<ServiceStatus> schedule(AbstractController name,
                                        LocationCallback callback);

  PendingResult<ServiceStatus> scheduleWithOptions(AbstractController name,
                                           LocationRequestConfig request, LocationCallback callback);
}
