/*
 * Process-wide singleton that binds to a privileged service and hands out its IZebraPrivAPI
 * interface. getInstance stores the application context; getApi and unbind rely on it, so it must
 * be called first. getApi checks that a package is installed, starts the bind and polls until the
 * connection object created with this instance fills api. It throws if the package is absent or
 * api never arrives, and it blocks the calling thread while polling. unbind resets the state and
 * releases the connection.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

public class ZebraServiceBinder {
    public static ZebraServiceBinder INSTANCE;
    public static String TAG;
    public IZebraPrivAPI api = null;
    public boolean bound;
    public Context context;
    /**
     * The connection gets this instance; setApi and setBound store a value on a given instance and
     * return it.
     */
    public ServiceConnection connection = new ZebraServiceConnection(this);

    static {
        TAG = "";
        TAG = CryptoUtil.decodeText("", (short) (ConstKeyV.value() ^ -1785));
        INSTANCE = new ZebraServiceBinder();
    }

    public static IZebraPrivAPI setApi(ZebraServiceBinder zebraServiceBinder, IZebraPrivAPI iZebraPrivAPI) {
        zebraServiceBinder.api = iZebraPrivAPI;
        return iZebraPrivAPI;
    }

    public static boolean setBound(ZebraServiceBinder zebraServiceBinder, boolean z) {
        zebraServiceBinder.bound = z;
        return z;
    }

    public static ZebraServiceBinder getInstance(Context context) {
        ZebraServiceBinder zebraServiceBinder = INSTANCE;
        // Keeps the application context rather than the caller's, and each call overwrites the
        // previous one.
        zebraServiceBinder.context = context.getApplicationContext();
        return zebraServiceBinder;
    }

    public IZebraPrivAPI getApi() throws ConfigException, ValidationException {
        if (this.api == null) {
            // If the package is absent, the same resource string is logged and then thrown as
            // ConfigException.
            if (!PackageChecker.isPackageInstalled(this.context, ZipCrcChecker.decodeAddShift("", (short) (MersenneTwister.nextInt() ^ 10), (short) (MersenneTwister.nextInt() ^ 4151)))) {
                Context context = this.context;
                String TAG2 = TAG;
                Log.i(TAG2, context.getResources().getString(LayoutIds.SPLASH_LAYOUT));
                throw new ConfigException(this.context.getResources().getString(LayoutIds.SPLASH_LAYOUT));
            }
            bindToService();
            int i = 0;
            // Wait up to about three seconds for the service connection.
            while (this.api == null && i < 100) {
                try {
                    // An interrupted sleep does not count toward the 100 attempts, so the wait can
                    // run longer.
                    Thread.sleep(30L);
                    i++;
                } catch (InterruptedException e) {
                }
            }
            // Still null after polling means the service never connected; a ValidationException is
            // thrown with a message built below.
            if (this.api == null) {
                short nextInt = (short) (RandomSource2.nextInt() ^ (-3288));
                int[] iArr = new int["".length()];
                CharIterator charIterator = new CharIterator("");
                int i2 = 0;
                while (charIterator.hasNext()) {
                    int nextChar = charIterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    int mapOut = forCode.mapOut(nextChar);
                    short[] sArr = ConstantTable.table;
                    iArr[i2] = forCode.mapIn((sArr[i2 % sArr.length] ^ (nextInt + nextInt + i2)) + mapOut);
                    i2++;
                }
                throw new ValidationException(new String(iArr, 0, i2));
            }
        }
        return this.api;
    }

    private void bindToService() {
        short seed = (short) (RandomSource.nextSeed() ^ 6791);
        short seed2 = (short) (RandomSource.nextSeed() ^ 6030);
        int[] iArr = new int["".length()];
        CharIterator charIterator = new CharIterator("");
        int i = 0;
        while (charIterator.hasNext()) {
            int nextChar = charIterator.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            iArr[i] = forCode.mapIn((forCode.mapOut(nextChar) - (seed + i)) - seed2);
            i++;
        }
        String str = new String(iArr, 0, i);
        try {
            // The intent is limited to the Java package name of IZebraPrivAPI, and flag 1 is
            // Context.BIND_AUTO_CREATE. If an exception is thrown, bound keeps its old value and
            // getApi later times out.
            Intent intent = new Intent(str);
            intent.setPackage(IZebraPrivAPI.class.getPackage().getName());
            this.bound = this.context.bindService(intent, this.connection, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unbind() {
        try {
            // Runs only when both api and bound are set; the fields are cleared before
            // unbindService, so state is reset even if that call throws.
            if (this.api != null && this.bound) {
                this.api = null;
                this.bound = false;
                this.context.unbindService(this.connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
