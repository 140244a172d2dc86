/*
 * Applies the wallpaper path typed into the preferences dialog when its button is pressed. An
 * empty entry clears the wallpaper and an existing regular file is stored. Anything else is
 * rejected with a log line, a long toast and an application log message, and the setting stays
 * untouched. In every case the preference summary is then refreshed from the stored path and the
 * dialog is closed.
 */
package app.support;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.R;

import java.io.File;

public class WallpaperPathClickListener implements DialogInterface.OnClickListener {

    public final EHSPrefsActivity activity;

    public WallpaperPathClickListener(EHSPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Any button press counts as activity, so the timer is reset before anything else.
        this.activity.resetInactivityTimer();
        String newPath = EHSPrefsActivity.getFilePathEdit(this.activity).getText().toString();
        if (newPath != null) {
            short key = (short) (KeyProviderA.getKey() ^ 0x2dbd);
            short offset = (short) (KeyProviderA.getKey() ^ 0x20c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + index) + offset);
                index++;
            }
            // The key under which the path is saved in the attribute map; both store branches use
            // it.
            String settingsKey = new String(codes, 0, index);
            if (!newPath.isEmpty()) {
                // isFile is false both for directories and for paths that do not exist, so either
                // is rejected.
                if (new File(newPath).isFile()) {
                    // The attribute map, the settings field and the saved document are updated
                    // together, so the persisted copy matches the in-memory value.
                    EHSPrefsActivity.getAppLister(this.activity).attributeMap.put(settingsKey, newPath);
                    EHSPrefsActivity.getAppLister(this.activity).settings.wallpaperPath = newPath;
                    EHSPrefsActivity.getAppLister(this.activity).saveDocument();
                } else {
                    Log.d(EHSPrefsActivity.getLogTag(), new StringBuilder().append(ZipCrcChecker.decodeXorMix("", (short) (ConstKeyV.getKey() ^ 0xffffb613), (short) (ConstKeyV.getKey() ^ 0xffffe275))).append(this.activity.getString(R.string.ehs_pref_wallpaper_file_invalid_toast_log)).toString());
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.ehs_pref_wallpaper_file_invalid_toast), 1).show();
                    EhsApplication applicationContext = EHSPrefsActivity.getEhsApp(this.activity);
                    StringBuilder builder = new StringBuilder().append(this.activity.getString(R.string.ehs_pref_wallpaper_file_invalid_toast_log));
                    short messageKey = (short) (RandomSource2.nextInt() ^ 0xffffc34b);
                    int[] messageCodes = new int["".length()];
                    CharCursor messageCursor = new CharCursor("");
                    int messageIndex = 0;
                    while (messageCursor.hasNext()) {
                        int codePoint = messageCursor.nextCodePoint();
                        CharCodec codec = CharCodec.of(codePoint);
                        messageCodes[messageIndex] = codec.fromIndex(messageKey + messageIndex + codec.toIndex(codePoint));
                        messageIndex++;
                    }
                    // The message is the invalid-file text, then a runtime-built piece, then the
                    // rejected path.
                    applicationContext.logMessage(builder.append(new String(messageCodes, 0, messageIndex)).append(newPath).toString());
                }
            } else {
                // An empty path is stored as it is, which clears the wallpaper and makes the
                // summary below fall back to the default text.
                EHSPrefsActivity.getAppLister(this.activity).attributeMap.put(settingsKey, newPath);
                EHSPrefsActivity.getAppLister(this.activity).settings.wallpaperPath = newPath;
                EHSPrefsActivity.getAppLister(this.activity).saveDocument();
            }
        }
        // Shows the stored path, or the default summary when that path is empty; after a rejected
        // entry this is still the previous path.
        this.activity.findPreference(EHSPrefsActivity.getWallpaperKey(this.activity)).setSummary(!EHSPrefsActivity.getAppLister(this.activity).settings.wallpaperPath.isEmpty() ? EHSPrefsActivity.getAppLister(this.activity).settings.wallpaperPath : this.activity.getString(R.string.ehs_pref_wallpaper_summary));
        dialog.cancel();
    }
}
