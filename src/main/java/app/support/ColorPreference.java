/*
 * A Preference that holds one ARGB int, shows it as a square swatch in the bound row's widget
 * frame, and opens a ColorPickerDialog when clicked. Both the initial value and every dialog pick
 * go through onItemSelected, which persists the int, redraws the swatch and notifies the change
 * listener. boundView ties onBindView to later redraws, and the dialog field lets
 * onSaveInstanceState carry an open dialog's state into onRestoreInstanceState, which reopens it.
 * Static helpers turn a color into hex strings and parse a string back with Color.parseColor.
 */
package app.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ColorPreference extends Preference implements
        Preference.OnPreferenceClickListener, ItemSelectionListener {

    /**
     * Current color, starting as opaque black; the same value is the fallback in onGetDefaultValue
     * and the persisted-int default in onSetInitialValue.
     */
    public int color = 0xff000000;
    /**
     * Screen density, set in initAttributes; every pixel size below is a multiple of it, so the
     * swatch, padding and checker tiles scale with the display.
     */
    public float density = 0;
    /**
     * Both flags come from the XML attributes and only matter in showDialog, where they switch on
     * the dialog's alpha control and hex field.
     */
    public boolean showAlpha = false;
    public boolean showDetails = false;
    /**
     * Row view from the last onBindView; while it is null, updateIndicator returns without
     * drawing.
     */
    public View boundView;
    /**
     * Latest dialog built by showDialog, kept so its state can be saved while it is showing.
     */
    public ColorPickerDialog dialog;

    public ColorPreference(Context context) {
        super(context);

        initAttributes(context, null);
    }

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public ColorPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // A missing or unreadable default attribute falls back to opaque black, 0xff000000.
        return a.getColor(index, 0xff000000);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue,
            Object defaultValue) {
        // When restoring, the persisted int is read with the current color as fallback; otherwise
        // defaultValue must be an Integer or the cast throws. Passing through onItemSelected also
        // persists the value and fires the listener.
        int color = restorePersistedValue ? getPersistedInt(this.color)
                : ((Integer) defaultValue).intValue();
        onItemSelected(color);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final DisplayMetrics dm = getContext().getResources()
        		.getDisplayMetrics();
        density = dm.density;

        // With itself as click listener, every click reaches onPreferenceClick and opens the
        // dialog.
        setOnPreferenceClickListener(this);

        // attrs is null for the one-argument constructor, so both flags stay false there;
        // attributes are looked up with a null namespace.
        if (attrs != null) {
        	showAlpha = attrs.getAttributeBooleanValue(null, 
        			ZipCrcChecker.decodeXorMix("", (short)(RandomSource2.nextSeed() ^ 0xffffc058), (short)(RandomSource2.nextSeed() ^ 0xffff8338)), false);
        	showDetails = attrs.getAttributeBooleanValue(null,
        			IntegrityChecker.decodeText("", (short)(SeedGenerator.getSeedInt() ^ 0xfffffc4d)), false);
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);

        // Stored so later color changes can redraw the swatch without waiting for another bind.
        boundView = view;
        updateIndicator();

        final TextView textView = (TextView) view
        		.findViewById(android.R.id.title);
        if (textView != null) {
        	// Lets a long title wrap onto several lines.
        	textView.setSingleLine(false);
        }
    }

    /**
     * Rebuilds the swatch from scratch: a fresh ImageView with a checkerboard background behind
     * the color bitmap, so translucent colors show the checks through them.
     */
    private void updateIndicator() {
        if (boundView == null) {
            return;
        }

        final ImageView tileView = new ImageView(getContext());
        final LinearLayout widgetFrameView = ((LinearLayout) boundView
        		.findViewById(android.R.id.widget_frame));

        // A row layout without a widget frame gets no swatch at all.
        if (widgetFrameView == null) {
            return;
        }

        widgetFrameView.setVisibility(View.VISIBLE);
        // Only the right padding changes, to 8 dp; at density 2.0 that is 16 px.
        widgetFrameView.setPadding(
                widgetFrameView.getPaddingLeft(),
                widgetFrameView.getPaddingTop(),
                (int) (density * 8),
                widgetFrameView.getPaddingBottom());
        int widgetCount = widgetFrameView.getChildCount();

        // Old children are removed first so repeated updates replace the swatch instead of
        // stacking copies.
        if (widgetCount > 0) {
        	widgetFrameView.removeViews(0, widgetCount);
        }
        widgetFrameView.addView(tileView);
        widgetFrameView.setMinimumWidth(0);

        // Checker tiles are 5 dp, e.g. 10 px at density 2.0.
        tileView.setBackground(new CheckerDrawable(
        		(int) (density * 5)));
        tileView.setImageBitmap(createSwatch());
    }

    private Bitmap createSwatch() {
    	// Square bitmap 31 dp a side, e.g. 62 px at density 2.0; the color is copied into a local
    	// before the pixel loop.
    	final int width = (int) (density * 31);
        final int height = width;
        final int color = this.color;

        final Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        // Only the half with y >= x is walked and each pixel is mirrored to (y, x), so the whole
        // square is covered. Pixels within two of any edge are gray, giving a 2 px border; with w
        // = 62, any x or y in 0, 1, 60 or 61 is gray.
        for (int x = 0; x < w; x++) {
            for (int y = x; y < h; y++) {
                final int c = x <= 1 || y <= 1 || x >= w - 2 || y >= h - 2 ? Color.GRAY
                        : color;
                bitmap.setPixel(x, y, c);
                if (x != y) {
                    bitmap.setPixel(y, x, c);
                }
            }
        }

        return bitmap;
    }

    @Override
    public void onItemSelected(int color) {
        // Storage happens only for a persistent preference, but the field, swatch and listener are
        // updated either way.
        if (isPersistent()) {
            persistInt(color);
        }

        this.color = color;
        updateIndicator();

        // With no change listener set the getter returns null and the NullPointerException is
        // caught here; the listener's boolean result is ignored, so the new color stays even if it
        // returns false.
        try {
            getOnPreferenceChangeListener().onPreferenceChange(this, color);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Returns false, reporting the click as not handled.
     */
    public boolean onPreferenceClick(Preference preference) {
        showDialog(null);

        return false;
    }

    /**
     * A new dialog replaces the field on each call, starts at the current color and reports picks
     * back through onItemSelected because this preference is its listener; saved state, when
     * given, is applied before show.
     */
    public void showDialog(Bundle state) {
        final ColorPickerDialog dialog = this.dialog = new ColorPickerDialog(
        		getContext(), color);
        dialog.setListener(this);
        if (showAlpha) {
        	dialog.setAlphaEnabled(true);
        }
        if (showDetails) {
        	dialog.setHexVisible(true);
        }

        if (state != null) {
        	dialog.onRestoreInstanceState(state);
        }
        dialog.show();
    }

    /**
     * Each channel becomes hex via Integer.toHexString, a one-digit result gets the pad string in
     * front, and the prefix goes before alpha, red, green and blue in that order; e.g. alpha 255
     * gives "ff" unpadded, blue 10 gives "a" and is padded.
     */
    public static String formatArgb(int color) {
        String alpha = Integer.toHexString(Color.alpha(color));
        String red = Integer.toHexString(Color.red(color));
        String green = Integer.toHexString(Color.green(color));
        String blue = Integer.toHexString(Color.blue(color));

        // This is the alpha string's length and is only used for the alpha check below.
        final int length = alpha.length();
        // decode the padding for single-digit components
        final short padKey = (short)(SeedGenerator.getSeedInt() ^ 0xffff9175);
        // The pad and the prefix are both built the same way: each code point is turned into an
        // index by GlyphMapper, shifted by a keyed amount and mapped back to a code point.
        final short padStep = (short)(SeedGenerator.getSeedInt() ^ 0xffffe8e1);
        int[] padChars = new int["".length()];
        CodePointReader padReader = new CodePointReader("");
        int padLength = 0;
        while (padReader.hasNext()) {
            int codePoint = padReader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int index = mapper.toIndex(codePoint);
            short[] table = DecodeTable.KEYS;
            // By Java precedence the shift is table[i] ^ (i * padStep + padKey), with
            // DecodeTable.KEYS cycled by position i.
            padChars[padLength] = mapper.fromIndex(index - (table[padLength % table.length] ^ padLength * padStep + padKey));
            padLength++;
        }
        final String pad = new String(padChars, 0, padLength);
        // Channel values 0 to 15 give one hex digit; e.g. red 0x0a gives "a" and is padded.
        if (length == 1) {
            alpha = pad + alpha;
        }
        if (red.length() == 1) {
        	red = pad + red;
        }
        if (green.length() == 1) {
        	green = pad + green;
        }
        if (blue.length() == 1) {
        	blue = pad + blue;
        }

        // decode the leading prefix
        final short prefixKey = (short)(RandomSource2.nextSeed() ^ 0xffffc7cb);
        final short prefixShift = (short)(RandomSource2.nextSeed() ^ 0xffffd33a);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Here the shift is position plus prefixKey minus prefixShift.
            prefixChars[prefixLength] = mapper.fromIndex(prefixKey + prefixLength + mapper.toIndex(codePoint) - prefixShift);
            prefixLength++;
        }

        return new String(prefixChars, 0, prefixLength) + alpha + red + green + blue;
    }

    /**
     * Same scheme as formatArgb without alpha; the channel strings are final, so padded copies go
     * into r, g and b, and the prefix comes from ZipCrcChecker.decodeSubShift.
     */
    public static String formatRgb(int color) {
        final String red = Integer.toHexString(Color.red(color));
        final String green = Integer.toHexString(Color.green(color));
        final String blue = Integer.toHexString(Color.blue(color));

        final int length = red.length();
        // decode the padding for single-digit components
        final short padKey = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffb619);
        int[] padChars = new int["".length()];
        CodePointReader padReader = new CodePointReader("");
        int padLength = 0;
        while (padReader.hasNext()) {
            int codePoint = padReader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Shift is twice padKey plus the position.
            padChars[padLength] = mapper.fromIndex(padKey + padKey + padLength + mapper.toIndex(codePoint));
            padLength++;
        }
        final String pad = new String(padChars, 0, padLength);
        final String r;
        if (length == 1) {
            r = pad + red;
        } else {
        	r = red;
        }
        final String g;
        if (green.length() == 1) {
            g = pad + green;
        } else {
        	g = green;
        }
        final String b;
        if (blue.length() == 1) {
            b = pad + blue;
        } else {
        	b = blue;
        }

        return ZipCrcChecker.decodeSubShift("", (short)(KeyProviderD2.nextSeed() ^ 0xffffefd4), (short)(KeyProviderD2.nextSeed() ^ 0xffffcee8)) + r + g + b;
    }

    /**
     * Parses the given color string with {@link Color#parseColor}, adding the
     * expected prefix first when the string does not start with it.
     * 
     * @param color the String target color
     * @throws IllegalArgumentException if the string is not a valid color
     */
    public static int parseColor(String color) throws IllegalArgumentException {
        final short prefixKey = (short)(KeyProviderD2.nextSeed() ^ 0xffffeb6e);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Shift is prefixKey XOR the position.
            prefixChars[prefixLength] = mapper.fromIndex((prefixKey ^ prefixLength) + mapper.toIndex(codePoint));
            prefixLength++;
        }
    	final String prefix = new String(prefixChars, 0, prefixLength);
        // A string already starting with the prefix is parsed as is, any other gets it prepended;
        // a null color throws NullPointerException from startsWith before parsing.
        return Color.parseColor(color.startsWith(prefix) ? color : prefix + color);
    }

    /**
     * Saves the dialog's state along with the preference while the dialog is showing.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable state = super.onSaveInstanceState();
        // Only an open, showing dialog extends the state; otherwise the plain state is returned
        // and restore takes the super path.
        if (dialog == null || !dialog.isShowing()) {
            return state;
        }

        // Wraps the super state and adds the dialog's own bundle.
        final PreferenceSavedState myState = new PreferenceSavedState(state);
        myState.bundle = dialog.onSaveInstanceState();

        return myState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Null and any state not made by onSaveInstanceState go to super unchanged.
        if (state == null || !(state instanceof PreferenceSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final PreferenceSavedState myState = (PreferenceSavedState) state;
        // Super state is restored first, then showDialog opens a fresh dialog from the saved
        // bundle.
        super.onRestoreInstanceState(myState.getSuperState());
        showDialog(myState.bundle);
    }
}
