package app.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

/**
 * Simply resets the inactivity timer every time text is changed on the activity
 */
public class PrefsTextWatcher implements TextWatcher{

	public final EHSPrefsActivity activity;

	public PrefsTextWatcher(EHSPrefsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String tag = EHSPrefsActivity.getLogTag();
		short key = (short) (TwistSeed.value() ^ 0xffffef13);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			Glyph glyph = Glyph.of(ch);
			codes[length] = glyph.fromCode(glyph.toCode(ch) - (key + key + length));
			length++;
		}
		Log.d(tag, new String(codes, 0, length));
		activity.resetInactivityTimer();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable edit) {}
	
}
