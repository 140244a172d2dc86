/*
 * Dispatches incoming service messages on a Handler to a ServiceCallbacks target, passing along
 * the Messenger set through setMessenger. Both the callbacks and the messenger are held weakly, so
 * a message that arrives before setMessenger is called, or after either object has been collected,
 * is dropped silently. Message codes 1, 2 and 3 map to onConnect, onDisconnect and onLoadChildren,
 * with their arguments read from the message's data Bundle under keys built at run time. Any other
 * code is logged as a warning.
 */
package app.support;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import java.lang.ref.WeakReference;

public class CallbackHandler2 extends Handler {
    /**
     * Held weakly so this handler does not keep the callbacks object alive; handleMessage rechecks
     * it on every message.
     */
    public final WeakReference<ServiceCallbacks> callbacksRef;
    /**
     * Null until setMessenger is called, and handleMessage ignores all messages while it is null
     * or cleared.
     */
    public WeakReference<Messenger> messengerRef;
    public CallbackHandler2(ServiceCallbacks callbacks) {
        callbacksRef = new WeakReference<>(callbacks);
    }

    @Override
    public void handleMessage(Message msg) {
        // The log tag is rebuilt on every message from a key derived from the current seed value.
        String tag = AppHelper.decodeStringWithKey("", (short) (SeedGenerator.getSeedInt() ^ 0xffffe1b1));
        if (messengerRef != null && messengerRef.get() != null && callbacksRef.get() != null) {
            Bundle data = msg.getData();
            // The data Bundle goes through ModuleRef.checkBundle before any value is read from it,
            // and each nested Bundle below gets the same call.
            ModuleRef.checkBundle(data);
            // Each referent is read once after the null check, and holding it in a local keeps it
            // reachable for the rest of this call.
            ServiceCallbacks gf = callbacksRef.get();
            Messenger messenger = messengerRef.get();
            try {
                int what = msg.what;
                // key of the string argument in the message data
                short key0 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff2a5);
                short key1 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa7a1);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(c);
                    // Each character is shifted back by key0 plus its index and then by key1,
                    // using the handler chosen for that character's code to convert to a working
                    // value and back.
                    codes[i] = handler.mapIn(handler.mapOut(c) - (key0 + i) - key1);
                    i++;
                }
                // Only the first i entries are used, where i is the number of characters the
                // cursor produced.
                String stringKey = new String(codes, 0, i);
                switch (what) {
                    case 1: {
                        // The key of the nested Bundle is built the same way, but key2 plus the
                        // index is added and key3 is subtracted.
                        short key2 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffffde0);
                        short key3 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd992);
                        int[] bundleKeyCodes = new int["".length()];
                        StringCursor bundleKeyCursor = new StringCursor("");
                        int j = 0;
                        while (bundleKeyCursor.hasNext()) {
                            int c = bundleKeyCursor.nextChar();
                            CharacterHandler handler = CharacterHandler.forCode(c);
                            bundleKeyCodes[j] = handler.mapIn(key2 + j + handler.mapOut(c) - key3);
                            j++;
                        }
                        Bundle bundle = data.getBundle(new String(bundleKeyCodes, 0, j));
                        ModuleRef.checkBundle(bundle);
                        // Code 1 gives the callback the messenger, the string argument, a
                        // MediaSessionHolder read as a parcelable, and the checked nested Bundle.
                        gf.onConnect(messenger, data.getString(stringKey), (MediaSessionHolder) data.getParcelable(ReflectionHelper.decodeStringB("", (short) (RandomSource.nextSeed() ^ 0x7274))), bundle);
                        return;
                    }
                    case 2:
                        // Code 2 reads no data and only reports the disconnection.
                        gf.onDisconnect(messenger);
                        return;
                    case 3: {
                        // Code 3 reads two nested Bundles, checking each before use, plus the
                        // string argument and a parcelable list.
                        Bundle bundle2 = data.getBundle(CryptoUtil.decodeString("", (short) (RandomSource.nextSeed() ^ 0x24d0)));
                        ModuleRef.checkBundle(bundle2);
                        Bundle bundle3 = data.getBundle(StringDecoder.decodeShifted("", (short) (KeyProviderA.next() ^ 0x4944), (short) (KeyProviderA.next() ^ 0x17f9)));
                        ModuleRef.checkBundle(bundle3);
                        String string = data.getString(stringKey);
                        short key4 = (short) (SeededRandom.nextInt() ^ 0xffff8200);
                        short key5 = (short) (SeededRandom.nextInt() ^ 0xfffffa8f);
                        int[] listKeyCodes = new int["".length()];
                        StringCursor listKeyCursor = new StringCursor("");
                        int j = 0;
                        while (listKeyCursor.hasNext()) {
                            int c = listKeyCursor.nextChar();
                            CharacterHandler handler = CharacterHandler.forCode(c);
                            int code = handler.mapOut(c);
                            short[] table = KeyTable.values;
                            // Here the shift for index j is a KeyTable entry, cycling by j modulo
                            // the table length, XORed with j times key5 plus key4.
                            listKeyCodes[j] = handler.mapIn(code - (table[j % table.length] ^ j * key5 + key4));
                            j++;
                        }
                        gf.onLoadChildren(messenger, string, data.getParcelableArrayList(new String(listKeyCodes, 0, j)), bundle2, bundle3);
                        return;
                    }
                    default: {
                        // Codes that are not handled are not dispatched; the log line joins
                        // decoded text, the message, the literal 1, a decoded suffix and msg.arg1.
                        short key6 = (short) (SeededRandom.nextInt() ^ 0xfffff217);
                        short key7 = (short) (SeededRandom.nextInt() ^ 0xffffaa71);
                        int[] suffixCodes = new int["".length()];
                        StringCursor suffixCursor = new StringCursor("");
                        int j = 0;
                        while (suffixCursor.hasNext()) {
                            int c = suffixCursor.nextChar();
                            CharacterHandler handler = CharacterHandler.forCode(c);
                            suffixCodes[j] = handler.mapIn(handler.mapOut(c) - (j * key7 ^ key6));
                            j++;
                        }
                        String suffix = new String(suffixCodes, 0, j);
                        Log.w(tag, ZipCrcChecker.decodeAddShift("", (short) (ConstKeyV.value() ^ 0xffffed92), (short) (ConstKeyV.value() ^ 0xffffaed3)) + msg + IntegrityChecker.decodeTextTable("", (short) (ConstKeyV.value() ^ 0xffffe231)) + 1 + suffix + msg.arg1);
                        return;
                    }
                }
            } catch (BadParcelableException unused) {
                // A parcel that cannot be unpacked is logged, and if it carried code 1 the
                // callback is told of a disconnect, so the failed connect is still reported.
                Log.e(tag, AppHelper.decodeStringAlt("", (short) (SeededRandom.nextInt() ^ 0xffffe48b)));
                if (msg.what == 1) {
                    gf.onDisconnect(messenger);
                }
            }
        }
    }

    /**
     * Replaces any earlier messenger; the new one is also held weakly, so the caller must keep it
     * alive.
     */
    public void setMessenger(Messenger messenger) {
        this.messengerRef = new WeakReference<>(messenger);
    }
}
