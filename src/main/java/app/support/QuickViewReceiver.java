/*
 * Relays every broadcast it receives to its SingleQuickViewActivity. It logs a decoded message
 * under the activity's log tag, then passes the intent to onBatteryChanged. No action is checked
 * here, so only the filter used at registration limits what arrives.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.symbol.enterprisehomescreen.SingleQuickViewActivity;

public class QuickViewReceiver extends BroadcastReceiver {
    public final SingleQuickViewActivity activity;

    public QuickViewReceiver(SingleQuickViewActivity activity) {
        super ();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = SingleQuickViewActivity.getLogTag(this.activity);
        short key = (short) (SeedOffset.get() ^ 0xffffd44b);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int c = reader.next();
            GlyphMapper mapper = GlyphMapper.forChar(c);
            int index = mapper.toIndex(c);
            short[] keys = KeyTable.KEYS;
            // Because + binds tighter than ^, the offset is keys[n % keys.length] XOR (2 * key +
            // n).
            chars[n] = mapper.fromIndex((keys[n % keys.length] ^ key + key + n) + index);
            n++;
        }
        Log.d(tag, new String(chars, 0, n));
        SingleQuickViewActivity.onBatteryChanged(this.activity, intent);
    }
}
