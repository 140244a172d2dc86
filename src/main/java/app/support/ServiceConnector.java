package app.support;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ServiceConnector implements Runnable {

    /** the connection to bind */
    public final Connection connection;

    /**
     * Create new task for binding the service
     * @param connection    the connection
     */
    public ServiceConnector(final Connection connection) {
        this.connection = connection;
    }

    /**
     * @see Runnable#run()
     */
    @Override
    public void run() {
        short tagKey = (short) (TagSeed.getSeedInt() ^ 0xfffff254);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            tagChars[tagLength] = codec.fromValue(tagKey + tagLength + codec.toValue(codePoint));
            tagLength++;
        }
        final String TAG = new String(tagChars, 0, tagLength);

        // Stop if the connection has been reset in the meantime
        if (connection.state == 0) {
            return;
        }
        connection.state = 2;

        // In debug builds a leftover service connection is an error
        if (MediaBrowserWrapper.DEBUG && connection.serviceConnection != null) {
            short key = (short) (MessageSeed.getSeedInt() ^ 0xffffaeef);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                chars[length] = codec.fromValue(codec.toValue(codePoint) - (key ^ length));
                length++;
            }
            throw new RuntimeException(new String(chars, 0, length) + connection.serviceConnection);
        }

        // A bound service must not exist yet
        if (connection.serviceBinder != null) {
            throw new RuntimeException(PairKeyDecoder.decode("",
                    (short) (TextSeed.getSeedInt() ^ 0x7c51), (short) (TextSeed.getSeedInt() ^ 0x6de1)) +
                    connection.serviceBinder);
        }

        if (connection.messenger == null) {
            short key = (short) (MessageSeed.getSeedInt() ^ 0xffffc25f);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + length));
                length++;
            }
            final Intent controlService = new Intent(
                    new String(chars, 0, length));
            controlService.setComponent(connection.serviceComponent);

            // Bind to the service
            connection.serviceConnection = new ServiceController(connection);
            boolean result;
            try {
                result = connection.context.bindService(controlService, connection.serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception ex) {
                Log.e(TAG, KeyDecoder.decode("", (short) (LogSeed.getSeedInt() ^ 0xffffabbc)) +
                        connection.serviceComponent);
                result = false;
            }

            // Binding failed, report it
            if (!result) {
                connection.closeConnection();
                connection.callback.onConnectionFailed();
            }
            if (MediaBrowserWrapper.DEBUG) {
                Log.d(TAG,
                        SimpleDecoder.decode("", (short) (TextSeed.getSeedInt() ^ 0x5678)));
                connection.dump();
            }
        } else {
            short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff8d85);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.keys;
                chars[length] = codec.fromValue(value - (keys[length % keys.length] ^ key + length));
                length++;
            }
            throw new RuntimeException(new String(chars, 0, length) +
                    connection.messenger);
        }
    }


}
