package app.support;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public final class HexEditorActionListener implements TextView.OnEditorActionListener {

    public final ColorPickerDialog dialog;

    public HexEditorActionListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        EditText hexInput = ColorPickerDialog.hexInputOf(dialog);
        String text = hexInput.getText().toString();
        if (text.length() > 5 && text.length() < 10) {
            try {
                int color = ColorPreference.parseColor(text);
                ColorPickerDialog.pickerOf(dialog).setColorAndNotify(color, true);
                hexInput.setTextColor(ColorPickerDialog.textColorsOf(dialog));
            } catch (IllegalArgumentException e) {
                hexInput.setTextColor(Color.RED);
            }
        } else {
            hexInput.setTextColor(Color.RED);
        }
        return true;
    }
}
