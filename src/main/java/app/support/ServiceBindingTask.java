/*
 * Finishes a service binding once the binder arrives. It optionally logs the component and binder,
 * then checks that the controller is still active for a computed key. It then wires up messengers
 * on the controller's shared connection, marks it state 2 and asks the service to connect. Every
 * field it touches lives on controller.connection, so it must run after that connection's context,
 * options and callbackHandler are set. A RemoteException from connect is logged as a warning, not
 * rethrown.
 */
package app.support;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public class ServiceBindingTask implements Runnable {
    public final ServiceController controller;
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceBindingTask(ServiceController controller, ComponentName componentName, IBinder binder) {
        this.controller = controller;
        this.componentName = componentName;
        this.binder = binder;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Builds the debug message up front: each code is the decoded char plus seed XOR its
        // index, so index 2 with seed 5 adds 7.
        short messageSeed = (short) (MaskSeed.value() ^ 0xffffbdfa);
        int[] messageCodes = new int["".length()];
        CharStream messageStream = new CharStream("");
        int messageCount = 0;
        while (messageStream.hasNext()) {
            int ch = messageStream.next();
            CharCodec codec = CharCodec.forChar(ch);
            messageCodes[messageCount] = codec.encode((messageSeed ^ messageCount) + codec.decode(ch));
            messageCount++;
        }
        String debugMessage = new String(messageCodes, 0, messageCount);
        boolean debug = MediaBrowserWrapper.DEBUG;
        String tag = AppHelper.decodeStringAlt("", (short) (TagSeed.value() ^ 0x4898));

        if (debug) {
            short start = (short) (ShiftSeed.value() ^ 0xffffe9e0);
            short shift = (short) (ShiftSeed.value() ^ 0xffff8570);
            int[] prefixCodes = new int["".length()];
            CharStream prefixStream = new CharStream("");
            int prefixCount = 0;
            while (prefixStream.hasNext()) {
                int ch = prefixStream.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Prefix codes subtract start plus the index from each decoded char and then add
                // shift.
                prefixCodes[prefixCount] = codec.encode(codec.decode(ch) - (start + prefixCount) + shift);
                prefixCount++;
            }
            Log.d(tag, new String(prefixCodes, 0, prefixCount) + this.componentName
                    + MaskedText.decode("", (short) (OffsetSeed.value() ^ 0xffffe4d5), (short) (OffsetSeed.value() ^ 0xffffd60b))
                    + this.binder);
            this.controller.connection.dump();
        }

        short checkSeed = (short) (ShiftSeed.value() ^ 0xffffa683);
        int[] checkCodes = new int["".length()];
        CharStream checkStream = new CharStream("");
        int checkCount = 0;
        while (checkStream.hasNext()) {
            int ch = checkStream.next();
            CharCodec codec = CharCodec.forChar(ch);
            checkCodes[checkCount] = codec.encode(checkSeed + checkCount + codec.decode(ch));
            checkCount++;
        }
        // Returns before touching the connection when the controller is not active for this key,
        // so nothing is wired, marked or connected.
        if (!this.controller.isActive(new String(checkCodes, 0, checkCount))) {
            return;
        }

        // Wraps the raw binder with the connection options; the callback Messenger wraps
        // callbackHandler so messages sent to it are delivered to that handler.
        this.controller.connection.serviceBinder = new ServiceMessenger(this.binder, this.controller.connection.options);
        this.controller.connection.callbackMessenger = new Messenger(this.controller.connection.callbackHandler);

        // The handler is given its messenger before connect, and state is set to 2 before the
        // call, so it already reads 2 if connect throws.
        this.controller.connection.callbackHandler.setMessenger(this.controller.connection.callbackMessenger);
        this.controller.connection.state = 2;

        try {
            if (MediaBrowserWrapper.DEBUG) {
                Log.d(tag, debugMessage);
                this.controller.connection.dump();
            }
            this.controller.connection.serviceBinder.connect(this.controller.connection.context, this.controller.connection.callbackMessenger);
        } catch (RemoteException e) {
            short warnSeed = (short) (SaltSeed.value() ^ 0xffffdb75);
            int[] warnCodes = new int["".length()];
            CharStream warnStream = new CharStream("");
            int warnCount = 0;
            while (warnStream.hasNext()) {
                int ch = warnStream.next();
                CharCodec codec = CharCodec.forChar(ch);
                // Warning codes subtract seed XOR index from each decoded char.
                warnCodes[warnCount] = codec.encode(codec.decode(ch) - (warnSeed ^ warnCount));
                warnCount++;
            }
            Log.w(tag, new String(warnCodes, 0, warnCount) + this.controller.connection.serviceComponent);
            if (MediaBrowserWrapper.DEBUG) {
                Log.d(tag, debugMessage);
                this.controller.connection.dump();
            }
        }
    }
}
