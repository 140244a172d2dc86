/*
 * Mutable holder of display settings for one item: text, colours, typeface flags, padding, touch
 * feedback and shape. Every field is public and starts at a default. Several defaults come from
 * AppLister constants, and the title comes from the app_name resource. The constructor fills
 * defaultText. Setters only assign, with no checks, and a few getters read back alignment,
 * underline and auto-repeat.
 */
package app.support;

import com.symbol.enterprisehomescreen.R;

public class ItemStyleConfig {
    /**
     * Runs during field initialisation, so AppLister's application context must already be
     * available whenever an instance is created.
     */
    public String title = AppLister.getAppContext().getString(R.string.app_name);
    public String summary = "";
    public boolean checked = false;
    public String hint = "";
    public int maxLines = 0;
    public String iconName = "";
    public boolean enabled = false;
    public Alignment alignment = Alignment.CENTER;
    /**
     * Packed ARGB ints: 0xAAFFFFFF is white at alpha 0xAA (170 of 255), 0xFF000000 is opaque black
     * and 0xFF808080 below is opaque mid grey.
     */
    public int highlightColor = 0xAAFFFFFF;
    public int shadowColor = 0xFF000000;
    public boolean bold = false;
    public boolean italic = false;
    public boolean underlined = false;
    public boolean visible = false;
    public boolean selectable = false;
    public int hintColor = 0xFF808080;
    public int textSize = AppLister.DEFAULT_TEXT_SIZE;
    public int gravity = AppLister.DEFAULT_GRAVITY;
    public boolean singleLine = false;
    public boolean wrapped = false;
    /**
     * Scrollable, clickable, focusable, longClickable, vibrate and sound start true; the other
     * flags start false.
     */
    public boolean scrollable = true;
    public boolean clickable = true;
    public int paddingLeft = AppLister.DEFAULT_PADDING_LEFT;
    public int paddingTop = AppLister.DEFAULT_PADDING_TOP;
    public boolean focusable = true;
    public boolean longClickable = true;
    public boolean vibrate = true;
    public boolean sound = true;
    public boolean autoRepeat = false;
    /**
     * Has no initializer; it is set only in the constructor.
     */
    public String defaultText;
    public boolean dismissOnTap = false;
    public boolean expanded = false;
    public int style = AppLister.DEFAULT_STYLE;
    public boolean pressed = false;
    public int animationStyle = AppLister.DEFAULT_ANIMATION_STYLE;
    public boolean dimmed = false;
    public boolean shadowed = false;
    public boolean rounded = false;
    public boolean bordered = false;
    public boolean shaded = false;
    public boolean raised = false;
    /**
     * raised, cornerRadius and strokeWidth have no setter, so callers change them through the
     * public fields.
     */
    public int cornerRadius = 10;
    public int strokeWidth = 1;


    /**
     * Builds defaultText from code points using two successive StyleKeySource.nextInt results.
     * From each code it subtracts (index * step) XOR key, because * binds tighter than ^. For
     * example, with index 2, step 3 and key 1, the result is 6 ^ 1 = 7.
     */
    public ItemStyleConfig(AppLister custom) {
        // Decode the obfuscated default text
        short key = (short) (StyleKeySource.nextInt() ^ 0xffffa292);
        short step = (short) (StyleKeySource.nextInt() ^ 0xfffffe61);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[index] = codec.fromCode(codec.toCode(codePoint) - (index * step ^ key));
            index++;
        }
        defaultText = new String(codes, 0, index);
    }

    /**
     * Visibility starts false, so an item is hidden until setVisible(true) is called.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Setters store references as given, so a null title, summary or hint is kept as null.
     */
    public void setTitle(String text) {
        this.title = text;
    }

    public void setSummary(String text) {
        this.summary = text;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHint(String text) {
        this.hint = text;
    }

    public void setMaxLines(int lines) {
        this.maxLines = lines;
    }

    public void setIconName(String name) {
        this.iconName = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A null alignment is accepted and returned as null by getAlignment.
     */
    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public Alignment getAlignment(){
        return alignment;
    }

    public void setHighlightColor(int color) {
        this.highlightColor = color;
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setUnderlined(boolean underlined) {
        this.underlined = underlined;
    }
    public boolean getUnderlined(){
        return underlined;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Size, gravity and style ints are stored as passed, with no unit conversion or range check.
     */
    public void setTextSize(int size) {
        this.textSize = size;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setWrapped(boolean wrapped) {
        this.wrapped = wrapped;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }


    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setLongClickable(boolean longClickable) {
        this.longClickable = longClickable;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setAutoRepeat(boolean autoRepeat) {
        this.autoRepeat = autoRepeat;
    }
    public boolean getAutoRepeat(){
        return autoRepeat;
    }

    public void setDismissOnTap(boolean dismissOnTap) {
        this.dismissOnTap = dismissOnTap;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    public void setShadowed(boolean shadowed) {
        this.shadowed = shadowed;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
    }

    public void setShaded(boolean shaded) {
        this.shaded = shaded;
    }

}
