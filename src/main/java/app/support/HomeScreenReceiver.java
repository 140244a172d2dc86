/*
 * Broadcast receiver tied to a HomeScreenActivity that logs the action of every broadcast and
 * reacts to two specific actions. The first only writes a decoded log line. The second logs
 * progress around three activity calls made in a fixed order: reloading icons, applying
 * configuration, then updating the toolbar.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class HomeScreenReceiver extends BroadcastReceiver {

    /**
     * Activity whose tag labels every log line and whose refresh methods are driven by the second
     * action.
     */
    public final HomeScreenActivity activity;
    public HomeScreenReceiver(HomeScreenActivity c){
        super();
        this.activity=c;
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d(HomeScreenActivity.getTag(this.activity), intent.getAction());
        if (intent.getAction().equals(StringPool.unmask("", (short) (NameMask.value() ^ 0x27ff)))) {
            String tag = HomeScreenActivity.getTag(this.activity);
            short key = (short) (LogMask.value() ^ 0xffffd69f);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                GlyphCodec codec = GlyphCodec.of(c);
                // Each code is lowered by three times the key plus its index.
                codes[n] = codec.fromCode(codec.toCode(c) - (key + key + key + n));
                n++;
            }
            Log.d(tag, new String(codes, 0, n));
        }
        // This is a separate if, not an else branch, so both checks run for every broadcast.
        if (intent.getAction().equals(StringVault.decode("", (short) (KeyMask.value() ^ 0x4bb2)))) {
            Log.d(HomeScreenActivity.getTag(this.activity), StringBank.decode("", (short) (LineMask.value() ^ 0x56be)));
            String tag = HomeScreenActivity.getTag(this.activity);
            short key = (short) (CodeMask.value() ^ 0xffffa789);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                GlyphCodec codec = GlyphCodec.of(c);
                int code = codec.toCode(c);
                short[] shifts = ShiftTable.values;
                // The shift per position combines a value cycled from ShiftTable by index with key
                // plus index. Because + binds tighter than ^, the table value is XORed with (key +
                // n).
                codes[n] = codec.fromCode(code - (shifts[n % shifts.length] ^ key + n));
                n++;
            }
            Log.d(tag, new String(codes, 0, n));
            // Icons are reloaded before configuration is applied and the toolbar is updated, with
            // a log line between each step.
            this.activity.loadIcons();
            Log.d(HomeScreenActivity.getTag(this.activity), StringSource.unmask("", (short) (CodeMask.value() ^ 0xffffdce5), (short) (CodeMask.value() ^ 0xfffffc52)));
            HomeScreenActivity.callApplyConfig(this.activity);
            Log.d(HomeScreenActivity.getTag(this.activity), StringStore.unmask("", (short) (ShiftMask.value() ^ 0xffff9775), (short) (ShiftMask.value() ^ 0xffff948b)));
            HomeScreenActivity.callUpdateToolbar(this.activity);
        }

    }

}
