/*
 * Listens for one broadcast action, built when the receiver is registered. When the broadcast
 * arrives, the AppRestrictionsResolver singleton is asked to resolve the app restrictions again.
 * The Context saved by registerReceiver is used both for resolving in onReceive and for
 * unregisterReceiver. Both therefore depend on registerReceiver having run first. Any failure to
 * unregister, such as unregistering a receiver that is not registered, is caught and logged rather
 * than thrown.
 */
package com.symbol.enterprisehomescreen.managedconfig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.MessageDecoder;
import support.SeedBase;
import support.SeedFactory;
import app.support.SeedGenerator;
import support.SeedHolder;
import app.support.SeedProvider;
import app.support.SeedSource;
import app.support.StringCursor;
import support.SymbolDecoder;
import app.support.TextDecoder;

public class AppRestrictionsReceiver extends BroadcastReceiver {

	/**
	 * Holds the context from registerReceiver. onReceive and unregisterReceiver use it instead of
	 * the context the broadcast arrives with.
	 */
	public Context getContext;

	public static final String TAG;

	static {
		// The three constants are XORed together at compile time, and the result is then XORed
		// with the factory seed.
		short seed = (short) (SeedFactory.seed() ^ (0x1de83144 ^ 0x2b607f42 ^ 0x36881c7f));
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharacterHandler decoder = CharacterHandler.forChar(ch);
			// Each code is shifted by three times the seed plus the character's index.
			codes[count] = decoder.fromCode(seed + seed + seed + count + decoder.toCode(ch));
			count++;
		}
		TAG = new String(codes, 0, count);
	}

	// Resolves the app restrictions again when the registered broadcast arrives.
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(SymbolDecoder.unmask("", (short) (SeedProvider.seed() ^ 0x18e0)),
				TextDecoder.decode("", (short) (SeedGenerator.seed() ^ 0xffff9c88),
				(short) (SeedGenerator.seed() ^ 0xffffea02)));
		// Get the instance and resolve the data
		AppRestrictionsResolver res = AppRestrictionsResolver.getInstance();
		// The resolver receives the stored registration context, not the onReceive parameter, so
		// it is null if registerReceiver never ran.
		res.setContext(getContext);
		res.resolveRestrictions();
	}

	public void registerReceiver(Context context) {
		getContext = context;
		IntentFilter filter = new IntentFilter();
		short seed = (short) (SeedHolder.seed() ^ 0xffffbf89);
		short offset = (short) (SeedHolder.seed() ^ 0xffffe693);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharacterHandler decoder = CharacterHandler.forChar(ch);
			// The output code is the input code plus seed, offset and the character's index.
			codes[count] = decoder.fromCode(seed + count + decoder.toCode(ch) + offset);
			count++;
		}
		filter.addAction(new String(codes, 0, count));
		// Registration is on the stored context. unregisterReceiver must use the same context,
		// which is why it reads this field.
		getContext.registerReceiver(this, filter);

		short tagSeed = (short) (SeedBase.seed() ^ 0x566c);
		int[] tagCodes = new int["".length()];
		StringCursor tagCursor = new StringCursor("");
		int tagCount = 0;
		while (tagCursor.hasNext()) {
			int ch = tagCursor.next();
			CharacterHandler decoder = CharacterHandler.forChar(ch);
			int code = decoder.toCode(ch);
			short[] table = ConstantTable.table;
			// The table entry is XORed with (2 * tagSeed + index), and the input code is then
			// added.
			tagCodes[tagCount] = decoder.fromCode((table[tagCount % table.length] ^ tagSeed + tagSeed + tagCount) + code);
			tagCount++;
		}
		String tag = new String(tagCodes, 0, tagCount);

		short messageSeed = (short) (SeedSource.seed() ^ 0xfffffd39);
		short messageStep = (short) (SeedSource.seed() ^ 0xffffb267);
		int[] messageCodes = new int["".length()];
		StringCursor messageCursor = new StringCursor("");
		int messageCount = 0;
		while (messageCursor.hasNext()) {
			int ch = messageCursor.next();
			CharacterHandler decoder = CharacterHandler.forChar(ch);
			// The multiplication happens before the XOR, so index * step is XORed with messageSeed
			// and then subtracted from the code.
			messageCodes[messageCount] = decoder.fromCode(decoder.toCode(ch) - (messageCount * messageStep ^ messageSeed));
			messageCount++;
		}
		Log.d(tag, new String(messageCodes, 0, messageCount));
	}

	public void unregisterReceiver() {
		try {
			getContext.unregisterReceiver(this);
		} catch (Exception ex) {
			StringBuilder builder = new StringBuilder();
			short seed = (short) (SeedGenerator.seed() ^ 0xffff82f0);
			int[] codes = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharacterHandler decoder = CharacterHandler.forChar(ch);
				// Twice the seed plus the index is subtracted from each code.
				codes[count] = decoder.fromCode(decoder.toCode(ch) - (seed + seed + count));
				count++;
			}
			String message = builder.append(new String(codes, 0, count)).append(ex.getMessage()).toString();
			Log.e(MessageDecoder.reveal("", (short) (SeedHolder.seed() ^ 0xffffc3df),
					(short) (SeedHolder.seed() ^ 0xffffe0a5)), message);
		}
	}
}
