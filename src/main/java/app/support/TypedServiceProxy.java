/*
 * GmsClientBase subclass that forwards the start action, service descriptor, binder-to-interface
 * conversion and state changes to the ServiceClient in helper. The minimum APK version comes from
 * the parent. helper must be assigned before any of these forwarding calls, or they throw
 * NullPointerException.
 */
package app.support;

import android.os.IBinder;
import android.os.IInterface;

public class TypedServiceProxy<T extends IInterface> extends GmsClientBase<T> {

    public ServiceClient<T> helper;

    public ServiceClient<T> getHelper() {
      return helper;
    }

    @Override
    public String getStartServiceAction() {
        return helper.getStartServiceAction();
    }

    @Override
    public int getMinApkVersion(){
        return super.getMinApkVersion();
    }

    @Override
    public T createServiceInterface(IBinder binder) {
        return helper.createServiceInterface(binder);
    }

    @Override
    public String getServiceDescriptor() {
        return helper.getServiceDescriptor();
    }

    @Override
    public void setState(int state, T t) {
        helper.setState(state, t);
    }

    protected TypedServiceProxy() {
        // Passes null and 0 for every parent argument.
        super(null, null, 0, null, null, null);
    }
}
