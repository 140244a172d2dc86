/*
 * Walks the activity's config items in order on a background thread. For each item it logs the
 * URL, sleeps for the item's id in milliseconds when that value is positive, and then launches the
 * item through the activity's app manager. The items list's monitor is held for the whole walk, so
 * other code that synchronizes on that list waits until the task finishes or is cancelled.
 * Cancellation is checked before each item and again after the wait. Once cancellation is seen,
 * the task logs and stops. onPostExecute logs a derived message on the UI thread.
 */
package app.support;

import android.os.AsyncTask;
import android.util.Log;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

import java.util.Iterator;

public class QueueDrainTask extends AsyncTask<Void, Void, Void>{

    public final HomeScreenActivity activity;

    public QueueDrainTask(HomeScreenActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Void doInBackground(Void... voids) {
        // Holding the list's lock keeps the iterator valid while items launch, because any writer
        // that also locks the list must wait.
        synchronized (activity.config.items) {
            for (Iterator<ListItem> iter = activity.config.items.iterator();
                 iter != null && iter.hasNext() && !isCancelled();) {
                ListItem pd = iter.next();
                String tag = HomeScreenActivity.getTag(activity);
                StringBuilder builder = new StringBuilder();
                short base = (short) (MixSalt.value() ^ 0x38de);
                short step = (short) (MixSalt.value() ^ 0x3b4b);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharMapper mapper = CharMapper.of(c);
                    codes[n] = mapper.encode((n * step ^ base) + mapper.decode(c));
                    n++;
                }
                Log.d(tag, builder.append(new String(codes, 0, n)).append(pd.getUrl()).toString());
                // The item's id is used as a delay in milliseconds, and zero or a negative value
                // launches the item at once.
                final int mDelay = pd.getId();
                // If mDelay is > 0 wait given milliseconds first
                if (mDelay > 0) {
                    try {
                        // Wait given number of milliseconds
                        Thread.sleep(mDelay);
                    } catch (InterruptedException ex) {
                        String errorTag = HomeScreenActivity.getTag(activity);
                        StringBuilder errorBuilder = new StringBuilder();
                        short errorSalt = (short) (BaseSalt.value() ^ 0xffffd686);
                        int[] errorCodes = new int["".length()];
                        StringCursor errorCursor = new StringCursor("");
                        int errorLength = 0;
                        while (errorCursor.hasNext()) {
                            int c = errorCursor.next();
                            CharMapper mapper = CharMapper.of(c);
                            errorCodes[errorLength] = mapper.encode(errorSalt + errorLength + mapper.decode(c));
                            errorLength++;
                        }
                        Log.d(errorTag, errorBuilder.append(new String(errorCodes, 0, errorLength)).append(ex.getMessage()).toString());
                        // Restores the interrupt flag that sleep cleared. The item is still
                        // launched below unless the task was cancelled.
                        Thread.currentThread().interrupt();
                    }
                }
                // Rechecked after the sleep, so a cancel that arrives during the wait skips this
                // launch.
                if (!isCancelled()) {
                    activity.appManager.launchApp(pd);
                    Log.d(HomeScreenActivity.getTag(activity),
                            TokenDecoder.decode("", (short) (CodeSalt.value() ^ 0x7bed)) + pd.getUrl());
                } else {
                    String cancelTag = HomeScreenActivity.getTag(activity);
                    short cancelSalt = (short) (MixSalt.value() ^ 0xebc);
                    int[] cancelCodes = new int["".length()];
                    StringCursor cancelCursor = new StringCursor("");
                    int cancelLength = 0;
                    while (cancelCursor.hasNext()) {
                        int c = cancelCursor.next();
                        CharMapper mapper = CharMapper.of(c);
                        cancelCodes[cancelLength] = mapper.encode(mapper.decode(c) - (cancelSalt + cancelSalt + cancelSalt + cancelLength));
                        cancelLength++;
                    }
                    Log.d(cancelTag, new String(cancelCodes, 0, cancelLength));
                    // Ends the whole walk rather than just skipping this item.
                    break;
                }
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // Runs on the UI thread after doInBackground returns. Because it is only called for
        // uncancelled runs, a cancelled walk does not log this message.
        String tag = HomeScreenActivity.getTag(activity);
        short salt = (short) (ShiftSalt.value() ^ 0x70f3);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharMapper mapper = CharMapper.of(c);
            codes[n] = mapper.encode(mapper.decode(c) - (salt + n));
            n++;
        }
        Log.d(tag, new String(codes, 0, n));
    }

    @Override
    public void onProgressUpdate(Void... voids) {

    }
}
