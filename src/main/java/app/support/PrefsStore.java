/*
 * Keeps one process-wide store over a SharedPreferences file whose name is decoded in the
 * constructor. getInstance creates that instance lazily under a static lock, using the application
 * context. getSession reads a pref under an inline-decoded key and uses its value as a suffix. It
 * appends that suffix to a decoded prefix to form a second key and parses the JSON stored there
 * into a SyncEntry. A missing suffix, a missing value or malformed JSON each give null.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class PrefsStore {

    public static PrefsStore instance;

    /**
     * Guards creation of instance. The field itself is a plain public static.
     */
    public static final Lock instanceLock = new ReentrantLock();

    /**
     * Serializes readPref calls within this instance.
     */
    public final Lock lock = new ReentrantLock();

    public final SharedPreferences prefs;

    public PrefsStore(Context ctx) {
        short s = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff723);
        short s1 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa5ea);
        int[] hbk = new int["".length()];
        Cipher6A cipher = new Cipher6A("");
        int i = 0;
        while (cipher.isAvailable()) {
            int code = cipher.nextSlice();
            Cipher3 c = Cipher3.forEncoding(code);
            int value = c.decode(code);
            short[] table = KeyTable.values;
            // Because + binds tighter than ^, each slice is offset by a KeyTable entry XOR (2 * s
            // + i * s1). The table index wraps through i % table.length.
            hbk[i] = c.encode((table[i % table.length] ^ s + s + i * s1) + value);
            i++;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = ctx.getSharedPreferences(new String(hbk, 0, i), 0);
    }

    private final String readPref(String key) {
        this.lock.lock();
        try {
            String string = this.prefs.getString(key, null);
            return string;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Null or empty input returns null without touching prefs.
     */
    private final SyncEntry loadSession(String encryptedData) {
        if (TextUtils.isEmpty(encryptedData)) {
            return null;
        }
        String value = readPref(buildKey(StringDecoder.decodeOffset("",
                (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8994), (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffface4)), encryptedData));
        if (value != null) {
            try {
                // A JSONException from parsing falls through to the null return.
                return SyncEntry.fromJson(value);
            } catch (JSONException e) {
            }
        }
        return null;
    }

    public static PrefsStore getInstance(Context context) {
        Checks.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Holds the application context rather than the caller's, so an activity passed in
                // is not retained.
                instance = new PrefsStore(context.getApplicationContext());
            }
            PrefsStore prefsStore = instance;
            return prefsStore;
        } finally {
            instanceLock.unlock();
        }
    }

    public static String buildKey(String input, String extra) {
        // String.valueOf sizes null arguments by their text form. The length is only an initial
        // capacity, so a longer decoded middle part still fits.
        int length = String.valueOf(input).length() + 1 + String.valueOf(extra).length();
        return new StringBuilder(length).append(input)
                .append(CryptoUtil.decodeStringWithKey("", (short) (ConstKeyV.key() ^ 0xffffc0f1), (short) (ConstKeyV.key() ^ 0xffffddcd))).append(extra)
                .toString();
    }

    /**
     * Performs two lookups: the value stored under this key becomes the suffix that loadSession
     * uses to find the JSON.
     */
    public SyncEntry getSession() {
        short s = (short) (KeyProviderA.key() ^ 0x6dac);
        int[] f = new int["".length()];
        Cipher6A cipher = new Cipher6A("");
        int i = 0;
        while (cipher.isAvailable()) {
            int code = cipher.nextSlice();
            Cipher3 c = Cipher3.forEncoding(code);
            f[i] = c.encode((s ^ i) + c.decode(code));
            i++;
        }
        return loadSession(readPref(new String(f, 0, i)));
    }
}
