/*
 * Runnable that registers a connection's Messenger with its remote side and then settles the
 * connection's state. A RemoteException during registration is only logged as a warning, so the
 * rest of run still executes.
 */
package app.support;

import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public class MessengerTask implements Runnable {
	public final Connection connection;

	public MessengerTask(Connection c) {
		connection = c;
	}

	@Override
	public void run() {
		Connection c = connection;
		Messenger messenger = c.messenger;
		String tag = StringDecoder.decode("", (short) (TweakKey.value() ^ 0xffffc87b));
		// Registration is skipped entirely when the connection has no messenger.
		if (messenger != null)
			try {
				c.remote.register(messenger);
			} catch (RemoteException e) {
				StringBuilder builder = new StringBuilder();
				short key = (short) (BaseKey.value() ^ 0xfffffaae);
				int[] chars = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int n = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					GlyphMap map = GlyphMap.of(codePoint);
					int index = map.toIndex(codePoint);
					short[] table = KeyTable.data;
					chars[n] = map.fromIndex(index - (table[n % table.length] ^ key + n));
					n++;
				}
				Log.w(tag, builder.append(new String(chars, 0, n)).append(connection.tag).toString());
			}
		// resetState is called, and then a non-zero state saved beforehand is put back, so a zero
		// state stays as resetState leaves it.
		int initialState = c.state;
		c.resetState();
		if (initialState != 0)
			connection.state = initialState;
		// Both the debug log and notifyReady run only when MediaBrowserWrapper.DEBUG is set.
		if (MediaBrowserWrapper.DEBUG) {
			Log.d(tag, TextDecoder.decodeKeyed("", (short) (BaseKey.value() ^ 0xffffae7e),
					(short) (BaseKey.value() ^ 0xffffb6ab)));
			connection.notifyReady();
		}
	}
}
