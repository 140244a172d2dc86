/*
 * Loads a custom title bar icon from a file path into an ImageView, falling back to the launcher
 * icon, and builds a custom action bar around it. Each load requires a non-empty path naming an
 * existing regular file, creates a Drawable from it, and accepts it only if both intrinsic sides
 * are within HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE. Rejected icons and out-of-memory failures
 * are logged to logcat and through the EhsApplication helper. The label variant also narrows the
 * title TextView to the screen width left over after the icon and a margin.
 */
package app.support;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.symbol.enterprisehomescreen.HomeScreenActivity;
import com.symbol.enterprisehomescreen.R;

import java.io.File;

public class TitleBarIconManager {

    /**
     * Read once when the manager is created, so the shared instance keeps whatever
     * EhsApplication.getInstance returned at that moment.
     */
    public EhsApplication helper = EhsApplication.getInstance();

    public static TitleBarIconManager instance;

    /**
     * Creates the manager on the first call and returns that same instance on every later call.
     */
    public static TitleBarIconManager getInstance() {
        if (instance == null) {
            instance = new TitleBarIconManager();
        }
        return instance;
    }

    public void loadTitleBarIcon(final ImageView titleBarIcon,
                                 String titleBarIconFilePath, Activity activity) {
        // Becomes false only when a drawable passes the size check; every other path ends with the
        // default icon.
        boolean showDefault = true;
        // A null or empty path skips the file checks and shows the default icon without logging
        // anything.
        if (titleBarIconFilePath != null && !titleBarIconFilePath.isEmpty()) {
            File titleBarIconFile = new File(titleBarIconFilePath);
            // A missing path or a directory logs the "file does not exist" message with the path
            // appended.
            if (titleBarIconFile.exists() && titleBarIconFile.isFile()) {
                try {
                    // When createFromPath returns null, nothing is logged and the default icon is
                    // shown.
                    Drawable titleBarIconDrawable =
                            Drawable.createFromPath(titleBarIconFile.getAbsolutePath());
                    if (titleBarIconDrawable != null) {
                        // Each side is checked against the limit on its own. A drawable exactly at
                        // the limit on both sides passes, while one pixel over on either side is
                        // rejected.
                        if (titleBarIconDrawable.getIntrinsicHeight() <= HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE
                                && titleBarIconDrawable.getIntrinsicWidth() <= HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE) {
                            showDefault = false;
                            applyIcon(titleBarIcon, titleBarIconDrawable, activity);
                        } else {
                            logIconSizeError(activity, titleBarIconDrawable);
                        }
                    }
                } catch (OutOfMemoryError ex) {
                    // An OutOfMemoryError while decoding the file is caught here and leaves
                    // showDefault true, so the launcher icon is still shown.
                    String message = StringDecoder.decode("",
                            (short) (KeyProviderC.getKey() ^ 0x619e)) + ex.getMessage();
                    // The log tag is built one character at a time: each is mapped out, lowered by
                    // (index × step) XOR key, and mapped back in.
                    short key = (short) (ConstKeyV.nextKey() ^ 0xfffff4cb);
                    short step = (short) (ConstKeyV.nextKey() ^ 0xffffb2d6);
                    int[] chars = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharacterHandler handler = CharacterHandler.forCode(code);
                        chars[length] = handler.mapIn(handler.mapOut(code) - (length * step ^ key));
                        length++;
                    }
                    Log.d(new String(chars, 0, length), message);
                    // The helper also records the same general size message used when an icon is
                    // too large.
                    helper.logMessage(activity.getString(R.string
                            .ehs_title_bar_icon_size_error_msg1_log));
                }
            } else {
                helper.logMessage(activity.getString(
                        R.string.ehs_pref_title_bar_icon_file_not_exist_error) + titleBarIconFilePath);
            }
        }
        // If the icon does not exist or could not be loaded, show the default app icon.
        showDefaultIcon(activity, showDefault, titleBarIcon);
    }

    public void loadTitleBarIconWithLabel(final ImageView titleBarIcon,
                                          String titleBarIconFilePath, final TextView titleBarLabel,
                                          Activity activity) {
        boolean showDefault = true;
        if (titleBarIconFilePath != null && !titleBarIconFilePath.isEmpty()) {
            File titleBarIconFile = new File(titleBarIconFilePath);
            if (titleBarIconFile.exists() && titleBarIconFile.isFile()) {
                try {
                    Drawable titleBarIconDrawable =
                            Drawable.createFromPath(titleBarIconFile.getAbsolutePath());
                    if (titleBarIconDrawable != null) {
                        if (titleBarIconDrawable.getIntrinsicHeight() <= HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE
                                && titleBarIconDrawable.getIntrinsicWidth() <= HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE) {
                            showDefault = false;
                            applyIcon(titleBarIcon, titleBarIconDrawable, activity);
                            // Must run after applyIcon, because it reads the icon width that
                            // applyIcon just set on the layout params.
                            adjustTitleWidth(titleBarIcon, titleBarLabel, activity);
                        } else {
                            logIconSizeError(activity, titleBarIconDrawable);
                        }
                    }
                } catch (OutOfMemoryError ex) {
                    StringBuilder builder = new StringBuilder();
                    // The message prefix is built by mapping each character out, lowering it by
                    // twice the key plus its index, and mapping it back in.
                    short key = (short) (KeyProviderA.getKey() ^ 0x6029);
                    int[] chars = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharacterHandler handler = CharacterHandler.forCode(code);
                        chars[length] = handler.mapIn(handler.mapOut(code) - (key + key + length));
                        length++;
                    }
                    String message = builder.append(new String(chars, 0, length)).append(ex.getMessage()).toString();
                    // For each tag character, the table entry at index mod table length is XORed
                    // with (tagKey + tagKey + index × tagStep), and the result is added to the
                    // mapped-out code.
                    short tagKey = (short) (MersenneTwister.nextInt() ^ 0x1a71);
                    short tagStep = (short) (MersenneTwister.nextInt() ^ 0x2c87);
                    int[] tagChars = new int["".length()];
                    StringCursor tagCursor = new StringCursor("");
                    int tagLength = 0;
                    while (tagCursor.hasNext()) {
                        int code = tagCursor.nextChar();
                        CharacterHandler handler = CharacterHandler.forCode(code);
                        int mapped = handler.mapOut(code);
                        short[] table = KeyTable.values;
                        tagChars[tagLength] = handler.mapIn(
                                (table[tagLength % table.length] ^ tagKey + tagKey + tagLength * tagStep) + mapped);
                        tagLength++;
                    }
                    Log.d(new String(tagChars, 0, tagLength), message);
                    helper.logMessage(activity.getString(R.string
                            .ehs_title_bar_icon_size_error_msg1_log));
                }
            } else {
                helper.logMessage(activity.getString(
                        R.string.ehs_pref_title_bar_icon_file_not_exist_error) + titleBarIconFilePath);
            }
        }
        // If the icon does not exist or could not be loaded, show the default app icon.
        showDefaultIcon(activity, showDefault, titleBarIcon);
    }

    /**
     * Reports an icon that is too large three times to logcat under one tag and three times to the
     * helper: the general message, the actual height and width, and the maximum height and width.
     */
    private void logIconSizeError(Activity activity, Drawable titleBarIconDrawable) {
        String prefix = KeyedStringDecoder.decode("", (short) (KeyProviderC.getKey() ^ 0x5245));
        String sizeMessage = prefix + activity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log);
        // Each tag character becomes its mapped-out code minus (table entry at index mod table
        // length XOR (key + index)), mapped back in.
        short key = (short) (MersenneTwister.nextInt() ^ 0x69bb);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            int mapped = handler.mapOut(code);
            short[] table = KeyTable.values;
            chars[length] = handler.mapIn(mapped - (table[length % table.length] ^ key + length));
            length++;
        }
        String tag = new String(chars, 0, length);
        Log.d(tag, sizeMessage);

        String actualSizeLabel = activity.getString(R.string.ehs_title_bar_icon_size_error_msg2);
        int intrinsicHeight = titleBarIconDrawable.getIntrinsicHeight();
        // This separator goes between the height and the width in both the actual-size lines and
        // the maximum-size lines.
        String separator = ReflectionHelper.decodeStringB("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8fcc),
                (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9e8e));
        // The height is printed before the width.
        Log.d(tag, prefix + actualSizeLabel + intrinsicHeight + separator
                + titleBarIconDrawable.getIntrinsicWidth());

        Log.d(tag,
                prefix + activity.getString(R.string.ehs_title_bar_icon_size_error_msg3)
                        + HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE + separator
                        + HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE);

        helper.logMessage(activity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log));
        helper.logMessage(activity.getString(R.string.ehs_title_bar_icon_size_error_msg2) +
                titleBarIconDrawable.getIntrinsicHeight() + separator
                + titleBarIconDrawable.getIntrinsicWidth());
        helper.logMessage(activity.getString(R.string.ehs_title_bar_icon_size_error_msg3) +
                HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE + separator
                + HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE);
    }

    /**
     * Sets the launcher icon only when showDefault is true, resolving it with the application
     * context's theme.
     */
    private void showDefaultIcon(Activity activity, boolean showDefault, ImageView titleBarIcon) {
        if (showDefault) {
            Drawable appIcon = activity.getResources().getDrawable(
                    R.mipmap.ic_launcher, activity.getApplicationContext().getTheme());
            titleBarIcon.setImageDrawable(appIcon);
        }
    }

    private void applyIcon(ImageView titleBarIcon, Drawable titleBarIconDrawable,
                           Activity activity) {
        int iconHeight = titleBarIconDrawable.getIntrinsicHeight();
        int iconWidth = titleBarIconDrawable.getIntrinsicWidth();
        // The ratio is width over height as a float. For example, a 300×100 icon gives 3.0 and a
        // 120×100 icon gives 1.2.
        float iconRatio = (float) iconWidth / iconHeight;
        titleBarIcon.setImageDrawable(titleBarIconDrawable);
        // Icons wider than 1.5:1 keep their shape: the width becomes the ratio times the
        // titleBarIconHeight dimension, drawn from the start edge. For example, a ratio of 3 with
        // a 48 px dimension gives a width of 144. Other icons get a box as wide as that dimension
        // and are stretched with FIT_XY.
        if (iconRatio > 1.5) {
            // landscape size
            titleBarIcon.getLayoutParams().width = (int) (iconRatio
                    * activity.getResources().getDimensionPixelSize(R.dimen.titleBarIconHeight));
            titleBarIcon.setScaleType(ImageView.ScaleType.FIT_START);
        } else {
            titleBarIcon.getLayoutParams().width = activity.getResources().
                    getDimensionPixelSize(R.dimen.titleBarIconHeight);
            titleBarIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    private void adjustTitleWidth(ImageView titleBarIcon,
                                  TextView titleBarLabel, Activity activity) {
        // This is the pixel width that applyIcon assigned.
        int iconWidth = titleBarIcon.getLayoutParams().width;
        Pair<Integer, Integer> screenSize = getScreenSize(activity);
        int screenWidth = screenSize.first;
        int horizontalPadding = activity.getResources().
                getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        // For example, a 1080 px screen, a 144 px icon and a 32 px margin leave 904 px for the
        // title.
        int maxTitleWidth = screenWidth - iconWidth - horizontalPadding;
        titleBarLabel.getLayoutParams().width = maxTitleWidth;
    }

    /**
     * Returns the default display's size from Display.getSize as a (width, height) pair; the
     * system service name comes from ZipCrcChecker.decodeAddShift.
     */
    public Pair<Integer, Integer> getScreenSize(Activity activity) {
        int width;
        int height;

        WindowManager windowManager = (WindowManager)
                activity.getSystemService(ZipCrcChecker.decodeAddShift("", (short) (MersenneTwister.nextInt() ^ 0x3f6a), (short) (MersenneTwister.nextInt() ^ 0x28d3)));
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        width = size.x;
        height = size.y;

        return new Pair<>(width, height);
    }

    public void setupActionBar(String title, Activity activity, AppLister adapter) {
        // Inflated without a parent, so the root's layout_ attributes are not applied to it here.
        ViewGroup customView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        ImageView mActionbarIcon = customView.findViewById(R.id.actionbar_icon);
        TextView mActionbarTitle = customView.findViewById(R.id.actionbar_title);

        ActionBar actionBar = activity.getActionBar();

        // Switches the action bar to show only the custom view. Without an action bar, the view is
        // inflated but never shown.
        if (customView != null && actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(customView);
        }
        // With no adapter, or a maxLines value other than 1, no icon is loaded and the default
        // icon is not set either, because only the load methods call showDefaultIcon.
        if (adapter != null) {
            if (adapter.settings.maxLines == 1) {
                loadTitleBarIconWithLabel(mActionbarIcon, adapter.settings.hint, mActionbarTitle, activity);
            }
        }
        // The title text is set in every case, after any width change made above.
        mActionbarTitle.setText(title);
    }
}
