package app.support;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.core.app.BundleCompat;

/**
 * A helper class for interacting with a remote service via a {@link android.os.Messenger}.
 */
public class ServiceMessenger {

    public Messenger messenger;
    public Bundle extras;

    /**
     * Creates a ServiceMessenger for the given binder, keeping the extras sent with requests.
     */
    public ServiceMessenger(final IBinder binder, final Bundle extras) {
        this.messenger = new Messenger(binder);
        this.extras = extras;
    }

    /**
     * Sends the name of the client package and the stored extras to the service.
     *
     * @param context the Context
     * @param replyTo the Messenger to which responses from the service should be sent
     * @throws RemoteException if an error occurs while sending the message
     */
    public void registerClient(Context context, Messenger replyTo) throws RemoteException {
        final Bundle data = new Bundle();
        final String packageName = context.getPackageName();
        data.putString(TextCodec.reveal("", (short) (RandomSource.nextSeed() ^ 0x7c70)), packageName);
        data.putBundle(Utils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff8f89)), extras);

        sendMessage(1, data, replyTo);
    }

    /**
     * Sends a message without data to the service.
     *
     * @param replyTo the Messenger to which responses from the service should be sent
     * @throws RemoteException if an error occurs while sending the message
     */
    public void unregisterClient(Messenger replyTo) throws RemoteException {
        sendMessage(2, null, replyTo);
    }

    /**
     * Sends the package name, the callback binder and the extras to the service.
     *
     * @param packageName the client package
     * @param connectionCallbacks the binder of the callbacks
     * @param extras extras to send with the request
     * @param replyTo the Messenger associated with the service
     * @throws RemoteException if an error occurs during the call to send the message
     */
    public void registerCallback(final String packageName,
                                 final IBinder connectionCallbacks,
                                 final Bundle extras, Messenger replyTo)
            throws RemoteException {

        final Bundle data = new Bundle();
        // Decode the key of the package name
        short packageKey = (short) (RandomSource.nextSeed() ^ 0x5e67);
        int[] packageChars = new int["".length()];
        StringIterator packageIterator = new StringIterator("");
        int packageLength = 0;
        while (packageIterator.hasNext()) {
            int codePoint = packageIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            packageChars[packageLength] = codec.fromValue(codec.toValue(codePoint) - (packageKey ^ packageLength));
            packageLength++;
        }
        data.putString(new String(packageChars, 0, packageLength), packageName);
        // Decode the key of the callback binder
        short binderKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9a93);
        int[] binderChars = new int["".length()];
        StringIterator binderIterator = new StringIterator("");
        int binderLength = 0;
        while (binderIterator.hasNext()) {
            int codePoint = binderIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            binderChars[binderLength] = codec.fromValue(codec.toValue(codePoint) - (binderKey + binderKey + binderKey + binderLength));
            binderLength++;
        }
        BundleCompat.putBinder(data, new String(binderChars, 0, binderLength),
                connectionCallbacks);
        // Decode the key of the extras
        short extrasKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffca1b);
        int[] extrasChars = new int["".length()];
        StringIterator extrasIterator = new StringIterator("");
        int extrasLength = 0;
        while (extrasIterator.hasNext()) {
            int codePoint = extrasIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            extrasChars[extrasLength] = codec.fromValue(codec.toValue(codePoint) - (extrasKey + extrasLength));
            extrasLength++;
        }
        data.putBundle(new String(extrasChars, 0, extrasLength), extras);

        sendMessage(3, data, replyTo);
    }

    /**
     * Sends the name of the client package and the stored extras to the service.
     *
     * @param context the Context
     * @param replyTo the Messenger associated with the service
     * @throws RemoteException if an error occurs during the call to send the message
     */
    public void sendPackageInfo(final Context context,
                                Messenger replyTo) throws RemoteException {

        final Bundle data = new Bundle();
        final String packageName = context.getPackageName();
        // Decode the key of the package name
        short packageKey = (short) (KeyProviderA.getSeed() ^ 0x563d);
        short packageOffset = (short) (KeyProviderA.getSeed() ^ 0x72e5);
        int[] packageChars = new int["".length()];
        StringIterator packageIterator = new StringIterator("");
        int packageLength = 0;
        while (packageIterator.hasNext()) {
            int codePoint = packageIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            packageChars[packageLength] = codec.fromValue(codec.toValue(codePoint) - (packageKey + packageLength) - packageOffset);
            packageLength++;
        }
        data.putString(new String(packageChars, 0, packageLength), packageName);
        // Decode the key of the extras
        short extrasKey = (short) (MersenneTwister.nextInt() ^ 0x6eb1);
        short extrasOffset = (short) (MersenneTwister.nextInt() ^ 0x1060);
        int[] extrasChars = new int["".length()];
        StringIterator extrasIterator = new StringIterator("");
        int extrasLength = 0;
        while (extrasIterator.hasNext()) {
            int codePoint = extrasIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            extrasChars[extrasLength] = codec.fromValue(extrasKey + extrasLength + codec.toValue(codePoint) + extrasOffset);
            extrasLength++;
        }
        data.putBundle(new String(extrasChars, 0, extrasLength), extras);

        sendMessage(6, data, replyTo);
    }

    /**
     * Sends a message without data to the service.
     *
     * @param replyTo the Messenger associated with the service
     * @throws RemoteException if an error occurs during the call to send the message
     */
    public void requestDisconnect(Messenger replyTo) throws RemoteException {
        sendMessage(7, null, replyTo);
    }

    /**
     * Send a message to the remote service
     * @param msg service defined message
     * @param data bundle of content to send
     * @param replyTo the Messenger associated with the service
     * @throws RemoteException if an error occurs during the call to send the message
     */
    private void sendMessage(int msg, Bundle data, Messenger replyTo) throws RemoteException {
        final Message message = Message.obtain();
        message.what = msg;
        message.arg1 = 1;
        message.setData(data);
        message.replyTo = replyTo;
        messenger.send(message);
    }
}
