/*
 * Blocks a background thread, checking every five seconds, until the application's service is
 * bound or the waiting activity is destroyed. Once the service is bound, it logs, clears the
 * static EhsApplication.locked flag, saves status with false, finishes the activity's target
 * activity if one is set, and exits. If the waiting activity is destroyed first, the loop ends
 * without any of those steps.
 */
package app.support;

import android.app.Activity;
import android.util.Log;

import com.symbol.enterprisehomescreen.DummyMxWaitingActivity;

public class WaitForConnectionTask implements Runnable {
    public final DummyMxWaitingActivity activity;

    public WaitForConnectionTask (DummyMxWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Logs an entry message under the activity's log tag before the wait begins.
        String tag = DummyMxWaitingActivity.getLogTag(this.activity);
        short key = (short) (RandomSource2.nextInt() ^ 0xffffbe0b);
        short step = (short) (RandomSource2.nextInt() ^ 0xffffafa6);
        int[] decoded = new int["".length()];
        StringCursor2 cursor = new StringCursor2("");
        int i = 0;
        while (cursor.hasNext()) {
            int code = cursor.getNextId();
            CharacterHandler handler = CharacterHandler.forCode(code);
            decoded[i] = handler.mapIn((i * step ^ key) + handler.mapOut(code));
            i++;
        }
        Log.d(tag, new String(decoded, 0, i));

        // The destruction check runs at the top of every pass, so destruction during a sleep ends
        // the loop on the next check.
        while (!DummyMxWaitingActivity.hasBeenDestroyed(this.activity)) {
            if (!this.activity.application.isServiceBound()) {
                try {
                    // Pauses five seconds between bind checks, after which continue returns
                    // straight to the destruction check.
                    Thread.sleep(5000L);
                    continue;
                } catch (InterruptedException e) {
                    String errorTag = DummyMxWaitingActivity.getLogTag(this.activity);
                    StringBuilder builder = new StringBuilder();
                    short errorKey = (short) (SeededRandom.nextInt() ^ 0xffff9e1e);
                    int[] errorDecoded = new int["".length()];
                    StringCursor2 errorCursor = new StringCursor2("");
                    int j = 0;
                    while (errorCursor.hasNext()) {
                        int code = errorCursor.getNextId();
                        CharacterHandler handler = CharacterHandler.forCode(code);
                        errorDecoded[j] = handler.mapIn(handler.mapOut(code) - (errorKey ^ j));
                        j++;
                    }
                    Log.d(errorTag, builder.append(new String(errorDecoded, 0, j)).append(e.getMessage()).toString());
                    // With the interrupt flag restored, each later sleep throws at once, so after
                    // an interrupt the loop repeats without pausing until the service binds or the
                    // activity is destroyed.
                    Thread.currentThread().interrupt();
                    continue;
                }
            }

            String doneTag = DummyMxWaitingActivity.getLogTag(this.activity);
            short doneKey = (short) (KeyProviderA.nextKey() ^ 0x57c);
            int[] doneDecoded = new int["".length()];
            StringCursor2 doneCursor = new StringCursor2("");
            int k = 0;
            while (doneCursor.hasNext()) {
                int code = doneCursor.getNextId();
                CharacterHandler handler = CharacterHandler.forCode(code);
                doneDecoded[k] = handler.mapIn(doneKey + k + handler.mapOut(code));
                k++;
            }
            Log.d(doneTag, new String(doneDecoded, 0, k));
            // On the bound path, the unlock and the status save run once, before the target
            // activity is finished.
            EhsApplication.locked = false;
            this.activity.application.saveStatus(false);
            Activity target = this.activity.activity;
            if (target != null) {
                target.finish();
            }
            // The loop ends after the first pass that sees the service bound, so these steps never
            // repeat.
            break;
        }
    }
}
