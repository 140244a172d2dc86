/*
 * Waits on a background thread for the application to report itself enabled, polling every 100 ms,
 * then broadcasts a change through ObservableNotifier. Messages decoded at runtime are logged
 * before and after the wait. The UI-thread hooks do nothing, so completion is signalled only by
 * that broadcast, not through onPostExecute.
 */
package app.support;

import android.os.AsyncTask;
import android.util.Log;

public class WarmupTask extends AsyncTask<Void, Void, Void> {

    /**
     * Simple class name used as the tag for every log line here.
     */
    public static String TAG = WarmupTask.class.getSimpleName();
    /**
     * Set only inside doInBackground, so it stays null until the task has run.
     */
    public EhsApplication loader;

    @Override
    public void onPreExecute() {
        // called before doInBackground() is started, in UI Thread
    }

    @Override
    public void onProgressUpdate(Void... progress) {
    }

    @Override
    public void onPostExecute(Void result) {
    }

    @Override
    public Void doInBackground(Void... params) {
        // Builds the first log message one code point at a time, shifting each by
        // ConstantTable.table, cycled with count modulo its length, XORed with key plus the index.
        short key = (short) (RandomSource2.nextInt() ^ 0xffffbbfa);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            int offset = shifter.toOffset(codePoint);
            short[] table = ConstantTable.table;
            codes[count] = shifter.fromOffset(offset - (table[count % table.length] ^ key + count));
            count++;
        }
        Log.d(TAG, new String(codes, 0, count));
        loader = EhsApplication.getInstance();
        // wait until the application has finished loading
        while (!loader.queryEnabledViaReflection()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ie) {
                Log.d(TAG, IntegrityChecker.decodeTextTable("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffcf50)) + ie.getMessage());
                // Restores the interrupt status instead of clearing it, then keeps waiting; an
                // interrupt is logged but does not end the loop.
                Thread.currentThread().interrupt();
            }
        }
        Log.d(TAG, ReflectionHelper.decodeWithOffsets("", (short) (ConstKeyV.value() ^ 0xffffe2dd), (short) (ConstKeyV.value() ^ 0xffffd9aa)));
        // Runs only after loading has finished, so observers are told of the change once the
        // application is ready.
        ObservableNotifier.getInstance().broadcastChange();
        // The closing log message is built in the same way as the first, this time adding
        // doneBase, doneShift and the index to each code point's offset.
        short doneBase = (short) (SeededRandom.nextInt() ^ 0xffffbba6);
        short doneShift = (short) (SeededRandom.nextInt() ^ 0xffffc327);
        int[] doneCodes = new int["".length()];
        StringCursor doneCursor = new StringCursor("");
        int doneCount = 0;
        while (doneCursor.hasNext()) {
            int codePoint = doneCursor.next();
            CharShifter shifter = CharShifter.of(codePoint);
            doneCodes[doneCount] = shifter.fromOffset(doneBase + doneCount + shifter.toOffset(codePoint) + doneShift);
            doneCount++;
        }
        Log.d(TAG, new String(doneCodes, 0, doneCount));
        return null;
    }
}
