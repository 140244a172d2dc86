/*
 * Tracks the binding to a ConnectToZDMService's service. On connection it stores a Messenger built
 * on the binder and opens bindLatch; on disconnection it clears the Messenger. Both callbacks log
 * under the ConnectToZDMService tag.
 */
package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.symbol.enterprisehomescreen.zdm.ConnectToZDMService;

public class ZdmServiceConnection implements ServiceConnection {
    public final ConnectToZDMService service;

    public ZdmServiceConnection(ConnectToZDMService service) {
        this.service = service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The Messenger is stored before the latch opens, so anything released by the latch
        // already finds it set.
        ConnectToZDMService.setMessenger(this.service, new Messenger(service));
        this.service.bindLatch.open();
        String tag = ConnectToZDMService.getTag();
        short key = (short) (MersenneTwister.nextInt() ^ 0x632a);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            GlyphMapper mapper = GlyphMapper.forChar(c);
            chars[n] = mapper.fromIndex(key + n + mapper.toIndex(c));
            n++;
        }
        Log.d(tag, new String(chars, 0, n));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ConnectToZDMService.setMessenger(this.service, null);
        Log.d(ConnectToZDMService.getTag(), IntegrityChecker.decodeTextReverse("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffa377)));
    }
}
