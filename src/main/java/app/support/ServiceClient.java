package app.support;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A client of a bound service, which creates the service interface from its binder.
 */
public interface ServiceClient<T extends IInterface> extends Marker7 {

    /**The action used to start the service
     * @return action string
     */
    String getStartServiceAction();

    T createServiceInterface(IBinder service);

    void setState(int state, T interfaceInstance);

    String getServiceDescriptor();
}
