/*
 * Runs a self-rescheduling poll loop for a small-display quick view. Each task sleeps about one
 * second on a background thread, then refreshes the Wi-Fi display on the UI thread. While the
 * display's polling flag is true, it then starts a fresh task on the thread pool executor.
 * Clearing polling stops the chain after the current cycle.
 */
package app.support;

import android.os.AsyncTask;
import android.util.Log;

import com.symbol.enterprisehomescreen.SingleQuickViewActivitySmallDisplay;

public class PollingTask extends AsyncTask<String,Void,String> {
    public final SingleQuickViewActivitySmallDisplay display;

    public PollingTask (SingleQuickViewActivitySmallDisplay display) {
        this.display = display;
    }

    /**
     * The marker argument is ignored, and the call only delegates to the one-argument constructor.
     */
    public PollingTask (SingleQuickViewActivitySmallDisplay display, AccessMarker marker) {
        this(display);
    }

    @Override
    public String doInBackground(String... params) {
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            Log.e(SingleQuickViewActivitySmallDisplay.getLogTag(this.display),
                    ScrambledText.decode("",
                    (short) (SeedGenerator.nextInt() ^ 0xfffff0c0)) + e.getMessage());
            // Restores the interrupt flag that sleep cleared, then returns null as usual, so the
            // refresh still runs.
            Thread.currentThread().interrupt();
        }

        return null;
    }

    @Override
    public void onProgressUpdate(Void... values) {
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onPostExecute(String result) {
        try {
            SingleQuickViewActivitySmallDisplay.refreshWifi(this.display);
            // A new instance is created each cycle because an AsyncTask can execute only once.
            if(this.display.polling) {
                (new PollingTask(this.display)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
        } catch (Exception e) {
            // Any exception from the refresh or from rescheduling is logged, and no further task
            // is started, so the chain ends.
            Log.e(
                    SingleQuickViewActivitySmallDisplay.getLogTag(this.display)
                    , MaskedText.decode("",
                    (short) (SeededRandom.nextInt() ^ 0xffffa18b)) + e.getMessage());
        }
    }
}
