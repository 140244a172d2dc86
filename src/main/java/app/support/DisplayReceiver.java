/*
 * Broadcast receiver that writes a debug line under the display's log tag for each intent it
 * receives, then hands that intent to SingleQuickViewActivitySmallDisplay.handleBatteryIntent for
 * the same display. The receiver keeps no state of its own besides the display it was built for.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.symbol.enterprisehomescreen.SingleQuickViewActivitySmallDisplay;

public class DisplayReceiver extends BroadcastReceiver {

    public final SingleQuickViewActivitySmallDisplay display;

    public DisplayReceiver(SingleQuickViewActivitySmallDisplay display) {
        this.display = display;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = SingleQuickViewActivitySmallDisplay.getLogTag(display);
        // decode the log message
        short word0 = (short) (KeyProviderA.next() ^ 0x1b1c);
        short word1 = (short) (KeyProviderA.next() ^ 0x17ae);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            // Each character is shifted down by word0 plus its index and up by word1 to build the
            // log text.
            codes[i] = handler.mapIn(handler.mapOut(c) - (word0 + i) + word1);
            i++;
        }
        Log.d(tag, new String(codes, 0, i));
        SingleQuickViewActivitySmallDisplay.handleBatteryIntent(display, intent);
    }
}
