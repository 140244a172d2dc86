/*
 * Runs on the client's looper and turns status messages into state changes and callbacks on a
 * BaseServiceClient. Each message carries a generation number in arg1, and a message from a
 * different generation is dropped, releasing its PendingCall if it has one. Codes 3, 4 and 5 end
 * in a failure report through clientSettings and recordSuspension. Code 6 marks a suspension and
 * then moves state 5 back to 1. Codes 1, 2 and 7 carry a PendingCall, which is rejected when the
 * client state allows the code and released otherwise.
 */
package app.support;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ConnectionHandler extends LooperHandler {
    public final BaseServiceClient client;

    public ConnectionHandler(BaseServiceClient client, Looper looper) {
        super(looper);
        this.client = client;
    }

    /**
     * Discards the PendingCall held in obj by calling release and then clear, in that order.
     */
    public static void releaseMessage(Message message) {
        PendingCall callback = (PendingCall) message.obj;
        callback.release();
        callback.clear();
    }

    /**
     * Codes 1, 2 and 7 are the codes whose obj this class casts to a PendingCall, so only they get
     * released when their generation is stale.
     */
    public static boolean isFailureMessage(Message message) {
        int status = message.what;
        return status == 2 || status == 1 || status == 7;
    }

    @Override
    public final void handleMessage(Message msg) {
        // arg1 must equal the client's current generation; any mismatch means the message belongs
        // to another generation and is ignored.
        if (client.generation.get() != msg.arg1) {
            if (isFailureMessage(msg)) {
                releaseMessage(msg);
            }
            return;
        }
        int status = msg.what;
        // Codes 1, 7, 4 and 5 are acted on only while the client is connecting or connected;
        // otherwise the message is released and nothing else happens.
        if ((status == 1 || status == 7 || status == 4 || status == 5) && !client.isConnectingOrConnected()) {
            releaseMessage(msg);
            return;
        }
        int resultCode = msg.what;
        if (resultCode == 4) {
            // Code 4 stores arg2 as the connection result first, so the getConnectionResult calls
            // below see that new value.
            BaseServiceClient.setConnectionResult(client, new OperationStatus(msg.arg2));
            // With the service available and no fatal error recorded, the state moves to 3 without
            // a service; otherwise the stored result is reported as a failure.
            if (BaseServiceClient.checkServiceAvailable(client) && !BaseServiceClient.getFatalError(client)) {
                BaseServiceClient.setStateWithoutService(client, 3, null);
            } else {
                // Falls back to a status of code 8 when no result has been stored.
                OperationStatus result = BaseServiceClient.getConnectionResult(client) != null ? BaseServiceClient.getConnectionResult(client) : new OperationStatus(8);
                client.clientSettings.notifyFailed(result);
                client.recordSuspension(result);
            }
        } else if (resultCode == 5) {
            OperationStatus result = BaseServiceClient.getConnectionResult(client) != null ? BaseServiceClient.getConnectionResult(client) : new OperationStatus(8);
            client.clientSettings.notifyFailed(result);
            client.recordSuspension(result);
        } else if (resultCode == 3) {
            // A PendingIntent found in obj is carried into the failure status; any other kind of
            // obj gives null.
            PendingIntent intent = msg.obj instanceof PendingIntent ? (PendingIntent) msg.obj : null;
            OperationStatus result = new OperationStatus(msg.arg2, intent);
            client.clientSettings.notifyFailed(result);
            client.recordSuspension(result);
        } else if (resultCode == 6) {
            // The state is set to 5 before the callbacks run. transitionStateIfCurrent then moves
            // it to 1, and only when the state is still 5 at that point.
            BaseServiceClient.setStateWithoutService(client, 5, null);
            if (BaseServiceClient.getConnectionCallbacks(client) != null) {
                BaseServiceClient.getConnectionCallbacks(client).onConnectionSuspended(msg.arg2);
            }
            client.recordFailure(msg.arg2);
            BaseServiceClient.transitionStateIfCurrent(client, 5, 1, null);
        } else if (resultCode == 2 && !client.isConnected()) {
            releaseMessage(msg);
        } else {
            // Reached for codes 1, 2 and 7 when the state allows them, and each of these rejects
            // its call. Any other code ends here as well and is logged with Log.wtf, using a fresh
            // Exception to supply a stack trace.
            if (isFailureMessage(msg)) {
                PendingCall callback = (PendingCall) msg.obj;
                callback.reject();
                return;
            }
            int what = msg.what;
            StringBuilder builder = new StringBuilder(45);
            short key = (short) (RandomSource2.nextInt() ^ 0xffffd747);
            short step = (short) (RandomSource2.nextInt() ^ 0xffffc834);
            int[] codes = new int["".length()];
            CharIterator iterator = new CharIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (index * step ^ key));
                index++;
            }
            String text = builder.append(new String(codes, 0, index)).append(what).toString();
            Exception e = new Exception();
            Log.wtf(CryptoUtil.decodeString("", (short) (RandomSource2.nextInt() ^ 0xffffa8e3)), text, e);
        }
    }
}
