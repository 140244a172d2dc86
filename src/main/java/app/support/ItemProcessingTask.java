/*
 * Processes a list of ItemInfo items on a background thread and hands each one to the owning
 * HomeScreenActivity's handler. For every item, doInBackground logs a message built from two
 * inline-decoded strings around the item's label and tag. It then sleeps for the item's count in
 * milliseconds and calls onItemReady. Cancellation is checked before each item and again after the
 * sleep, and a cancel seen after the sleep logs one line and ends the loop. onPostExecute logs a
 * single decoded message when the run completes.
 */
package app.support;

import android.os.AsyncTask;
import android.util.Log;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class ItemProcessingTask extends AsyncTask<ArrayList<ItemInfo>, Void, Void> {
    /**
     * Used for two purposes: reading the activity's log tag and delivering ready items to its
     * handler. The task keeps a strong reference to it for as long as the task exists.
     */
    public final HomeScreenActivity activity;

    /**
     * Constructor for ItemProcessingTask
     *
     * @param activity The calling HomeScreenActivity
     */
    public ItemProcessingTask(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        // Not used
    }

    /**
     * The asynchronous processing mechanics
     *
     * @param itemLists The list of items to process
     */
    @Override
    public Void doInBackground(ArrayList<ItemInfo>... itemLists) {
        // Only the first list passed to execute is processed, and any further lists are ignored.
        Iterator<ItemInfo> iterator = itemLists[0].iterator();
        while (iterator != null && iterator.hasNext()) {
            // Checked before each item, so a cancel stops the loop before any further logging or
            // sleeping.
            if (isCancelled()) {
                break;
            }

            ItemInfo item = iterator.next();

            // Log the item's label and tag
            String tag = HomeScreenActivity.accessLogTag(this.activity);
            // Builds the log prefix by shifting each slice by 2 * k1 + i.
            short k1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffe8e5);
            int[] dqi = new int["".length()];
            Cipher6A cipher = new Cipher6A("");
            int i = 0;
            while (cipher.isAvailable()) {
                int code = cipher.nextSlice();
                Cipher3 c = Cipher3.forEncoding(code);
                dqi[i] = c.encode(k1 + k1 + i + c.decode(code));
                i++;
            }
            String str = new String(dqi, 0, i);
            // Builds the string placed between label and tag: each slice has k2 + i subtracted and
            // k3 added. k2 and k3 come from two separate computeSeed calls.
            short k2 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff81d7);
            short k3 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa9be);
            int[] dqk = new int["".length()];
            Cipher6A cipher2 = new Cipher6A("");
            int i2 = 0;
            while (cipher2.isAvailable()) {
                int code = cipher2.nextSlice();
                Cipher3 c = Cipher3.forEncoding(code);
                dqk[i2] = c.encode(c.decode(code) - (k2 + i2) + k3);
                i2++;
            }
            String str2 = new String(dqk, 0, i2);
            // The message order is prefix, label, middle string, tag.
            Log.d(tag, new StringBuilder().append(str).append(item.getLabel()).append(str2).append(item.getTag()).toString());

            // Sleep for the time interval of time to wait
            int sleepTime = item.getCount();
            // A zero or negative count skips the wait, so the item is handed over at once.
            if (sleepTime > 0) {
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    // On interrupt, the sleep ends early and the exception message is logged. The
                    // item is still handed over below unless the task was cancelled.
                    String tag3 = HomeScreenActivity.accessLogTag(this.activity);
                    short k4 = (short) (KeyProviderA.key() ^ 0x1907);
                    short k5 = (short) (KeyProviderA.key() ^ 0xe8c);
                    int[] eccu = new int[""
                            .length()];
                    Cipher6A cipher3 = new Cipher6A("");
                    int i3 = 0;
                    while (cipher3.isAvailable()) {
                        int code = cipher3.nextSlice();
                        Cipher3 c = Cipher3.forEncoding(code);
                        eccu[i3] = c.encode((i3 * k5 ^ k4) + c.decode(code));
                        i3++;
                    }
                    String str3 = new String(eccu, 0, i3);
                    Log.d(tag3, new StringBuilder().append(str3).append(e.getMessage()).toString());
                    // Thread.sleep clears the interrupt flag when it throws, so the flag is set
                    // again here for any later blocking call on this thread.
                    Thread.currentThread().interrupt();
                }
            }

            // Hand the item to the activity unless the task was cancelled meanwhile
            if (!isCancelled()) {
                // onItemReady runs on the worker thread that executes doInBackground, not on the
                // UI thread.
                this.activity.handler.onItemReady(item);
                Log.d(HomeScreenActivity.accessLogTag(this.activity),
                        IntegrityChecker.decodeText("", (short) (SeededRandom.nextInt() ^ 0xfffff611)));
            } else {
                // A cancel that arrives during the sleep skips the hand-off for this item and logs
                // once before leaving the loop.
                String tag4 = HomeScreenActivity.accessLogTag(this.activity);
                short k6 = (short) (SeedGenerator.getSeedInt() ^ 0xffffb6f2);
                int[] dvh = new int[""
                        .length()];
                Cipher6A cipher4 = new Cipher6A("");
                int i4 = 0;
                while (cipher4.isAvailable()) {
                    int code = cipher4.nextSlice();
                    Cipher3 c = Cipher3.forEncoding(code);
                    dvh[i4] = c.encode(c.decode(code) - (k6 ^ i4));
                    i4++;
                }
                Log.d(tag4, new String(dvh, 0, i4));
                break;
            }
        }
        return null;
    }

    /**
     * A response method to indicate that all items have been processed
     */
    @Override
    public void onPostExecute(Void params) {
        // AsyncTask calls this on the UI thread only after a run that was not cancelled, so a
        // cancelled task never logs this message.
        String tag = HomeScreenActivity.accessLogTag(this.activity);
        short k = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffc616);
        int[] dvj = new int[""
                .length()];
        Cipher6A cipher = new Cipher6A("");
        int i = 0;
        while (cipher.isAvailable()) {
            int code = cipher.nextSlice();
            Cipher3 c = Cipher3.forEncoding(code);
            dvj[i] = c.encode(c.decode(code) - (k + k + k + i));
            i++;
        }
        Log.d(tag, new String(dvj, 0, i));
    }

    /**
     * A response method to the ongoing processing
     */
    @Override
    public void onProgressUpdate(Void... progress) {
        // Not used
    }
}
