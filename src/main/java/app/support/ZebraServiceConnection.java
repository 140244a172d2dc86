/*
 * Keeps a ZebraServiceBinder's API reference in step with the service binding. On connect it
 * stores the binder as an IZebraPrivAPI; on disconnect it clears that reference and marks the
 * owner unbound.
 */
package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

public class ZebraServiceConnection implements ServiceConnection
{
  public final ZebraServiceBinder owner;

  public ZebraServiceConnection(ZebraServiceBinder paramZebraServiceBinder)
  {
    this.owner = paramZebraServiceBinder;
  }

  @Override
  public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder) {
    // Stub.asInterface returns the local object when the service runs in the same process, and
    // otherwise a proxy over the binder.
    ZebraServiceBinder.setApi(this.owner, IZebraPrivAPI.Stub.asInterface(paramIBinder));
  }

  @Override
  public void onServiceDisconnected(ComponentName paramComponentName) {
    ZebraServiceBinder.setApi(this.owner, null);
    ZebraServiceBinder.setBound(this.owner, false);
  }
}
