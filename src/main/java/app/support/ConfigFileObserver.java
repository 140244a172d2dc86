/*
 * Reacts to file events on one observed path on behalf of an EhsApplication. Each delivered event
 * is logged with its event code, and events without a path stop there. For an attribute change,
 * when the owner reports its marker file, the code records that the config was detected and then
 * picks, by multi-user support and user role, whether to consume it by resetting the owner's
 * session or to log why it was not consumed. Every event with a path ends with one more log line.
 */
package app.support;

import android.os.FileObserver;
import android.os.UserManager;
import android.util.Log;

import com.symbol.enterprisehomescreen.R;

/**
 * A FileObserver for detecting file events relating to EHS config files.
 */
public class ConfigFileObserver extends FileObserver {

    /**
     * Application whose marker-file check, string resources, message log and session reset drive
     * the event handling; set once in the constructor.
     */
    public final EhsApplication owner;

    /**
     * Constructs a ConfigFileObserver.
     *
     * @param owner the EhsApplication that instantiated this observer
     * @param path the path to the file to observe
     * @param mask the types of file events to observe
     */
    public ConfigFileObserver(EhsApplication owner, String path, int mask) {
        // Path and mask go straight to FileObserver, so only event types in the mask reach
        // onEvent.
        super(path, mask);
        this.owner = owner;
    }

    /**
     * FileObserver calls this on its own background thread, not the main thread.
     */
    @Override
    public void onEvent(int event, String path) {
        String eventTag = EhsApplication.getLogTag();
        StringBuilder eventMessage = new StringBuilder();
        // Decode the prefix of the event log message
        short eventKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa5cf);
        // Sized to the source string but filled only up to eventLength, which is the count later
        // passed to new String.
        int[] eventChars = new int["".length()];
        StringIterator eventIterator = new StringIterator("");
        int eventLength = 0;
        while (eventIterator.hasNext()) {
            int codePoint = eventIterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.KEY;
            // Because + binds tighter than ^, this is table[i] ^ (2*key + i), then plus the code
            // value; for example table entry 5, key 1, index 0 gives 5 ^ 2 = 7 added to the value.
            eventChars[eventLength] = codec.fromValue((table[eventLength % table.length] ^ eventKey + eventKey + eventLength) + value);
            eventLength++;
        }
        // The raw event code follows the prefix, so every delivered event is logged before the
        // path check.
        Log.d(eventTag, eventMessage.append(new String(eventChars, 0, eventLength)).append(event).toString());
        // Events without a path skip all handling, including the final log line.
        if (path == null) {
            return;
        }

        // Only attribute changes can lead to config consumption; other events go straight to the
        // final log.
        if (event == FileObserver.ATTRIB) {
            Log.d(EhsApplication.getLogTag(),
                    StringCodec.unscramble("",
                    (short) (RandomSource.nextSeed() ^ 0x4b73), (short) (RandomSource.nextSeed() ^ 0x1700)));
            // Without the owner's marker file, an attribute change is only logged.
            if (owner.hasMarkerFile()) {
                final String cfgConsumedStatus = owner.getString(R.string.ehs_config_only_detected);
                owner.logMessage(cfgConsumedStatus);
                Log.d(EhsApplication.getLogTag(), cfgConsumedStatus);
                // isRebooting is set only while flagActive is true and is never cleared here.
                if (EhsApplication.flagActive) {
                    EhsApplication.isRebooting = true;
                }
                // On devices without multi-user support the session is reset directly, with no
                // primary-user check.
                if (UserManager.supportsMultipleUsers()) {
                    if (EhsApplication.active2) {
                        // Only the primary user consumes the config; any other user logs that it
                        // was not consumed and keeps its session.
                        if(owner.isPrimaryUser()) {
                            String userTag = EhsApplication.getLogTag();
                            // Decode the log message for the primary user
                            short userKey = (short) (MersenneTwister.nextInt() ^ 0x73ac);
                            int[] userChars = new int["".length()];
                            StringIterator userIterator = new StringIterator("");
                            int userLength = 0;
                            while (userIterator.hasNext()) {
                                int codePoint = userIterator.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                userChars[userLength] = codec.fromValue(codec.toValue(codePoint) - (userKey + userKey + userLength));
                                userLength++;
                            }
                            Log.d(userTag, new String(userChars, 0, userLength));
                            owner.logMessage(owner.getString(R.string.ehs_config_consumed));
                            EhsApplication.resetSession(owner);
                        } else {
                            Log.d(EhsApplication.getLogTag(),
                                    StringCodec.unmask("",
                                    (short) (SeedSource.nextSeed() ^ 0xffffa074), (short) (SeedSource.nextSeed() ^ 0xffffa347)));
                            owner.logMessage(owner.getString(R.string.ehs_config_not_consumed));
                        }
                    } else {
                        Log.d(EhsApplication.getLogTag(),
                                TextCodec.restore("",
                                (short) (RandomSource.nextSeed() ^ 0x6161), (short) (RandomSource.nextSeed() ^ 0x60fa)));
                        final String cfgNotConsumedStatusBackground;
                        try {
                            // The message comes from a format resource with adbStatusKey as its
                            // argument; any exception from formatting or logging means the owner's
                            // log gets nothing and only a debug line with the exception message is
                            // written.
                            cfgNotConsumedStatusBackground = String.format(
                                    owner.getString(R.string.ehs_config_not_consumed_user_background),
                                    EhsApplication.adbStatusKey);
                            owner.logMessage(cfgNotConsumedStatusBackground);
                        } catch (Exception e) {
                            String errorTag = EhsApplication.getLogTag();
                            StringBuilder errorMessage = new StringBuilder();
                            // Decode the prefix of the error log message
                            short errorKey = (short) (RandomSource.nextSeed() ^ 0x645c);
                            short errorOffset = (short) (RandomSource.nextSeed() ^ 0x3848);
                            int[] errorChars = new int["".length()];
                            StringIterator errorIterator = new StringIterator("");
                            int errorLength = 0;
                            while (errorIterator.hasNext()) {
                                int codePoint = errorIterator.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                errorChars[errorLength] = codec.fromValue(errorKey + errorLength + codec.toValue(codePoint) - errorOffset);
                                errorLength++;
                            }
                            Log.d(errorTag, errorMessage.append(new String(errorChars, 0, errorLength))
                                    .append(e.getMessage()).toString());
                        }
                    }
                } else {
                    EhsApplication.resetSession(owner);
                }
            }
        }
        // Runs after every event that had a non-null path, whether or not it was an attribute
        // change.
        Log.d(EhsApplication.getLogTag(), KeyedText.decode("", (short) (SeededRandom.nextInt() ^ 0xfffffe7c)));
    }
}
