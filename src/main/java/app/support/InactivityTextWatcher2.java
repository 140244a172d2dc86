package app.support;

import android.text.Editable;
import android.text.TextWatcher;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

// Helper class resetting the inactivity timer on text changes
public class InactivityTextWatcher2 implements TextWatcher
{
	public final EHSPrefsActivity activity;

	// constructor
	public InactivityTextWatcher2(EHSPrefsActivity activity) {
		this.activity = activity;
	}

	// called when the text has changed
	public void onTextChanged(CharSequence text, int start, int before,
			int count) {
		activity.resetInactivityTimer();
	}

	// called before the text changes
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		// do nothing
	}

	// called after the text has changed
	public void afterTextChanged(Editable text) {
		// do nothing
	}
}
