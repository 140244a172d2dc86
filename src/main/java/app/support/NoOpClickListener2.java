/*
 * A dialog click listener that ignores every click and button.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

/**
 * Click handler that does nothing.
 */
public class NoOpClickListener2 implements DialogInterface.OnClickListener {
	/**
	 * The activity argument is neither stored nor used.
	 */
	public NoOpClickListener2(EHSPrefsActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
