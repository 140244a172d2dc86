/*
 * Runs when a service connection is lost. With debug output on, it logs the component, this task
 * and the browser's current connection, then dumps the browser's state. If the controller's
 * isCurrent check passes, it clears the browser's binder and messenger and detaches the callback
 * handler. It then sets state 4 and calls onConnectionSuspended.
 */
package app.support;

import android.content.ComponentName;
import android.util.Log;

public class ServiceDisconnectTask implements Runnable {
    public final ServiceController owner;

    public final ComponentName componentName;

    public ServiceDisconnectTask(ServiceController ua, ComponentName name) {
        this.owner = ua;
        this.componentName = name;
    }

    @Override
    public void run() {
        // The debug message is assembled from parts decoded at run time, with the component name,
        // this task and the current connection appended between them.
        if (MediaBrowserWrapper.DEBUG) {
            StringBuilder builder = new StringBuilder();
            short key = (short) (SeededRandom.nextInt() ^ 0xffffdfd7);
            short step = (short) (SeededRandom.nextInt() ^ 0xfffff2be);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasMore()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.forChar(codePoint);
                codePoints[i] = codec.toCodePoint((i * step ^ key) + codec.getValue(codePoint));
                i++;
            }
            StringBuilder prefix = builder.append(new String(codePoints, 0, i)).append(componentName);
            short key2 = (short) (KeyProviderA.getKey() ^ 0x2a1f);
            int[] codePoints2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int i2 = 0;
            while (reader2.hasMore()) {
                int codePoint = reader2.nextCodePoint();
                CharCodec codec = CharCodec.forChar(codePoint);
                codePoints2[i2] = codec.toCodePoint(key2 + i2 + codec.getValue(codePoint));
                i2++;
            }
            String message = prefix.append(new String(codePoints2, 0, i2)).append(this)
                    .append(IntegrityChecker.decodeTextReverse("", (short) (RandomSource2.nextInt() ^ 0xffff9d2d)))
                    .append(this.owner.browser.connection).toString();
            Log.d(TextDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffffa262)), message);
            this.owner.browser.dump();
        }
        ServiceController controller = this.owner;
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffc2d3);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.forChar(codePoint);
            codePoints[i] = codec.toCodePoint(codec.getValue(codePoint) - (key + i));
            i++;
        }
        // A failed check returns before touching any browser field, so the browser stays as it
        // was.
        if (!controller.isCurrent(new String(codePoints, 0, i))) {
            return;
        }
        // Both references are cleared and the handler is given a null messenger, so nothing keeps
        // using the lost connection.
        this.owner.browser.binderWrapper = null;
        this.owner.browser.callbacksMessenger = null;
        this.owner.browser.callbackHandler.setCallbacksMessenger(null);
        // The state is changed before the callback runs, so code in onConnectionSuspended already
        // sees state 4.
        this.owner.browser.state = 4;
        this.owner.browser.connectionCallback.onConnectionSuspended();
    }
}
