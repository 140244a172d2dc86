/*
 * Checks on a worker thread whether the MX service is ready and then completes startup through the
 * host application. When ready, it logs that, resets the session, starts observing when no file
 * watcher exists, schedules a refresh when allowed, and then calls finishSetup. When not ready it
 * only logs. Any exception is caught and logged with its message, and the result handed to
 * onPostExecute is always an empty string.
 */
package app.support;

import android.os.AsyncTask;
import android.util.Log;

import com.symbol.enterprisehomescreen.R;

/**
 * 在后台检查MX服务是否就绪，并据此完成后续初始化。
 */
public class ServiceStartTask extends AsyncTask<String, Integer, String> {
    /**
     * Application object that every check and follow-up step in this task goes through.
     */
    public final EhsApplication host;

    public ServiceStartTask(EhsApplication host) {
        this.host = host;
    }

    @Override
    public String doInBackground(String... params) {
        try {
            // This runs in doInBackground, so the wait and the steps after it happen off the main
            // thread; the params are not used.
            if (host.waitForMxmfService()) {
                String readyTag = EhsApplication.getLogTag();
                short readySeed = (short) (SeedProviderA.getSeed() ^ 0x71b0);
                int[] readyChars = new int["".length()];
                CodePointIterator readyIterator = new CodePointIterator("");
                int readyCount = 0;
                while (readyIterator.hasNext()) {
                    int codePoint = readyIterator.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    readyChars[readyCount] = codec.fromValue(codec.toValue(codePoint) - (readySeed + readySeed + readySeed + readyCount));
                    readyCount++;
                }
                Log.d(readyTag, new String(readyChars, 0, readyCount));
                // The user-visible status comes from a string resource and goes through the host's
                // logMessage, separate from the debug line above.
                host.logMessage(host.getString(R.string.ehs_mx_service_ready));
                EhsApplication.resetSession(host);
                // Observation starts only when peekFileWatcher returns null, so a run that finds a
                // watcher does not start another one.
                if (EhsApplication.peekFileWatcher(host) == null) {
                    String watcherTag = EhsApplication.getLogTag();
                    short watcherSeed = (short) (ServiceIdentity.getSeed() ^ 0xffffb16f);
                    int[] watcherChars = new int["".length()];
                    CodePointIterator watcherIterator = new CodePointIterator("");
                    int watcherCount = 0;
                    while (watcherIterator.hasNext()) {
                        int codePoint = watcherIterator.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        watcherChars[watcherCount] = codec.fromValue(codec.toValue(codePoint) - (watcherSeed + watcherCount));
                        watcherCount++;
                    }
                    Log.d(watcherTag, new String(watcherChars, 0, watcherCount));
                    host.startObserving();
                }
                // A refresh is scheduled only when a scheduler exists and either the service is
                // bound or admin is active; in the other cases only a debug line is logged.
                if ((host.isServiceBound() || EhsApplication.adminActive) && EhsApplication.peekScheduler(host) != null) {
                    Log.d(EhsApplication.getLogTag(), TextDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffd688)));
                    host.scheduleRefresh();
                } else if (EhsApplication.peekScheduler(host) == null) {
                    String schedulerTag = EhsApplication.getLogTag();
                    short schedulerSeed = (short) (SeededRandom.nextInt() ^ 0x52cf);
                    int[] schedulerChars = new int["".length()];
                    CodePointIterator schedulerIterator = new CodePointIterator("");
                    int schedulerCount = 0;
                    while (schedulerIterator.hasNext()) {
                        int codePoint = schedulerIterator.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] keys = KeyTable.KEYS;
                        schedulerChars[schedulerCount] = codec.fromValue(value - (keys[schedulerCount % keys.length] ^ schedulerSeed + schedulerCount));
                        schedulerCount++;
                    }
                    Log.d(schedulerTag, new String(schedulerChars, 0, schedulerCount));
                } else if (!host.isServiceBound()) {
                    Log.d(EhsApplication.getLogTag(), LabelDecoder.decode("",
                            (short) (SeedProviderA.getSeed() ^ 0x1736), (short) (SeedProviderA.getSeed() ^ 0x67fb)));
                } else if (!EhsApplication.adminActive) {
                    Log.d(EhsApplication.getLogTag(), MessageDecoder.decode("",
                            (short) (SeedProviderA.getSeed() ^ 0x6540), (short) (SeedProviderA.getSeed() ^ 0x5d41)));
                }
                // finishSetup runs on every ready path, whether or not a refresh was scheduled.
                host.finishSetup();
            } else {
                String notReadyTag = EhsApplication.getLogTag();
                short notReadySeed = (short) (SeedGenerator.getSeedInt() ^ 0xffffb33e);
                int[] notReadyChars = new int["".length()];
                CodePointIterator notReadyIterator = new CodePointIterator("");
                int notReadyCount = 0;
                while (notReadyIterator.hasNext()) {
                    int codePoint = notReadyIterator.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    notReadyChars[notReadyCount] = codec.fromValue(codec.toValue(codePoint) - (notReadySeed ^ notReadyCount));
                    notReadyCount++;
                }
                Log.d(notReadyTag, new String(notReadyChars, 0, notReadyCount));
                // On the not-ready path no setup step runs; the user only gets the not-ready
                // string resource through logMessage.
                host.logMessage(host.getString(R.string.ehs_mx_service_not_ready));
            }
        } catch (Exception e) {
            // Catching Exception keeps a failure in any step from leaving doInBackground; a debug
            // line ending in the exception message is the only trace.
            Log.d(EhsApplication.getLogTag(), StringDecoder.decode("", (short) (SeedSource.getSeed() ^ 0xfffff75e)) + e.getMessage());
        }
        return "";
    }


    @Override
    public void onProgressUpdate(Integer... progress) {
        // Only defers to the base class, and since doInBackground never publishes progress it is
        // not reached.
        super.onProgressUpdate(progress);
    }

    @Override
    public void onPostExecute(String bar) {
    }
}
