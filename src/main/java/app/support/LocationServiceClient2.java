/*
 * Implements the hooks a GmsClientBase parent calls for a Play services location interface: the
 * service descriptor, the start action, the connection extras, binder conversion and a minimum
 * version. The client name given at construction goes into the extras. serviceHolder wraps this
 * client in a ClientWrapper and exposes it as a ServiceSupplier of zzao.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzap;

public class LocationServiceClient2 extends GmsClientBase {
  public final String clientName;
  
  /**
   * Initialized before the constructor body runs, so the wrapper receives this while clientName is
   * still null.
   */
  public final ServiceSupplier<zzao> serviceHolder = new ClientWrapper(this);
  
  public LocationServiceClient2(Context paramContext, Looper paramLooper, ConnectionCallbacks2 paramConnectionCallbacks2, OnConnectionFailedListener paramOnConnectionFailedListener, String paramString, ClientSettings paramClientSettings) {
    // The value 23, the settings and both callback objects go to the base class unchanged.
    super(paramContext, paramLooper, 23, paramClientSettings, paramConnectionCallbacks2, paramOnConnectionFailedListener);
    this.clientName = paramString;
  }
  
  public static void ensureConnected(LocationServiceClient2 paramClient) {
    paramClient.checkConnected();
  }
  
  @Override
  public String getServiceDescriptor() {
    return CryptoUtil.decodeString("", (short)(KeyProviderD2.getValue() ^ 0xFFFF9D82));
  }
  
  @Override
  public String getStartServiceAction() {
    return StringDecoder.decodeShifted("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xFFFFDF52), (short)(ShiftRegisterRandom.computeSeed() ^ 0xFFFFC1BE));
  }
  
  @Override
  public Bundle getExtras() {
    Bundle bundle = new Bundle();
    String str = this.clientName;
    short s1 = (short)(RandomSource2.nextInt() ^ 0xFFFFE91B);
    short s2 = (short)(RandomSource2.nextInt() ^ 0xFFFFEE4F);
    int[] codePoints = new int["".length()];
    StringCursor stringCursor = new StringCursor("");
    int b = 0;
    while (stringCursor.hasNext()) {
      int j = stringCursor.nextChar();
      CharacterHandler characterHandler = CharacterHandler.forCode(j);
      codePoints[b] = characterHandler.mapIn(characterHandler.mapOut(j) - (b * s2 ^ s1));
      b++;
    } 
    // The key is built from constant data by per-character mapping. The value is the client name,
    // which may be null.
    bundle.putString(new String(codePoints, 0, b), str);
    return bundle;
  }
  
  @Override
  public IInterface createServiceInterface(IBinder paramIBinder) {
    if (paramIBinder == null)
      return null; 
    IInterface iInterface = paramIBinder.queryLocalInterface(IntegrityChecker.decodeTextTable("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xFFFFC519)));
    // queryLocalInterface returns the object directly when the service runs in the same process.
    // Otherwise the raw binder is wrapped in a zzap proxy.
    return (iInterface instanceof zzao) ? (zzao)iInterface : new zzap(paramIBinder);
  }
  
  @Override
  public int getMinApkVersion() {
    return 11925000;
  }
}
