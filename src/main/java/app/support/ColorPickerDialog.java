/*
 * Shows a colour picker dialog in which the picker view drives everything else: each colour change
 * updates the "new" panel and, when shown, the hex field. The "old" panel is fixed to the starting
 * colour. Tapping the new panel reports its colour to the listener, and tapping either panel
 * dismisses the dialog. Alpha support and hex visibility can be toggled after construction; each
 * toggle resets the hex field's length limit and text. Both panel colours are saved to and
 * restored from the instance state Bundle.
 */
package app.support;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.symbol.enterprisehomescreen.R;

import java.util.Locale;

/**
 * Dialog to select a color with a color picker view.
 * Displays two color panels to show old color before and new color after change.
 * Optionally shows hex input
 */
public class ColorPickerDialog extends Dialog implements IntListener,
		View.OnClickListener {

    /**
     * The view that owns the current colour; getColor and isAlphaEnabled both read from it.
     */
    public ColorPickerView picker;
    /**
     * Default text colours of the hex field, captured at build time so updateHexText can reset the
     * field to them after each refresh.
     */
    public ColorStateList textColors;
    public BorderedBarView oldColorPanel;
    public BorderedBarView newColorPanel;
    /**
     * Editable hex field; HexEditorActionListener is attached to it in buildContent.
     */
    public EditText hexInput;
    /**
     * Receives the new panel's colour when that panel is tapped; may stay null, and onClick checks
     * for that.
     */
    public ItemSelectionListener listener;
    /**
     * While false, the hex field is GONE and is not updated on colour changes.
     */
    public boolean hexVisible = false;

    /**
     * Static accessors return the dialog's fields for code that is handed a dialog instance.
     */
    public static ColorStateList textColorsOf(ColorPickerDialog dialog) {
        return dialog.textColors;
    }

    public static ColorPickerView pickerOf(ColorPickerDialog dialog) {
        return dialog.picker;
    }

    public static EditText hexInputOf(ColorPickerDialog dialog) {
        return dialog.hexInput;
    }

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);

        init(initialColor);
    }

    /**
     * Sets the window pixel format to 32-bit RGBA before the content is inflated and coloured.
     */
    private void init(int color) {
        getWindow().setFormat(PixelFormat.RGBA_8888);
        buildContent(color);
    }

    /**
     * Order matters here: the picker listener is registered before setColorAndNotify, so the
     * initial colour reaches the new panel through onValueChanged.
     */
    private void buildContent(int color) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                ReflectionHelper.decodeStringA("", (short) (MersenneTwister.nextInt() ^ 0xbc6)));
        View v = inflater.inflate(R.layout.dialog_color_picker, null);
        setContentView(v);
        setTitle(R.string.dialog_color_picker);
        picker = (ColorPickerView) v.findViewById(R.id.color_picker_view);
        oldColorPanel = (BorderedBarView) v.findViewById(R.id.old_color_panel);
        newColorPanel = (BorderedBarView) v.findViewById(R.id.new_color_panel);

        hexInput = (EditText) v.findViewById(R.id.hex_val);
        hexInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Read before any colour is set, so these are the field's default colours.
        textColors = hexInput.getTextColors();
        hexInput.setOnEditorActionListener(new HexEditorActionListener(this));

        LinearLayout pickerLayout = (LinearLayout) oldColorPanel.getParent();
        // Gives the panels' parent layout the same horizontal padding as the picker, rounded to
        // whole pixels, so the two line up.
        pickerLayout.setPadding(Math.round(picker.getPadding()), 0, Math.round(picker.getPadding()), 0);

        oldColorPanel.setOnClickListener(this);
        newColorPanel.setOnClickListener(this);
        picker.setOnColorChangedListener(this);
        // The old panel is set only here and in onRestoreInstanceState, so it keeps showing the
        // colour the dialog opened with.
        oldColorPanel.setInnerColor(color);
        // Passing true fires onValueChanged, which fills the new panel (and the hex text if it
        // were visible) with the initial colour.
        picker.setColorAndNotify(color, true);
    }

    /**
     * Called by the picker on each colour change; the hex text is refreshed only while the field
     * is visible.
     */
    @Override
    public void onValueChanged(int color) {
        newColorPanel.setInnerColor(color);
        if (hexVisible) {
            updateHexText(color);
        }
    }

    /**
     * Set whether to show the hex value / input field.
     *
     * @param visible Whether to show the hex value / input field.
     */
    public void setHexVisible(boolean visible) {
        // When the field becomes visible, the filter and text are rebuilt from the current colour,
        // because changes made while it was hidden were not written to it.
        hexVisible = visible;

        if (hexVisible) {
            hexInput.setVisibility(View.VISIBLE);
            updateHexFilter();
            updateHexText(getColor());
        } else {
            hexInput.setVisibility(View.GONE);
        }
    }

    /**
     * The limit is 9 characters with alpha and 7 without, differing by the two alpha hex digits,
     * so typed input cannot grow beyond the format used for display.
     */
    private void updateHexFilter() {
        if (isAlphaEnabled()) {
            hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        } else {
            hexInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        }
    }

    private void updateHexText(final int color) {
        if (isAlphaEnabled()) {
            // ARGB or RGB formatting is chosen from the picker's alpha state and upper-cased with
            // the default locale.
            hexInput.setText(ColorPreference.formatArgb(color).toUpperCase(Locale.getDefault()));
        } else {
            hexInput.setText(ColorPreference.formatRgb(color).toUpperCase(Locale.getDefault()));
        }

        hexInput.setTextColor(textColors);
    }

    /**
     * Set whether alpha is selectable.
     *
     * @param enabled Whether alpha is selectable.
     */
    public void setAlphaEnabled(boolean enabled) {
        // The alpha choice lives in the picker; the hex field is refreshed only when visible,
        // otherwise setHexVisible(true) does it later.
        picker.setShowAlpha(enabled);

        if (hexVisible) {
            updateHexFilter();
            updateHexText(getColor());
        }
    }

    public boolean isAlphaEnabled() {
        return picker.isShowAlpha();
    }

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return picker.getColor();
    }

    /**
     * Only a tap on the new panel notifies the listener; a tap on the old panel just dismisses, so
     * it acts as cancel.
     */
    @Override
	public void onClick(View v) {
        if (v.getId() == R.id.new_color_panel) {
            if (listener != null) {
                listener.onItemSelected(newColorPanel.getInnerColor());
            }
        }
		dismiss();
	}

    /**
     * Both panel colours are stored as ints under two keys decoded at runtime.
     */
    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        {
            final int oldColor = oldColorPanel.getInnerColor();
            state.putInt(AppHelper.decodeStringWithKey("", (short) (SeedGenerator.getSeedInt() ^ 0xffffd13b)), oldColor);
        }
        {
            final int newColor = newColorPanel.getInnerColor();
            state.putInt(ReflectionHelper.decodeWithOffsets("", (short) (MersenneTwister.nextInt() ^ 0x9a2), (short) (MersenneTwister.nextInt() ^ 0xf6d)), newColor);
        }
        return state;
    }

    /**
     * The old panel is set directly, while the picker gets the second saved colour with notify set
     * to true, so the new panel is refreshed through onValueChanged.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        oldColorPanel.setInnerColor(savedInstanceState.getInt(AppHelper.decodeString("", (short) (RandomSource2.nextInt() ^ 0xffffb96a))));
        picker.setColorAndNotify(savedInstanceState.getInt(CryptoUtil.decodeStringShifted("", (short) (RandomSource2.nextInt() ^ 0xffff80c3))), true);
    }
}
