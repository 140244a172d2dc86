/*
 * Handles a click in the title-bar icon dialog: it reads the path typed into the activity's field,
 * checks it, stores it in the shared configuration and refreshes the preference summary. A path
 * that does not name an existing file is logged, shown in a toast and replaced by an empty string
 * before it is stored. An existing file is decoded to check its size; an oversized image, or
 * running out of memory, only logs and warns, and the path is still stored. The dialog is
 * cancelled on every path through the method.
 */
package app.support;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.Log;
import android.widget.Toast;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.HomeScreenActivity;
import com.symbol.enterprisehomescreen.R;
import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

import java.io.File;
import java.util.Map;

public class TitlebarIconDialogListener implements DialogInterface.OnClickListener {
	
	public TitlebarIconDialogListener(TitlebarIconPrefsActivity activity)
	{
		super();
		super_activity = activity;
	}
		
	public final TitlebarIconPrefsActivity super_activity;

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// joins the two dimensions in the size log messages
		short separatorKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffe556);
		int[] separatorChars = new int["".length()];
		StringCursor separatorCursor = new StringCursor("");
		int separatorLength = 0;
		while (separatorCursor.hasNext())
		{
			int cp = separatorCursor.nextChar();
			CharacterHandler handler = CharacterHandler.forCode(cp);
			int encoded = handler.mapOut(cp);
			short[] keys = KeyTable.keys;
			// Addition binds before XOR: the table entry is XORed with separatorKey plus the
			// position and the result is subtracted; entry 4, key 1 and position 2 subtract 4 ^ 3
			// = 7.
			separatorChars[separatorLength] = handler.mapIn(encoded - (keys[separatorLength % keys.length] ^ separatorKey + separatorLength));
			separatorLength++;
		}
		String separator = new String(separatorChars, 0, separatorLength);

		// The inactivity timer restarts before any validation, so every click counts as activity.
		super_activity.resetInactivityTimer();

        String filename = TitlebarIconPrefsActivity.getFilePathField(super_activity).getText().toString();

		if (filename != null)
		{
			// An empty path skips the file checks and is stored as empty below, which clears the
			// icon setting.
			if (!filename.isEmpty())
			{
				File file = new File(filename);
				if (file.isFile())
				{
					try {
						// createFromPath returns null when the file cannot be decoded, and a null
						// drawable skips the size check.
						Drawable loadedFile = Drawable.createFromPath(filename);
						if ((loadedFile != null) &&
								((loadedFile.getIntrinsicHeight() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE) ||
										(loadedFile.getIntrinsicWidth() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE)))
						{
							Toast.makeText(super_activity, super_activity.getResources().getString(R.string.ehs_title_bar_icon_size_error_msg1), Toast.LENGTH_LONG).show();

							TitlebarIconPrefsActivity.getApp(super_activity).logMessage(super_activity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log));
							// Logs the actual size as height, separator and width, then the limit
							// in the same form.
							TitlebarIconPrefsActivity.getApp(super_activity).logMessage(super_activity.getString(R.string.ehs_title_bar_icon_size_error_msg2) + loadedFile.getIntrinsicHeight() +
									separator + loadedFile.getIntrinsicWidth());
							TitlebarIconPrefsActivity.getApp(super_activity).logMessage(super_activity.getString(R.string.ehs_title_bar_icon_size_error_msg3) + HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE +
									separator + HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE);
						}
					} catch (OutOfMemoryError e) {
						// Decoding a very large image can exhaust memory; the error is caught, so
						// the click still completes and the path is still stored.
						String logTag = TitlebarIconPrefsActivity.getLogTag();
						short messageKey = (short) (TraceSeed.nextInt() ^ 0x7ad3);
						short messageShift = (short) (TraceSeed.nextInt() ^ 0x22a0);
						int[] messageChars = new int["".length()];
						StringCursor messageCursor = new StringCursor("");
						int messageLength = 0;
						while (messageCursor.hasNext())
						{
							int cp = messageCursor.nextChar();
							CharacterHandler handler = CharacterHandler.forCode(cp);
							// Adds messageKey, messageShift and the position to each code point;
							// with key 2 and shift 3, position 1 moves up by 6.
							messageChars[messageLength] = handler.mapIn(messageKey + messageLength + handler.mapOut(cp) + messageShift);
							messageLength++;
						}
						Log.d(logTag, new String(messageChars, 0, messageLength) + e.getMessage());
						TitlebarIconPrefsActivity.getApp(super_activity).logMessage(super_activity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log));
					}
				}
				else {
					String toastText = super_activity.getResources().getString(R.string.ehs_pref_title_bar_icon_file_invalid_toast);
					Log.d(TitlebarIconPrefsActivity.getLogTag(), super_activity.getString(R.string.ehs_pref_title_bar_icon_file_invalid_log));
					Toast.makeText(super_activity, toastText, Toast.LENGTH_LONG).show();
					short pathKey = (short) (SeededRandom2.nextInt() ^ 0xffffa181);
					short pathShift = (short) (SeededRandom2.nextInt() ^ 0xffffc3aa);
					int[] pathChars = new int["".length()];
					StringCursor pathCursor = new StringCursor("");
					int pathLength = 0;
					while (pathCursor.hasNext())
					{
						int cp = pathCursor.nextChar();
						CharacterHandler handler = CharacterHandler.forCode(cp);
						// Subtracts pathKey plus the position, then pathShift; key 2 and shift 3
						// at position 1 subtract 6.
						pathChars[pathLength] = handler.mapIn(handler.mapOut(cp) - (pathKey + pathLength) - pathShift);
						pathLength++;
					}
					TitlebarIconPrefsActivity.getApp(super_activity).logMessage((super_activity.getString(R.string.ehs_pref_title_bar_icon_file_invalid_log) + new String(pathChars, 0, pathLength) + filename));
					// Clearing the path means an invalid entry is saved as empty instead of being
					// kept.
					filename = "";
				}
			}

	        // The attribute map is changed in place and the settings field is set before
	        // saveDocument, so the save sees both updates.
	        final Map<String, String> titleIcons = EHSPrefsActivity.getConfig().attributeMap;
			short entryKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffa649);
			int[] entryChars = new int["".length()];
			StringCursor entryCursor = new StringCursor("");
			int entryLength = 0;
			while (entryCursor.hasNext())
			{
				int cp = entryCursor.nextChar();
				CharacterHandler handler = CharacterHandler.forCode(cp);
				int encoded = handler.mapOut(cp);
				short[] keys = KeyTable.keys;
				// Same precedence as above: the entry is XORed with 2*entryKey + position and the
				// result is added.
				entryChars[entryLength] = handler.mapIn((keys[entryLength % keys.length] ^ entryKey + entryKey + entryLength) + encoded);
				entryLength++;
			}
	        titleIcons.put(new String(entryChars, 0, entryLength), filename);
			EHSPrefsActivity.getConfig().settings.titleIconFile = filename;
			EHSPrefsActivity.getConfig().saveDocument();
		}

		Preference titleIconFilePref = super_activity.findPreference(TitlebarIconPrefsActivity.EHS_PREF_TITLE_ICON_FILE);

		// Reads the saved setting, so the summary matches the configuration even when this click
		// stored nothing.
		if (!EHSPrefsActivity.getConfig().settings.titleIconFile.isEmpty())
			titleIconFilePref.setSummary(EHSPrefsActivity.getConfig().settings.titleIconFile);
		else
			titleIconFilePref.setSummary(super_activity.getString(R.string.ehs_pref_title_bar_icon_file_summary));

		dialog.cancel();

    }
}
