/*
 * Sends text commands to a device management service over Android Messenger IPC and waits for each
 * reply before judging it with a JSON success checker. Every public send method first checks,
 * through a cached static flag, whether the service is installed. It then builds or formats a
 * command, passes it to sendMessage and reads responseBuffer, which appendTo fills on the handler
 * thread before it opens replyLock. sendMessage clears the buffer and closes the lock before
 * sending, waits up to REPLY_TIMEOUT_MILLIS, then unbinds. queryVersion instead reads a number
 * through a content provider at queryUri.
 */
package app.support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.symbol.enterprisehomescreen.zdm.ConnectToZDMService;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements TextAppendable so that the reply handler, given this object, can hand each reply's
 * text back through appendTo.
 */
public class ZdmClient implements TextAppendable
{
	/**
	 * Set once in the static block below from text assembled character by character; queryUri is
	 * derived from it.
	 */
	public static final Uri baseUri;
	/**
	 * Built by appending one decoded path segment to baseUri with Uri.withAppendedPath;
	 * queryVersion queries this URI.
	 */
	public static final Uri queryUri;
	public static String TAG = ZdmClient.class.getSimpleName();
	/**
	 * Lazily created by getInstance on its first call and reused afterwards.
	 */
	public static ZdmClient instance;
	/**
	 * Three states: null means not yet checked, otherwise the cached install result. Because it is
	 * static, the first answer holds for every later call in the process.
	 */
	public static Boolean available = null;
	/** How long a request waits for the service's reply, interim replies included. */
	public static final long REPLY_TIMEOUT_MILLIS = 10000L;
	/**
	 * Overwritten on each sendMessage call with the messenger that ConnectToZDMService currently
	 * reports.
	 */
	public Messenger serviceMessenger;
	/**
	 * Runs on handlerThread's looper and receives the service's replies, because sendMessage sets
	 * it as each message's replyTo.
	 */
	public MessageHandler replyHandler;
	/**
	 * Holds the builder passed to appendTo, not a copy of its text. sendMessage sets it to null,
	 * so after a send it is null unless a reply arrived.
	 */
	public StringBuilder responseBuffer = new StringBuilder();
	public HandlerThread handlerThread;
	/**
	 * Closed before each send and opened by appendTo, which lets sendMessage's timed block return
	 * as soon as a reply lands.
	 */
	public ConditionVariable replyLock = new ConditionVariable();
	public JsonSuccessChecker responseParser = new JsonSuccessChecker();
	
	static {
		// Each output code is the input code plus three times the key plus the position. The key
		// is KeyBase's value XOR a constant, cut to 16 bits by the short cast.
		short key = (short)(KeyBase.value()^0x6ace);
		int[] codes = new int["".length()];
		CharCursor reader = new CharCursor("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			// For example, with a key of 2, the character at index 1 is shifted by 2+2+2+1 = 7
			// before fromCode turns the code back into a character.
			codes[index] = codec.fromCode(key + key + key + index + codec.toCode(ch));
			index++;
		}
		baseUri = Uri.parse(new String(codes, 0, index));
		queryUri = Uri.withAppendedPath(baseUri, StringDecoder.decode("", (short)(KeyMask.value()^0xffffdff0)));
	}
	
	/**
	 * Starts a dedicated foreground-priority thread so replies are handled off the caller's
	 * thread, which is blocked waiting in sendMessage.
	 */
	public ZdmClient() {
		// The thread name is decoded by subtracting key plus index, then key2, from each character
		// code.
		short key = (short)(KeyOffset.value()^0xffffae49);
		short key2 = (short)(KeyOffset.value()^0xffff8928);
		int[] codes = new int["".length()];
		CharCursor reader = new CharCursor("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[index] = codec.fromCode(codec.toCode(ch) - (key + index) - key2);
			index++;
		}
		String name = new String(codes, 0, index);
		handlerThread = new HandlerThread(name, Process.THREAD_PRIORITY_FOREGROUND);
		// The thread must be started before getLooper is called; HandlerThread.getLooper returns
		// null for a thread that is not alive.
		handlerThread.start();
		replyHandler = new MessageHandler(handlerThread.getLooper(), this);
	}
	
	/**
	 * Returns the one shared client, creating it and its handler thread on the first call.
	 */
	public static ZdmClient getInstance() {
		if (instance == null) {
			instance = new ZdmClient();
		}
		return instance;
	}
	
	/**
	 * Asks ConnectToZDMService once whether a package, named by the decoded text, is installed.
	 * Later calls return the cached value whatever context they pass.
	 */
	public boolean isServiceAvailable(Context context) {
		if (available == null) {
			ConnectToZDMService zdmProxy = ConnectToZDMService.getInstance(context);
			short key = (short)(KeySeed.value()^0x1e7b);
			short key2 = (short)(KeySeed.value()^0x6508);
			int[] codes = new int["".length()];
			CharCursor reader = new CharCursor("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Each code becomes key plus index plus the input code, minus key2.
				codes[index] = codec.fromCode(key + index + codec.toCode(ch) - key2);
				index++;
			}
			available = zdmProxy.isInstalled(context, new String(codes, 0, index));
		}
		return available;
	}
	
	/**
	 * Throws UnknownError when the service is unavailable. Otherwise it sends one fixed decoded
	 * command and returns false if no reply came back, or the parser's verdict, which is also
	 * logged.
	 */
	public boolean sendAndCheck(Context context) throws UnknownError {
		if (!isServiceAvailable(context)) {
			short key = (short)(KeyFactor.value()^0xfffff048);
			short key2 = (short)(KeyFactor.value()^0xffffbe41);
			int[] codes = new int["".length()];
			CharCursor reader = new CharCursor("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[index] = codec.fromCode(codec.toCode(ch) - (key + index) - key2);
				index++;
			}
			throw new UnknownError(new String(codes, 0, index));
		}
		final String command = TextDecoder.decode("", (short)(KeyMask.value()^0xffffc86d));
		sendMessage(context, command);
		// Null here means appendTo never ran: the wait timed out, or the send failed and was only
		// logged.
		if (responseBuffer == null) {
			return false;
		}
		boolean success = responseParser.isSuccess(responseBuffer.toString());
		Log.d(TAG, StringDecoder.decode("", (short)(KeyShift.value()^0xffffef13)) + success);
		return success;
	}
	
	/**
	 * Stores the reference before opening the lock, so the thread blocked in sendMessage reads the
	 * new buffer once it wakes.
	 */
	@Override
	public void appendTo(StringBuilder textBuffer) {
		responseBuffer = textBuffer;
		replyLock.open();
	}
	
	/**
	 * Sends the formatted flag to the service and logs the result.
	 * @return true if the service's response is judged successful.
	 */
	public boolean sendFlagAndCheck(Context context, boolean enabled) throws UnknownError {
		// The flag is formatted before the availability check, so formatting runs even when the
		// method ends by throwing.
		String formatted = MessageFormatter.formatBooleans(enabled);
		if (isServiceAvailable(context)) {
			sendMessage(context, formatted);
			if (responseBuffer == null) {
				return false;
			}
			boolean success = responseParser.isSuccess(responseBuffer.toString());
			String label;
			// The label only decorates the log line. It is chosen by the flag and is not sent to
			// the service.
			if (enabled) {
				short key = (short)(KeySeed.value()^0x529b);
				short key2 = (short)(KeySeed.value()^0x3597);
				int[] codes = new int["".length()];
				CharCursor reader = new CharCursor("");
				int index = 0;
				while (reader.hasNext()) {
					int ch = reader.next();
					CharCodec codec = CharCodec.forChar(ch);
					int code = codec.toCode(ch);
					short[] table = KeyTable.VALUES;
					// Java precedence groups this as table[i % len] ^ (index*key2 + key). The
					// table is cycled: with length 4, index 5 uses table[1].
					codes[index] = codec.fromCode(code - (table[index % table.length] ^ index * key2 + key));
					index++;
				}
				label = new String(codes, 0, index);
			} else {
				short key = (short)(KeyShift.value()^0xfffffc5a);
				short key2 = (short)(KeyShift.value()^0xfffff199);
				int[] codes = new int["".length()];
				CharCursor reader = new CharCursor("");
				int index = 0;
				while (reader.hasNext()) {
					int ch = reader.next();
					CharCodec codec = CharCodec.forChar(ch);
					codes[index] = codec.fromCode(key + index + codec.toCode(ch) - key2);
					index++;
				}
				label = new String(codes, 0, index);
			}
			short key = (short)(KeyBase.value()^0x7da7);
			int[] codes = new int["".length()];
			CharCursor reader = new CharCursor("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// XOR binds looser than plus, so the parentheses keep the shift as key XOR index
				// before the code is added.
				codes[index] = codec.fromCode((key ^ index) + codec.toCode(ch));
				index++;
			}
			final String pattern = new String(codes, 0, index);
			// The decoded pattern receives two arguments, the label and the success flag.
			Log.d(TAG, String.format(pattern, label, success));
			return success;
		}
		// Reached only when the service is unavailable; the method then throws instead of
		// returning.
		short key = (short)(KeyFactor.value()^0xffffcd76);
		int[] codes = new int["".length()];
		CharCursor reader = new CharCursor("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[index] = codec.fromCode(key + key + index + codec.toCode(ch));
			index++;
		}
		throw new UnknownError(new String(codes, 0, index));
	}
	
	/**
	 * Sends one command and waits for its reply. Callers read the outcome from responseBuffer, not
	 * from a return value.
	 */
	private void sendMessage(Context context, String formatted) {
		final String failurePrefix = PairKeyDecoder.decode("", (short)(KeyOffset.value()^0xffffeb05), (short)(KeyOffset.value()^0xfffff64b));
		Message msg = Message.obtain();
		Bundle msgData = new Bundle();
		// The command travels as a single string in the Bundle under one decoded key.
		msgData.putString(TokenDecoder.decode("", (short)(KeyFactor.value()^0xffffc255)), formatted);
		msg.setData(msgData);
		// Without replyTo the service would have no messenger to answer through, and appendTo
		// would never be called.
		msg.replyTo = new Messenger(replyHandler);
		// Clearing first stops a previous call's reply from being read as this call's result.
		responseBuffer = null;
		// Closing before send keeps the order safe: a reply that arrives before block opens the
		// lock, and block then returns at once.
		replyLock.close();
		try {
			ConnectToZDMService zdmProxy = ConnectToZDMService.getInstance(context);
			serviceMessenger = zdmProxy.getMessenger();
			serviceMessenger.send(msg);
			// Returns on a reply or after the timeout with no signal of which happened. Callers
			// detect a timeout only through a null responseBuffer.
			replyLock.block(REPLY_TIMEOUT_MILLIS);
		} catch (RemoteException e) {
			// These failures are only logged. The method still falls through to unbind, and
			// callers see a null buffer.
			Log.e(TAG, failurePrefix + e.getMessage());
		} catch (ZdmServiceException e) {
			Log.e(TAG, failurePrefix + e.getMessage());
		} catch (ZdmConnectException e) {
			Log.e(TAG, failurePrefix + e.getMessage());
		}
		// Unbinds after every attempt, whether or not it succeeded, so the next call fetches the
		// messenger again through getMessenger.
		releaseService(context);
	}
	
	private void releaseService(Context context) {
		ConnectToZDMService zdmProxy = ConnectToZDMService.getInstance(context);
		zdmProxy.unbind();
	}
	
	/**
	 * Sends the formatted flag to the service and logs the result.
	 * @return true if the service's response is judged successful.
	 */
	public boolean sendFlagAndLog(Context context, boolean enabled) throws UnknownError {
		// Same flow as sendFlagAndCheck, but the flag is formatted with formatBoolean and the log
		// line starts with a decoded prefix.
		String selected = MessageFormatter.formatBoolean(enabled);
		if (isServiceAvailable(context)) {
			sendMessage(context, selected);
			if (responseBuffer == null) {
				return false;
			}
			boolean success = responseParser.isSuccess(responseBuffer.toString());
			final String prefix = PairKeyDecoder.unmask("", (short)(KeyFactor.value()^0xffffeb91), (short)(KeyFactor.value()^0xfffff267));
			String label;
			if (enabled) {
				short key = (short)(KeyPart.value()^0x244a);
				int[] codes = new int["".length()];
				CharCursor reader = new CharCursor("");
				int index = 0;
				while (reader.hasNext()) {
					int ch = reader.next();
					CharCodec codec = CharCodec.forChar(ch);
					codes[index] = codec.fromCode(key + index + codec.toCode(ch));
					index++;
				}
				label = new String(codes, 0, index);
			} else {
				short key = (short)(KeyOffset.value()^0xffffdb91);
				int[] codes = new int["".length()];
				CharCursor reader = new CharCursor("");
				int index = 0;
				while (reader.hasNext()) {
					int ch = reader.next();
					CharCodec codec = CharCodec.forChar(ch);
					// Each shift is key XOR index and is subtracted from the input code.
					codes[index] = codec.fromCode(codec.toCode(ch) - (key ^ index));
					index++;
				}
				label = new String(codes, 0, index);
			}
			short key = (short)(KeyShift.value()^0xffff8c8a);
			int[] codes = new int["".length()];
			CharCursor reader = new CharCursor("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				// Subtracts three times the key plus the position from each code.
				codes[index] = codec.fromCode(codec.toCode(ch) - (key + key + key + index));
				index++;
			}
			final String pattern = new String(codes, 0, index);
			Log.d(TAG, prefix + String.format(pattern, label, success));
			return success;
		}
		// Reached only when the service is unavailable.
		throw new UnknownError(StringDecoder.unmask("", (short)(KeyPart.value()^0x3fa3)));
	}
	
	/**
	 * Sends the formatted flag to the service and logs the result.
	 * @return true if the service's response is judged successful.
	 */
	public boolean sendFlagChecked(Context context, boolean enabled) {
		// Uses formatNegated for the flag. UnknownError is an Error, so it is thrown here without
		// a throws clause.
		String selected = MessageFormatter.formatNegated(enabled);
		if (isServiceAvailable(context)) {
			sendMessage(context, selected);
			if (responseBuffer == null) {
				return false;
			}
			boolean success = responseParser.isSuccess(responseBuffer.toString());
			final String prefix = PairKeyDecoder.unscramble("", (short)(KeyShift.value()^0xffff84e6), (short)(KeyShift.value()^0xffffdb48));
			String label;
			if (enabled) {
				short key = (short)(KeySalt.value()^0xffffe8bc);
				short key2 = (short)(KeySalt.value()^0xffffff32);
				int[] codes = new int["".length()];
				CharCursor reader = new CharCursor("");
				int index = 0;
				while (reader.hasNext()) {
					int ch = reader.next();
					CharCodec codec = CharCodec.forChar(ch);
					// Precedence makes this (index*key2) ^ key, added to the input code.
					codes[index] = codec.fromCode((index * key2 ^ key) + codec.toCode(ch));
					index++;
				}
				label = new String(codes, 0, index);
			} else {
				label = TokenDecoder.unmask("", (short)(KeyOffset.value()^0xffffcc66));
			}
			short key = (short)(KeyPart.value()^0x2184);
			int[] codes = new int["".length()];
			CharCursor reader = new CharCursor("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[index] = codec.fromCode(codec.toCode(ch) - (key ^ index));
				index++;
			}
			final String pattern = new String(codes, 0, index);
			Log.d(TAG, prefix + String.format(pattern, label, success));
			return success;
		}
		throw new UnknownError(CharDecoder.decode("", (short)(KeyPart.value()^0x6a6d)));
	}
	
	/**
	 * Throws when the service is unavailable. Otherwise it sends one decoded query command and
	 * returns the parser's verdict, logged with a prefix.
	 */
	public boolean sendQuery(Context context) {
		if (!isServiceAvailable(context)) {
			throw new UnknownError(CodeDecoder.decode("", (short)(KeyBase.value()^0x96e), (short)(KeyBase.value()^0x14c4)));
		}
		short key = (short)(KeyPart.value()^0x1529);
		short key2 = (short)(KeyPart.value()^0x15ed);
		int[] codes = new int["".length()];
		CharCursor reader = new CharCursor("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[index] = codec.fromCode(codec.toCode(ch) - (index * key2 ^ key));
			index++;
		}
		final String query = new String(codes, 0, index);
		sendMessage(context, query);
		if (responseBuffer == null) {
			return false;
		}
		boolean success = responseParser.isSuccess(responseBuffer.toString());
		short prefixKey = (short)(KeyPart.value()^0xc90);
		int[] prefixCodes = new int["".length()];
		CharCursor prefixReader = new CharCursor("");
		int prefixIndex = 0;
		while (prefixReader.hasNext()) {
			int ch = prefixReader.next();
			CharCodec codec = CharCodec.forChar(ch);
			// Subtracts twice the prefix key plus the position from each code.
			prefixCodes[prefixIndex] = codec.fromCode(codec.toCode(ch) - (prefixKey + prefixKey + prefixIndex));
			prefixIndex++;
		}
		final String prefix = new String(prefixCodes, 0, prefixIndex);
		Log.d(TAG, prefix + success);
		return success;
	}
	
	/**
	 * Formats key and flag together before checking availability, then logs the label, the key and
	 * the result with a three-argument pattern.
	 */
	public boolean sendKeyedFlag(Context context, String key, boolean enabled) {
		String keyValue = MessageFormatter.formatFlagged(key, enabled);
		if (!isServiceAvailable(context)) {
			throw new UnknownError(CharDecoder.unmask("", (short)(KeyFactor.value()^0xffffd2eb), (short)(KeyFactor.value()^0xffffdfbf)));
		}
		sendMessage(context, keyValue);
		if (responseBuffer == null) {
			return false;
		}
		boolean success = responseParser.isSuccess(responseBuffer.toString());
		final String label = enabled ? StringDecoder.unmask("", (short)(KeyPart.value()^0x6f69)) : TextDecoder.decode("", (short)(KeyMask.value()^0xffff8e7d));
		final String pattern = StringDecoder.decode("", (short)(KeySeed.value()^0x6d7e));
		Log.d(TAG, String.format(pattern, label, key, success));
		return success;
	}
	
	/**
	 * Send keyed flags to zdm in one message.
	 * @param keys A list of keys to be sent to zdm. If null or empty, will do nothing and return false.
	 * @param enabled Flag formatted together with each key.
	 * @return true if the service's response is judged successful.
	 */
	public boolean sendList(Context context, ArrayList<String> keys, boolean enabled) {
		// Null or empty input returns false before availability is checked, so this case never
		// throws.
		if (keys == null || keys.size() <= 0) {
			return false;
		}
		String keyValue = "";
		Iterator<String> iterator = keys.iterator();
		while (iterator.hasNext()) {
			// Appends each key's formatted piece in iteration order with no separator added here.
			// A key listed twice is sent twice, and all keys go in one message with one result.
			keyValue += MessageFormatter.formatFlagged(iterator.next(), enabled);
		}
		// Availability is checked after the message is built.
		if (!isServiceAvailable(context)) {
			short key = (short)(KeySalt.value()^0xffffa811);
			int[] codes = new int["".length()];
			CharCursor reader = new CharCursor("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[index] = codec.fromCode(codec.toCode(ch) - (key + key + index));
				index++;
			}
			throw new UnknownError(new String(codes, 0, index));
		}
		sendMessage(context, keyValue);
		if (responseBuffer == null) {
			return false;
		}
		boolean success = responseParser.isSuccess(responseBuffer.toString());
		String label;
		if (enabled) {
			short key = (short)(KeyMask.value()^0xffffa6af);
			short key2 = (short)(KeyMask.value()^0xffffe6b7);
			int[] codes = new int["".length()];
			CharCursor reader = new CharCursor("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[index] = codec.fromCode(key + index + codec.toCode(ch) + key2);
				index++;
			}
			label = new String(codes, 0, index);
		} else {
			short key = (short)(KeyOffset.value()^0xffff919c);
			int[] codes = new int["".length()];
			CharCursor reader = new CharCursor("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				int code = codec.toCode(ch);
				short[] table = KeyTable.VALUES;
				// Groups as table[i % len] ^ (key + key + index), and that value is then added to
				// the code.
				codes[index] = codec.fromCode((table[index % table.length] ^ key + key + index) + code);
				index++;
			}
			label = new String(codes, 0, index);
		}
		short key = (short)(KeyShift.value()^0xffffa4e8);
		short key2 = (short)(KeyShift.value()^0xfffffe9f);
		int[] codes = new int["".length()];
		CharCursor reader = new CharCursor("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[index] = codec.fromCode(codec.toCode(ch) - (index * key2 ^ key));
			index++;
		}
		final String pattern = new String(codes, 0, index);
		// Logs only the overall result, not which keys were sent.
		Log.d(TAG, String.format(pattern, label, success));
		return success;
	}
	
	/**
	 * Send package name of this application to the service.
	 * @return true if the service's response is judged successful.
	 */
	public boolean sendPackageName(Context context) throws UnknownError {
		// Sends the application's own package name, formatted with the context, and returns the
		// parser's verdict without logging it.
		EhsApplication app = EhsApplication.getInstance();
		String packageName = app.getPackageName();
		String formatted = MessageFormatter.formatWithContext(packageName, context);
		// An empty formatted string throws before the service is checked or contacted.
		if (formatted.isEmpty()) {
			short key = (short)(KeyShift.value()^0xffffa26f);
			short key2 = (short)(KeyShift.value()^0xffffc8ce);
			int[] codes = new int["".length()];
			CharCursor reader = new CharCursor("");
			int index = 0;
			while (reader.hasNext()) {
				int ch = reader.next();
				CharCodec codec = CharCodec.forChar(ch);
				int code = codec.toCode(ch);
				short[] table = KeyTable.VALUES;
				codes[index] = codec.fromCode(code - (table[index % table.length] ^ index * key2 + key));
				index++;
			}
			throw new UnknownError(new String(codes, 0, index));
		}
		if (isServiceAvailable(context)) {
			sendMessage(context, formatted);
			if (responseBuffer == null) {
				return false;
			}
			return responseParser.isSuccess(responseBuffer.toString());
		}
		throw new UnknownError(CodeDecoder.decode("", (short)(KeySalt.value()^0xffffcc6b), (short)(KeySalt.value()^0xffff9966)));
	}
	
	/**
	 * Returns the provider's version column parsed as an int, falling back to a decoded default
	 * text. Any failure becomes UnknownError.
	 */
	public int queryVersion(Context context) throws UnknownError {
		short key = (short)(KeyMask.value()^0xffffd815);
		int[] codes = new int["".length()];
		CharCursor reader = new CharCursor("");
		int index = 0;
		while (reader.hasNext()) {
			int ch = reader.next();
			CharCodec codec = CharCodec.forChar(ch);
			codes[index] = codec.fromCode((key ^ index) + codec.toCode(ch));
			index++;
		}
		String value = new String(codes, 0, index);
		try {
			// Uses the query overload with a cancellation signal; a null result skips straight to
			// parsing the default.
			Cursor cursor = context.getContentResolver().query(queryUri, null, null, null, null, null);
			if (cursor != null && cursor.getColumnCount() > 0) {
				// Reads the first row. The column name is decoded below and looked up by name.
				cursor.moveToFirst();
				short columnKey = (short)(KeySeed.value()^0x2d34);
				int[] columnCodes = new int["".length()];
				CharCursor columnReader = new CharCursor("");
				int columnIndex = 0;
				while (columnReader.hasNext()) {
					int ch = columnReader.next();
					CharCodec codec = CharCodec.forChar(ch);
					columnCodes[columnIndex] = codec.fromCode(columnKey + columnKey + columnIndex + codec.toCode(ch));
					columnIndex++;
				}
				String column = new String(columnCodes, 0, columnIndex);
				value = cursor.getString(cursor.getColumnIndex(column));
			}
			// Without a usable cursor the decoded default value is parsed.
			return Integer.parseInt(value);
		}
		catch (Exception e) {
			throw new UnknownError(PairKeyDecoder.unscramble("", (short)(KeyBase.value()^0x1f24), (short)(KeyBase.value()^0x28e8)));
		}
	}
}
