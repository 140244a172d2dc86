package app.support;

import android.text.Editable;
import android.text.TextWatcher;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class InactivityTextWatcher implements TextWatcher {
	public final	EHSPrefsActivity prefsActivity;
	public boolean	updatingText;

	public InactivityTextWatcher(EHSPrefsActivity prefsActivity) {
		this.prefsActivity = prefsActivity;
		updatingText = false;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	public void afterTextChanged(Editable s) {
		String	newVal;
		int		newNum;
		
		if (!updatingText) {
			// Recursion is very bad here as it will blow the stack out
			// and cause the app to die. It will die fast, so let the calls 
			// in here just exit
			updatingText = true;

			try {
				prefsActivity.resetInactivityTimer();
			
				// Make sure the value is at least one
				newVal = s.toString();
				newNum = Integer.parseInt(newVal);
				if (newNum < 1 ) {
					s.clear();				
				}
			} catch (NumberFormatException e) {
				// It wasn't an int, so leave it as it is
			}
			
			updatingText = false;
		}
	}	
}
