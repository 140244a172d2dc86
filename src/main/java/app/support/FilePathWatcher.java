package app.support;

import android.text.Editable;
import android.text.TextWatcher;

import com.symbol.enterprisehomescreen.TitlebarIconPrefsActivity;

/**
 * Restarts the inactivity timer while the path of the title bar icon file is typed.
 */
public class FilePathWatcher implements TextWatcher {
    public final TitlebarIconPrefsActivity activity;

    public FilePathWatcher(TitlebarIconPrefsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.resetInactivityTimer();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
