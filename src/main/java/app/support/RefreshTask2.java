/*
 * Polls the activity's wifi state: each task sleeps one second off the UI thread, then refreshes
 * on the UI thread and starts a fresh task while activity.polling is true. Setting polling to
 * false, or an exception during the refresh, ends the chain after the current task.
 */
package app.support;

import android.os.AsyncTask;
import android.util.Log;

import com.symbol.enterprisehomescreen.SingleQuickViewActivity;

public class RefreshTask2 extends AsyncTask<String, Void, String> {

	public final SingleQuickViewActivity activity;

	public RefreshTask2(SingleQuickViewActivity activity) {
		this.activity = activity;
	}

	/**
	 * The extra argument is not stored; it only selects this constructor.
	 */
	public RefreshTask2(SingleQuickViewActivity activity, AccessMarker tag) {
		this(activity);
	}

	@Override
	public void onPreExecute() {
		// This executes on the UI thread; use it to perform actions
		// before the task is run on a separate thread.
		// In this case there are no preparatory actions.
	}

	@Override
	public String doInBackground(String... args) {
		try {
			// If the sleep is interrupted, the task logs the interrupt message and restores the
			// flag so later blocking calls still see it; the result is null either way.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			Log.e(SingleQuickViewActivity.getLogTag(activity),
					TextDecoder.decodeSubShift("",
							(short) (KeyProviderA.nextKey() ^ 0x55f4),
							(short) (KeyProviderA.nextKey() ^ 0x76a2))
							+ e.getMessage());
			// Restore the interrupted status
			Thread.currentThread().interrupt();
		}
		return null;
	}

	@Override
	public void onProgressUpdate(Void... progress) {
	}

	@Override
	public void onPostExecute(String result) {
		try {
			SingleQuickViewActivity.refreshWifi(activity);
			// Keep polling while the activity asks for it
			if (activity.polling) {
				RefreshTask2 refreshTask2 = new RefreshTask2(activity);

				// Each new task goes to the thread pool executor rather than the default serial
				// one, so its wait does not queue behind other AsyncTasks.
				refreshTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		} catch (Exception e) {
			// A failure is logged with a derived prefix and the exception message, and no further
			// task is started, so polling stops.
			final String tag = SingleQuickViewActivity.getLogTag(activity);
			final StringBuilder builder = new StringBuilder();
			final short short1 = (short) (KeyProviderC.nextInt() ^ 0x4821);
			final short short2 = (short) (KeyProviderC.nextInt() ^ 0x690b);
			final int[] array = new int["".length()];
			final StringCursor stringCursor = new StringCursor("");
			int i = 0;
			while (stringCursor.hasNext()) {
				final int next = stringCursor.nextChar();
				final CharacterHandler forCode = CharacterHandler.forCode(next);
				array[i] = forCode.mapIn((i * short2 ^ short1) + forCode.mapOut(next));
				++i;
			}
			Log.e(tag, builder.append(new String(array, 0, i)).append(e.getMessage()).toString());
		}
	}
}
