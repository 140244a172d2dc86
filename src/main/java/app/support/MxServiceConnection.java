/*
 * Android ServiceConnection that keeps the application's handle to the MX framework service up to
 * date. On connect it turns the raw binder into an IMxFrameworkService proxy, stores it on the
 * host through EhsApplication's static setter, then reads it back to decide between success and
 * failure logging. On disconnect it stores null. Each outcome is written to Logcat under the
 * application's tag and also passed to host.logMessage as a localized string resource. The host
 * must be non-null and outlive the binding.
 */
package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.symbol.enterprisehomescreen.R;
import com.symbol.mxmf.IMxFrameworkService;
import com.symbol.mxmf.IMxFrameworkService$Stub;

public class MxServiceConnection implements ServiceConnection {

    public final EhsApplication host;

    public MxServiceConnection(EhsApplication host) {
        this.host = host;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Stub.asInterface yields null for a null binder, which is why the stored value is read
        // back and null-checked below rather than assumed valid.
        EhsApplication.bindFrameworkService(host, IMxFrameworkService$Stub.asInterface(service));

        if (EhsApplication.getFrameworkService(host) != null) {
            String tag = EhsApplication.getLogTag();
            // Decode the log message
            short key = (short) (PrimaryKeySource.key() ^ 0xbe8);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                chars[length] = mapper.toCodePoint(mapper.toIndex(codePoint) - (key ^ length));
                length++;
            }
            // Two outputs per outcome: a debug Logcat line and a user-facing resource string
            // through the host.
            Log.d(tag, new String(chars, 0, length));
            host.logMessage(host.getString(R.string.ehs_mx_service_conn_success));
        } else {
            // Failure path: the binder did not produce a usable proxy, so the host keeps a null
            // service.
            Log.d(EhsApplication.getLogTag(), ReflectionHelper.decodeStringA("", (short) (ConstKeyV.key() ^ 0xffffe61f)));
            host.logMessage(host.getString(R.string.ehs_mx_service_conn_fail));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the stored proxy first keeps later callers from using a binder whose process
        // has gone away. It stays null until onServiceConnected runs again.
        EhsApplication.bindFrameworkService(host, null);
        String tag = EhsApplication.getLogTag();
        // Decode the log message
        short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffc120);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            chars[length] = mapper.toCodePoint(mapper.toIndex(codePoint) - (key + length));
            length++;
        }
        Log.d(tag, new String(chars, 0, length));
        host.logMessage(host.getString(R.string.ehs_mx_service_conn_disconnected));
    }
}
