/*
 * Background startup routine. It applies one boolean setting read from the app manager and
 * refreshes options and status. It then polls up to six times, one second apart, until the enabled
 * checks C and D report completion. It records whether either check or a stopping pass reported a
 * change, and in that case schedules loadIcons on the UI thread. Because it sleeps, it has to run
 * off the UI thread.
 */
package app.support;

import android.util.Log;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class StartupRunnable implements Runnable {
	
	public final HomeScreenActivity activity;
	
	public StartupRunnable(HomeScreenActivity activity) {
		this.activity = activity;
	}

	public void run() {
		
		// Apply the current settings
		short keyShift = (short) (SeedGenerator.getSeedInt() ^ 0xffff926e);
		short keyOffset = (short) (SeedGenerator.getSeedInt() ^ 0xffff9cd8);
		int[] keyChars = new int["".length()];
		CharCursor keyCursor = new CharCursor("");
		int keyLength = 0;
		while (keyCursor.hasMore()) {
			int codePoint = keyCursor.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			keyChars[keyLength] = codec.fromValue(keyShift + keyLength + codec.toValue(codePoint) - keyOffset);
			keyLength++;
		}
		// The value read from the app manager goes straight to callApplySetting; its second
		// argument is lockKey joined with the text built in the loop above.
		HomeScreenActivity.callApplySetting(activity, activity.appManager.getSettingBoolean(
				StringCipher.decode(
						"",
						(short) (RandomSource.nextSeed() ^ 0x64b1)),
				EhsApplication.lockKey
					+ new String(keyChars, 0, keyLength),
				true));
		// a is read before the options refresh and b after it; if the matching option is not
		// enabled, the loop never reassigns these initial values.
		boolean a = HomeScreenActivity.readOptionA(activity);
		
		HomeScreenActivity.refreshOptions(activity);
		boolean b = HomeScreenActivity.readOptionB(activity);

		HomeScreenActivity.refreshStatus(activity);

		// c and d are read once and stay fixed for the whole wait, so only the options enabled at
		// this point are polled.
		boolean c = HomeScreenActivity.hasOptionC(activity);
		boolean d = HomeScreenActivity.hasOptionD(activity);
		// done becomes true only when every enabled check reports true. Example: with C enabled
		// and D disabled, b alone must be true; with both enabled, both a and b must be. With
		// neither enabled no case matches, so all six passes run.
		boolean done = false;
		boolean changed = false;
		// Passes run with counts 6 down to 1, and the last pass skips the sleep, so at most five
		// one-second sleeps happen.
		int loopCount = 6;
		do {

			if (c) {
				// A true result from either check marks changed, and it stays marked even if the
				// loop later runs out of passes.
				b = HomeScreenActivity.checkOptionC(activity);
				if (b) {
					changed = true;
				}
			}
			if (d) {
				a = HomeScreenActivity.checkOptionD(activity);
				if (a) {
					changed = true;
				}
			}

			Log.d(
					HomeScreenActivity.getLogTag(activity),
					StringDecoder.decode( 
							 "",
							(short) (MersenneTwister.nextInt() ^ 0x3e4d)));
			// While the app manager reports stopping, the pass counts as a change and completion
			// is not checked, so polling goes on until the count runs out.
			if (activity.appManager.getStopping()) {
				String tag = HomeScreenActivity.getLogTag(activity);
				short shift = (short) (RandomSource2.nextInt() ^ 0xffff93a0);
				short offset = (short) (RandomSource2.nextInt() ^ 0xfffffe3a);
				int[] chars = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int length = 0;
				while (cursor.hasMore()) {
					int codePoint = cursor.nextCodePoint();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					chars[length] = codec.fromValue(codec.toValue(codePoint) - (shift + length) + offset);
					length++;
				}
				Log.d(tag, new String(chars, 0, length));
				changed = true;
			} else {
				String tag = HomeScreenActivity.getLogTag(activity);
				short shift = (short) (SeededRandom.nextInt() ^ 0xffffe8da);
				short step = (short) (SeededRandom.nextInt() ^ 0xffff92d6);
				int[] chars = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int length = 0;
				while (cursor.hasMore()) {
					int codePoint = cursor.nextCodePoint();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					chars[length] = codec.fromValue((length * step ^ shift) + codec.toValue(codePoint));
					length++;
				}
				Log.d(tag, new String(chars, 0, length));

				/*
				 * Only declare reset is complete if reset finished for any which are enabled. 
				 */ 
				if ((c && d && b && a) || (c && !d && b) || (!c && d && a)) {
					done = true;
				}
			}
			if (loopCount == 1) {
				
				// On the last go around, stop waiting
				done = true;
			}
			
			// Only need to have a pause if the reset isn't complete
			if (!done) {
				
				try {
					String tag = HomeScreenActivity.getLogTag(activity);
					short shift = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8195);
					int[] chars = new int["".length()];
					CharCursor cursor = new CharCursor("");
					int length = 0;
					while (cursor.hasMore()) {
						int codePoint = cursor.nextCodePoint();
						CharCodec codec = CharCodec.forCodePoint(codePoint);
						chars[length] = codec.fromValue(shift + length + codec.toValue(codePoint));
						length++;
					}
					Log.d(tag, new String(chars, 0, length));
		
					// If we're still waiting, sleep for a second and then see if any changes were made
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Log.d(
						HomeScreenActivity.getLogTag(activity), 
						TextDecoder.decode(
								"",
								(short) (SeededRandom.nextInt() ^ 0xffffe7cc))
									+ e.getMessage());
					// Restoring the interrupt flag makes each later Thread.sleep throw at once, so
					// the remaining passes run without pausing instead of stopping early.
					Thread.currentThread().interrupt();
				}
	
			}

			// Decrement our loop count and see if we can exit
			loopCount--;
		} while (!done);

		if (changed) {
			// Icons are reloaded on the UI thread because this routine runs in the background;
			// when no check or stopping pass reported a change, nothing is reloaded.
			activity.runOnUiThread(() -> {
				activity.loadIcons();

				String tag = HomeScreenActivity.getLogTag(activity);
				short shift = (short) (RandomSource.nextSeed() ^ 0x746a);
				short step = (short) (RandomSource.nextSeed() ^ 0x27b5);
				int[] chars = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int length = 0;
				while (cursor.hasMore()) {
					int codePoint = cursor.nextCodePoint();
					CharCodec codec = CharCodec.forCodePoint(codePoint);
					int value = codec.toValue(codePoint);
					short[] table = ConstantTable.table;
					chars[length] = codec.fromValue(value - (table[length % table.length] ^ length * step + shift));
					length++;
				}
				Log.d(tag, new String(chars, 0, length));
			});

		}
	
	}

}
