package app.support;

import android.os.AsyncTask;
import android.util.Log;

public class ConnectTask extends AsyncTask<Void, Void, Void> {

    public static String TAG = ConnectTask.class.getSimpleName();
    public EhsApplication app;

    @Override
    public void onPreExecute() {
    }

    @Override
    public Void doInBackground(Void... arg0) {
        Log.d(TAG, StringDecoder.decodeKeyed("", (short) (57902 ^ ConstKeyV.getKey()), (short) (65498 ^ ConstKeyV.getKey())));
        app = EhsApplication.getInstance();
        long tm = 100;
        boolean isBound = false;

        for (int i = 0; i < 3000; i++) {
            if (app.isServiceBound()) {
                isBound = true;
                break;
            }
            try {
                Thread.sleep(tm);
            } catch (InterruptedException e) {
                Log.d(TAG, StringDecoder.decodeOffset("", (short) (6730 ^ KeyProviderA.getKey()), (short) (5781 ^ KeyProviderA.getKey())) + e.getMessage());
                Thread.currentThread().interrupt();
            }
        }

        if (isBound) {
            // decode the log message
            short seed = (short) (15734 ^ RandomSource.nextSeed());
            int[] message = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharCodec codec = CharCodec.forChar(c);
                message[n] = codec.fromValue(codec.toValue(c) - (seed + seed + n));
                n++;
            }
            Log.d(TAG, new String(message, 0, n));
            EhsApplication.adminActive = true;

            // decode the log message with the key table
            short seedA = (short) (64144 ^ SeededRandom.nextInt());
            short seedB = (short) (37202 ^ SeededRandom.nextInt());
            int[] keyedMessage = new int["".length()];
            CharCursor keyedCursor = new CharCursor("");
            int len = 0;
            while (keyedCursor.hasNext()) {
                int c = keyedCursor.next();
                CharCodec codec = CharCodec.forChar(c);
                int value = codec.toValue(c);
                short[] keys = KeyTable.KEYS;
                keyedMessage[len] = codec.fromValue((keys[len % keys.length] ^ seedA + seedA + len * seedB) + value);
                len++;
            }
            Log.d(TAG, new String(keyedMessage, 0, len));
            if (EhsApplication.logEnabled) {
                Log.d(TAG, CryptoUtil.decodeStringWithKey("",
                        (short) (61772 ^ SeedGenerator.getSeedInt()), (short) (49037 ^ SeedGenerator.getSeedInt())));
                EhsApplication.logEnabled = false;
                app.rebootDevice();
            }

            app.scheduleRefresh();
        }

        if (!EhsApplication.adminActive) {
            EhsApplication.locked = true;
            app.saveStatus(true);
            app.launchWaitingActivity();
        }

        Log.d(TAG, ReflectionHelper.decodeStringB("", (short) (22272 ^ RandomSource.nextSeed())) + String.valueOf(EhsApplication.adminActive));

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
    }

    @Override
    public void onProgressUpdate(Void... values) {
    }

}
