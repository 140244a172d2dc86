/*
 * Runs a managed home screen. onCreate checks device trust, registers receivers, builds an
 * AppLister config and pushes its settings into the EhsApplication. onResume, configuration
 * changes and broadcasts then rebuild a TableLayout of tiles through loadIcons. Tiles come from
 * configured URL links, intent URIs, pinned shortcuts and listed apps, or from every launcher
 * activity when appManager.getStopping() is true. Requests that enable or disable apps run on a
 * private HandlerThread while the caller waits on readyCondition. Config, the tile id lists and
 * the label maps are guarded by this monitor, appEntries and installedApps by lock, and static
 * bridge methods give helper classes access to private members.
 */
package com.symbol.enterprisehomescreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.enterprise.feedback.KeyedAppStatesReporter;

import app.support.ActivityState;
import app.support.AppLister;
import app.support.CharacterHandler;
import app.support.ConnectTask;
import app.support.ConstantTable;
import app.support.EhsApplication;
import app.support.HomeScreenHandler;
import app.support.HomeScreenReceiver;
import app.support.IntegrityChecker;
import app.support.ItemProcessingTask;
import app.support.KeyProviderA;
import app.support.KeySource;
import app.support.LoadAppsTask;
import app.support.MersenneTwister;
import app.support.QueueDrainTask;
import app.support.RefreshHomeTask;
import app.support.SeedSource;
import app.support.ShiftRegisterRandom;
import app.support.StartupMonitorTask;
import app.support.StatusMonitor;
import app.support.StartupRunnable;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TitleBarIconManager;
import app.support.WarmupTask;
import app.support.ZipCrcChecker;

import com.symbol.enterprisehomescreen.managedconfig.AppRestrictionsReceiver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ScrollView;
import common.AlternateRandomSource;
import app.support.AppHelper;
import app.support.ConstKeyV;
import app.support.CryptoUtil;
import app.support.DeviceInfo;
import app.support.KeyProvider;
import app.support.ObservableNotifier;
import app.support.RandomSource;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.SyncEvents;
import app.support.ZdmClient;
import android.app.KeyguardManager;
import support.CodecUtil;
import support.KeySchedule;
import support.SymbolDecoder;
import app.support.TextDecoder;
import java.util.Iterator;
import android.view.View;
import android.view.ViewGroup;
import app.support.CharCodec;
import app.support.CodePointIterator;
import core.KeyStream;
import core.KeySupplier;
import app.support.MaskSource;
import core.NumberSource;
import core.SeedStream;
import core.SeedSupplier;
import app.support.StringCipher;
import app.support.StringCodec;
import app.support.TextCipher;
import app.support.TextCodec;
import core.ValueStream;
import android.content.res.Configuration;
import app.support.CharacterCodec;
import app.support.KeyedDecoder;
import app.support.RandomSource2;
import app.support.SaltSource;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Resources;
import android.view.ViewParent;
import android.widget.LinearLayout;
import java.io.File;
import app.support.ActivityUpdateRunnable;
import app.support.KeyedStringDecoder;
import app.support.ReflectionHelper;
import support.SingleKeyDecoder;
import android.content.IntentFilter;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;
import shared.BiasSource;
import app.support.Item;
import app.support.MaskDecoder;
import app.support.OffsetSource;
import support.PadSource;
import app.support.PlayServicesResources;
import app.support.ShiftDecoder;
import app.support.ShiftSource;
import app.support.TaskRunner;
import shared.TitleTextTask;
import shared.TwoKeyDecoder;
import app.support.WeightedLayoutParams;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import androidx.core.content.FileProvider;
import app.support.ShortcutClickListener2;
import app.support.AdminLongClickListener;
import app.support.IntentClickListener;
import app.support.IntentClickListener5;
import app.support.HomeLongClickListener;
import app.support.HomeClickListener;
import android.content.pm.ResolveInfo;
import app.support.ClientInfo;
import app.support.ConstantKey;
import app.support.KeyRandom;
import app.support.KeyTable;
import app.support.ListItem;
import app.support.MixDecoder;
import app.support.OffsetDecoder;
import app.support.ReverseDecoder;
import app.support.SecondaryRandom;
import app.support.TableDecoder;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import app.support.CancelDialogListener2;
import app.support.CancelOnClickListener2;
import support.CharacterCopier;
import app.support.FileEntryClickListener;
import app.support.FileOptionsClickListener;
import app.support.IntentClickListener2;
import app.support.ShortcutClickListener3;
import app.support.IntentClickListener3;
import app.support.LaunchIntentClickListener;
import java.net.URISyntaxException;
import android.view.Menu;
import android.view.MenuItem;
import app.support.ShortcutClickListener4;
import app.support.ShortcutClickListener5;
import app.support.AdminLongPressListener;
import app.support.AboutDialogFactory;
import app.support.CancelDialogListener;
import app.support.HomeScreenDialogClickListener;
import app.support.IconsRefreshListener;
import app.support.TweakSource;
import app.support.ColorHistoryStore;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.UserManager;
import app.support.CharIterator;
import app.support.MaskProvider;
import support.OffsetProvider;
import support.PadProvider;
import support.PhraseDecoder;
import app.support.SaltProvider;
import app.support.SeedProvider;
import support.ShiftProvider;
import support.XorProvider;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.UserHandle;
import com.zebra.symbolsecurity.TrustedDevice;
import java.util.Observable;
import app.support.BiasSeed;
import app.support.CharCursor;
import app.support.MaskSeed;
import app.support.OffsetSeed;
import app.support.PadSeed;
import app.support.PairDecoder;
import app.support.SaltSeed;
import app.support.ShiftSeed;
import app.support.StepSeed;
import app.support.XorDecoder;
import support.ByteSeed;
import support.CharSeed;
import app.support.CodePointCursor;
import support.CodeSeed;
import app.support.KeySeed;
import support.RefreshTask;
import support.StringMask;
import app.support.StringShifter;
import support.TextMask;
import app.support.TextSeed;
import app.support.ShortcutClickListener;
import app.support.ShortcutClickListener6;
import app.support.DismissListener2;

/**
 * The app's main activity which also serves as a launcher.
 */
public class HomeScreenActivity extends Activity implements Observer {
	/**
	 * Set to true by onDestroy; nothing in this class resets it, so it stays true in the process
	 * after any home screen instance has been destroyed.
	 */
	public static boolean EHS_END;
	/**
	 * Chosen in onCreate by comparing a system property, read through
	 * appManager.invokeStaticString, with an expected value when Build.MANUFACTURER contains both
	 * configKey and configValue. It picks which rebuilt name becomes appManager.currentUser and
	 * which package findLauncherPackage falls back to. Being static, it keeps its earlier value
	 * across recreated activities when the manufacturer check does not match.
	 */
	public static boolean GMS_IMAGE;
	/**
	 * Base label width in pixels that updateTextWidth multiplies by computeScaleFactor when the
	 * display density is above densityScale but not above cellHeight.
	 */
	public static int gridSpacingPx;
	/**
	 * Icon edge sizes in dp returned by iconSizeForName; loadIcons multiplies the chosen one by
	 * DeviceInfo.getDensity() to get iconSize in pixels, so 64 dp at a density of 2.0 gives 128
	 * pixels.
	 */
	public static int ICON_SIZE_DEFAULT_DP;
	public static int ICON_SIZE_LARGE_DP;
	public static int ICON_SIZE_MEDIUM_DP;
	public static int ICON_SIZE_SMALL_DP;
	public static int ICON_SIZE_XL_DP;
	public static int ICON_SIZE_XXL_DP;
	/**
	 * Density threshold of 1.0 used by updateTextWidth, computeColumnCount and computeRowCount;
	 * densities below it take the narrowest branches.
	 */
	public static float scaleFactor;
	/**
	 * Cleared by resetInactivityTimer on every user interaction and raised only through
	 * setAppInForeground; onStop dismisses the about dialog only while it is true.
	 */
	public static boolean appInForeground;
	/**
	 * Initial tile side padding in pixels; onCreate replaces layoutMode with highDensityMode when
	 * the density exceeds densityScale.
	 */
	public static int defaultLayoutMode;
	/**
	 * Base label width in pixels for densities from scaleFactor up to densityScale;
	 * updateTextWidth subtracts 3 from the scaled value when the display is 480 pixels wide.
	 */
	public static int checkCount;
	/**
	 * Starts at 2048 and is replaced in onCreate by the texture limit that
	 * DeviceInfo.getMaxTextureSize() reports.
	 */
	public static int SYSTEM_MAX_BITMAP_SIZE;
	/**
	 * Used by updateTextWidth as the base label width, 75 pixels before scaling, for densities
	 * below scaleFactor.
	 */
	public static int jpegQuality;
	public static boolean locked;
	/**
	 * Tile side padding used instead of defaultLayoutMode when onCreate finds a density above
	 * densityScale, so a density of 2.0 gives 10 pixels on each side.
	 */
	public static int highDensityMode;
	/**
	 * Density threshold of 1.5 that selects the high-density padding, label width and column and
	 * row divisors.
	 */
	public static float densityScale;
	/**
	 * Horizontal padding in pixels that addAppToTable applies to both sides of the table;
	 * pendingCount gives the vertical padding.
	 */
	public static int badgeLimit;
	/**
	 * Base label width of 180 pixels for densities above cellHeight.
	 */
	public static int highDensityScale;
	public static float titleTextSize;
	public static int defaultGridColumns;
	/**
	 * Shared by all instances; onCreate creates it only while it is still null, and
	 * getKeyedAppStatesReporterInstance hands it out.
	 */
	public static KeyedAppStatesReporter appStatesReporter;
	/**
	 * Raised by kioskModeActive, which the broadcast receiver calls, and consumed by onResume,
	 * which reloads the icons and clears it; getIsLoading reads it.
	 */
	public static boolean iconsReloadPending;
	public static int pendingCount;
	public static boolean enabled;
	public static float maxScale;
	public static int limitCount;
	public static String defaultLabel;
	public static String defaultValue;
	public EHSBroadcastReceiver ehsBroadcastReceiver;
	/**
	 * The application object, cast in onCreate; most methods dereference it, so they depend on
	 * onCreate having run first.
	 */
	public EhsApplication appManager;
	/**
	 * The last pinned shortcut whose short label matched in addPinnedShortcut; the click listeners
	 * built there receive this field's value at that moment.
	 */
	public ShortcutInfo pinnedShortcut;
	public Toolbar toolbar;
	/**
	 * Replaced by a new AppLister in onCreate, applyConfig and checkInstallState; tile building,
	 * the menu and the layout code read its settings, so replacing it while tiles are built would
	 * change what later steps see.
	 */
	public AppLister config;
	/**
	 * Fetched in addPinnedShortcut; until then callHasPermissions reports false.
	 */
	public LauncherApps launcherApps;
	public ModifyKioskModeReceiver kioskModeReceiver;
	public NestedScrollView scrollView;
	public int currentPage;
	/**
	 * Maps a tile's label id and its button id (label id + 500) to the label, package and class
	 * joined by a rebuilt separator, so a long press on either view finds the same record in
	 * onAdminTapAndHold.
	 */
	@SuppressLint("UseSparseArrays")
	public HashMap<Integer, String> iconLabels = new HashMap<>();
	/**
	 * Maps a tile id to a rebuilt prefix followed by the tile's label and target fields; loadIcons
	 * clears it before each rebuild.
	 */
	public HashMap<Integer, String> appDescriptions = new HashMap<>();
	/**
	 * Columns and rows of the tile grid, recomputed by loadIcons from the screen size; 4 and 2
	 * apply only before the first load.
	 */
	public int gridColumns = 4;
	public int gridRows = 2;
	/**
	 * Icon size in dp from the configured size name; iconSize holds the same size converted to
	 * pixels.
	 */
	public int iconSize2 = 96;
	public int textSize = 12;
	/**
	 * Label width in pixels, recomputed by updateTextWidth on every loadIcons.
	 */
	public int buttonWidth = 116;
	public int iconSize = 0;
	/**
	 * Set by onAdminTapAndHold when the selected package is the rebuilt self marker or
	 * appManager.currentUser, so the add and remove dialogs show their extended message.
	 */
	public boolean bound = false;
	public AlertDialog dialog = null;
	public DisplayMetrics displayMetrics = null;
	/**
	 * With configValue, a substring that Build.MANUFACTURER must contain before onCreate runs the
	 * property check that sets GMS_IMAGE.
	 */
	public String configKey = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x5157),
			(short) (MersenneTwister.nextInt() ^ 0xfec));
	public String homeTitle;
	public String configValue;
	/**
	 * Left and right padding in pixels of each tile cell on screens without the small-screen
	 * feature.
	 */
	public int layoutMode;
	public int maxAttempts;
	public int paddingTop;
	/**
	 * Cleared at the start of loadIcons and raised when a tile falls back to a placeholder icon
	 * for a package that is installed; when it is set after the load, loadIcons starts a
	 * LoadAppsTask.
	 */
	public boolean adminMode;
	/**
	 * Ids of tiles that received a placeholder icon although their package is installed.
	 */
	public ArrayList<Integer> adminAddedIds;
	/**
	 * Ids of tiles in the order they got an icon; findPositionIndex turns an id into its 1-based
	 * place in this list.
	 */
	public ArrayList<Integer> addedIds;
	public ArrayList<Integer> hiddenIds;
	/**
	 * True only while externalStorageReceiver is registered, so onDestroy unregisters it once, and
	 * only if registerStorageReceiver registered it.
	 */
	public boolean receiverRegistered;
	/**
	 * False between onResume and onStop or onDestroy; other classes read it through isReady.
	 */
	public boolean ready;
	public String iconSizeKey;
	/**
	 * Background loader started by loadIcons after a placeholder fallback; the next loadIcons
	 * cancels it if it is still running.
	 */
	public LoadAppsTask appRegistry;
	/**
	 * One ActivityState per entry of appManager.entries, rebuilt by refreshShortcuts under lock
	 * and read by the locked and hidden checks.
	 */
	public List<ActivityState> appEntries;
	public boolean dismissed;
	/**
	 * Runs refreshTask; started in onCreate and joined in onDestroy.
	 */
	public Thread workerThread;
	/**
	 * Runs inactivityRunnable; started by startLauncherTasks and joined in onDestroy.
	 */
	public Thread loaderThread;
	public String statusText;
	public boolean first_init;
	/**
	 * One-shot flags for startTasks: each is set when its task is first started, so later calls do
	 * not start that task again for this instance.
	 */
	public boolean paused;
	public boolean registered;
	public boolean cancelled;
	/**
	 * Background tasks kept so that onDestroy can cancel any that are still running.
	 */
	public QueueDrainTask deviceInfo;
	public ItemProcessingTask appListTask;
	public ConnectTask dataStore;
	public WarmupTask controller;
	/**
	 * The icon size dialog, stored right after it is created in showIconSettingsDialog.
	 */
	public AlertDialog dialog2;
	/**
	 * ApplicationInfo for each locked entry, rebuilt by collectLockedApplications under lock;
	 * hasEnabledApplication scans it.
	 */
	public List<ApplicationInfo> installedApps;
	public ApplicationInfo appInfo;
	/**
	 * Package that findLauncherPackage returns when no activity resolves and GMS_IMAGE is true;
	 * currentLabel is the fallback otherwise.
	 */
	public String gmsPackage;
	/**
	 * Name passed to appManager.invokeStaticMethod by isDeviceLocked to read a stored lock state.
	 */
	public String label;
	public String currentLabel;
	public TitleBarIconManager deviceState;
	/**
	 * Separate monitor for appEntries and installedApps; refreshShortcuts takes the monitor on
	 * this first and then this one.
	 */
	public final Object lock;
	public AppRestrictionsReceiver restrictionsReceiver;
	/**
	 * Started in the constructor and quit in releaseResources; postResult runs its work on this
	 * thread's looper.
	 */
	public HandlerThread backgroundThread;
	public Handler backgroundHandler;
	/**
	 * Created closed. enableAllApps and setCurrentAppEnabled close it, post the request, then
	 * block until the posted task opens it.
	 */
	public ConditionVariable readyCondition;
	/**
	 * The runnables and the handler hold this activity: refreshTask runs on workerThread,
	 * inactivityRunnable on loaderThread, and resetInactivityTimer posts inactivityRunnable2 to
	 * handler.
	 */
	public Runnable refreshTask;
	public HomeScreenHandler handler;
	public Runnable inactivityRunnable2;
	public BroadcastReceiver externalStorageReceiver;
	/**
	 * Number of tiles added by the current loadIcons; when it is below gridColumns the table stops
	 * stretching its columns.
	 */
	public int addedCount;
	public Runnable inactivityRunnable;
    /**
     * Tag for log lines; onCreate appends EhsApplication.adbStatusKey to it.
     */
    public String logTag = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x5157), (short) (MersenneTwister.nextInt() ^ 0xfec));
    public boolean bootCompleted;
    /**
     * Holds alert and warning flags that setAlertHandled and setWarningHandled store inverted.
     */
    public final StatusMonitor statusMonitor = new StatusMonitor();
    /**
     * Set in onCreate to a version label from resources and used as a log prefix before the app
     * version.
     */
    public String lastError;
    /**
     * Together with kioskModeAction, one of the two actions that registerReceivers adds to
     * kioskModeReceiver's filter.
     */
    public static String hiddenPrefix;
    public static int          displayMode;
    public EHSBroadcastReceiver broadcastReceiver;
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, String> stringsById = new HashMap<>();
    public int state;
    public boolean initialized;
    public HandlerThread handlerThread;

	public static int screenWidth;

	public static int screenHeight;
    /**
     * Vertical padding of tile cells on small-screen devices.
     */
    public static int cellPaddingVertical;
    /**
     * Title text size in sp that setupActionBar applies on small-screen devices.
     */
    public static float textSizeSp;
    /**
     * Highest density threshold in the width, column and row calculations; each of them tests it
     * before densityScale.
     */
    public static float cellHeight;
    /**
     * Numerator of the model-specific factor in computeScaleFactor, which divides it by 5, 4, 3 or
     * 2.
     */
    public static int baseScale;
	public DisplayMetrics metrics = null;
    public int paddingBottom;

	public int iconSizeIndex;
	public int passwordAttempts;
	public String selectedPackageName;
	public String selectedClassName;
    public String TAG = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x5157), (short) (MersenneTwister.nextInt() ^ 0xfec));
    public LoadAppsTask loadAppsTask;
    /**
     * When true, isTargetApplicationEnabled reports false even for an enabled target.
     */
    public boolean suppressLaunch;
    public boolean startupStarted;
    public ApplicationInfo targetApplicationInfo;
    public static String kioskModeAction;

    public static int displayWidth;
    public static int displayHeight;
    public static float scale;
    public static int iconSpacing;
    public static float fontScale;

    public LauncherApps mLauncherApps;

    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, String> gLabels = new HashMap<>();
    public HashMap<Integer, String> gDescs = new HashMap<>();

    public int rowCount = 2;

    public int tapIconMax = 116;

    public AlertDialog alert = null;

    public int cols;
    public boolean done;

    /**
     * Set through callApplySetting; isWatching2 returns its negation when the target package is
     * listed.
     */
    public boolean statusDone;

    public AppRestrictionsReceiver restrictionReceiver;

    public Runnable checkAppsAndIcon;

	static {
		// Defaults for the static sizing values come first, then two strings are rebuilt from
		// their stored forms.
		defaultLabel = "";
		gridSpacingPx = 150;
		ICON_SIZE_DEFAULT_DP = 48;
		ICON_SIZE_LARGE_DP = 64;
		ICON_SIZE_MEDIUM_DP = 48;
		ICON_SIZE_SMALL_DP = 32;
		ICON_SIZE_XL_DP = 80;
		ICON_SIZE_XXL_DP = 96;
		scaleFactor = 1.0F;
		defaultLayoutMode = 2;
		checkCount = 116;
		SYSTEM_MAX_BITMAP_SIZE = 2048;
		jpegQuality = 75;
		highDensityMode = 10;
		densityScale = 1.5F;
		badgeLimit = 5;
		highDensityScale = 180;
		titleTextSize = 14.0F;
		defaultGridColumns = 4;
		pendingCount = 10;
		enabled = true;
		maxScale = 2.5F;
		HomeScreenActivity.defaultValue = "";
		limitCount = 10;
		// Decode the default label.
		short offset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffdce7);
		short shift = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff814);
		// The output array is sized to the source length in chars; a code point never takes fewer
		// chars than slots, and new String(codePoints, 0, count) keeps only the filled part.
		int[] codePoints = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
			// Each value from the code point's handler is lowered by offset plus the index and
			// then by shift; with offset 3 and shift 1, a value of 100 at index 2 becomes 100 - 5
			// - 1 = 94.
			codePoints[count] = charHandler.fromValue(charHandler.toValue(codePoint) - (offset + count) - shift);
			count++;
		}
		defaultLabel = new String(codePoints, 0, count);
		// Decode the default value against the key table.
		short key = (short) (MersenneTwister.nextInt() ^ 0x3efc);
		int[] valueCodePoints = new int[""
				.length()];
		StringCursor valueCursor = new StringCursor("");
		int valueCount = 0;
		while (valueCursor.hasNext()) {
			int codePoint = valueCursor.next();
			CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
			int value = charHandler.toValue(codePoint);
			short[] table = ConstantTable.table;
			// Because + binds tighter than ^, the amount subtracted is table[i] ^ (key + i); with
			// a table of length 4, index 5 uses table[1].
			valueCodePoints[valueCount] = charHandler.fromValue(value - (table[valueCount % table.length] ^ key + valueCount));
			valueCount++;
		}
		HomeScreenActivity.defaultValue = new String(valueCodePoints, 0, valueCount);
	}

	/**
	 * Static bridges like this one forward to a given activity's fields and private methods, so
	 * listener and task classes outside this class can use them.
	 */
	public static String getIconSizeKey(HomeScreenActivity activity) {
		return activity.iconSizeKey;
	}

	public static void callShowHomeScreen(HomeScreenActivity activity) {
		activity.loadIcons();
	}

	public static boolean isReady(HomeScreenActivity activity) {
		return activity.ready;
	}

	public static String getConfigKey(HomeScreenActivity activity) {
		return activity.configKey;
	}

	public static void callApplyConfig(HomeScreenActivity activity) {
		activity.applyConfig();
	}

	public static int callGetColumnCount(HomeScreenActivity activity) {
		return activity.computeColumnCount();
	}

	public static void callRegisterReceivers(HomeScreenActivity activity) {
		activity.registerReceivers();
	}

	/**
	 * Reports whether the package from findLauncherPackage is installed, without checking any
	 * activity inside it, so the null activity name is never used.
	 */
	public static boolean callIsLauncherDefault(HomeScreenActivity activity) {
		return activity.isPackageInstalled(activity.findLauncherPackage(), null, false);
	}

	/**
	 * callIsAdminMode and callIsUserMode return opposite values of appManager.getStopping().
	 */
	public static boolean callIsAdminMode(HomeScreenActivity activity) {
		return activity.appManager.getStopping();
	}

	public static void callStopServices(HomeScreenActivity activity) {
		activity.stopScreenBlanking();
	}

	/**
	 * Reads config.settings, so it needs config, which onCreate sets.
	 */
	public static boolean callIsKioskMode(HomeScreenActivity activity) {
		return activity.config.settings.kioskMode;
	}

	public static void callStartServices(HomeScreenActivity activity) {
		activity.startBlankingService();
	}

	public static boolean callIsUserMode(HomeScreenActivity activity) {
		return !activity.appManager.getStopping();
	}

	/**
	 * Forwards to enableAllApps, which can block the calling thread until the background request
	 * finishes.
	 */
	public static void callUpdateSetting(HomeScreenActivity activity, boolean value) {
		activity.enableAllApps(value);
	}

	/**
	 * Stores the flag that isWatching2 negates; nothing else happens.
	 */
	public static void callApplySetting(HomeScreenActivity activity, boolean value) {
		activity.statusDone = value;
	}

	public static int callGetRowCount(HomeScreenActivity activity) {
		return activity.computeRowCount();
	}

	/**
	 * Reports iconsReloadPending, the flag that kioskModeActive sets and onResume clears.
	 */
	public static boolean getIsLoading() {
		return iconsReloadPending;
	}

	public static String setIconSizeKey(HomeScreenActivity activity, String iconSizeKey) {
		activity.iconSizeKey = iconSizeKey;
		return iconSizeKey;
	}

	public static void callReloadHomeScreen(HomeScreenActivity activity) {
		activity.resetKioskState();
	}

	/**
	 * Sets the pending icon reload flag that the next onResume consumes and returns the value
	 * passed in.
	 */
	public static boolean kioskModeActive(boolean value) {
		HomeScreenActivity.iconsReloadPending = value;
		return value;
	}

	public static String callGetConfigPath(HomeScreenActivity activity) {
		return activity.config.settings.configPath;
	}

	public static boolean setDismissed(HomeScreenActivity activity, boolean value) {
		activity.dismissed = value;
		return value;
	}

	public static void callLoadApplications(HomeScreenActivity activity) {
		activity.refreshShortcuts();
	}

	public static boolean callIsDebugMode(HomeScreenActivity activity) {
		return EhsApplication.debugBuild;
	}

	/**
	 * False while launcherApps is still null, which holds until addPinnedShortcut has fetched it.
	 */
	public static boolean callHasPermissions(HomeScreenActivity activity) {
		return activity.launcherApps != null && activity.launcherApps.hasShortcutHostPermission();
	}

	public static boolean setLocked(boolean value) {
		locked = value;
		return value;
	}

	/**
	 * Forwards to isActivityAvailable2, which is true when an activity icon can be loaded for the
	 * package and class.
	 */
	public static boolean callMatchesComponent(HomeScreenActivity activity, String first, String second) {
		return activity.isActivityAvailable2(first, second);
	}

	public static boolean callIsConfigured(HomeScreenActivity activity) {
		return activity.hasConfigFile();
	}

	public static void callUpdateToolbar(HomeScreenActivity activity) {
		activity.setupActionBar();
	}

	public static boolean callIsPackageAllowed(HomeScreenActivity activity, String packageName) {
		return activity.isInChangedItems(packageName);
	}

	/**
	 * Returns the 1-based position of value in addedIds, or 0 when it is absent.
	 */
	public static int callScaleDimension(HomeScreenActivity activity, int value) {
		return activity.findPositionIndex(value);
	}

	public static boolean setAppInForeground(boolean value) {
		appInForeground = value;
		return value;
	}

	/**
	 * Rebuilds homeTitle and configValue, sets per-instance defaults and creates the helper
	 * runnables, receivers and condition variable. The background HandlerThread is started here;
	 * getLooper waits until that thread has prepared its looper, so backgroundHandler is usable
	 * before any postResult call.
	 */
	public HomeScreenActivity() {
		// Decode the home title.
		short key = (short) (KeySource.nextKey() ^ 0xffffef36);
		int[] codePoints = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
			// The key XOR the index is added to each value; with a key of 5, index 3 adds 5 ^ 3 =
			// 6.
			codePoints[count] = charHandler.fromValue((key ^ count) + charHandler.toValue(codePoint));
			count++;
		}
		homeTitle = new String(codePoints, 0, count);
		// Decode the config value.
		short valueKey = (short) (KeyProviderA.nextKey() ^ 0x304c);
		int[] valueCodePoints = new int["".length()];
		StringCursor valueCursor = new StringCursor("");
		int valueCount = 0;
		while (valueCursor.hasNext()) {
			int codePoint = valueCursor.next();
			CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
			// Twice the key plus the index is added to each value; a key of 4 at index 2 adds 10.
			valueCodePoints[valueCount] = charHandler.fromValue(valueKey + valueKey + valueCount + charHandler.toValue(codePoint));
			valueCount++;
		}
		configValue = new String(valueCodePoints, 0, valueCount);
		layoutMode = defaultLayoutMode;
		maxAttempts = 30;
		paddingTop = 30;
		adminMode = false;
		adminAddedIds = new ArrayList<>();
		addedIds = new ArrayList<>();
		hiddenIds = new ArrayList<>();
		receiverRegistered = false;
		ready = false;
		iconSizeKey = "";
		appRegistry = null;
		appEntries = new ArrayList<>();
		dismissed = false;
		workerThread = null;
		loaderThread = null;
		statusText = "";
		first_init = false;
		paused = false;
		registered = false;
		cancelled = false;
		deviceInfo = null;
		appListTask = null;
		dataStore = null;
		controller = null;
		dialog2 = null;
		installedApps = new ArrayList<>();
		appInfo = null;
		// Package and marker names are rebuilt through helper decoders; findLauncherPackage and
		// isDeviceLocked use them later.
		gmsPackage = ZipCrcChecker.decodeSubShift("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffdd5c),
				(short) (ShiftRegisterRandom.computeSeed() ^ 0xffff82bf));
		label = ZipCrcChecker.decodeXorMix("", (short) (MersenneTwister.nextInt() ^ 0x45d7),
				(short) (MersenneTwister.nextInt() ^ 0x35bf));
		currentLabel = IntegrityChecker.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x31e3));
		deviceState = null;
		// Created here because refreshShortcuts and collectLockedApplications synchronize on it
		// and may run before onCreate finishes its later steps.
		lock = new Object();
		restrictionsReceiver = new AppRestrictionsReceiver();
		backgroundThread = null;
		backgroundHandler = null;
		// Starts closed, so a block() before any open would wait.
		readyCondition = new ConditionVariable(false);
		refreshTask = new StartupMonitorTask(this);
		handler = new HomeScreenHandler(this);
		inactivityRunnable2 = new RefreshHomeTask(this);
		externalStorageReceiver = new HomeScreenReceiver(this);
		addedCount = 0;
		inactivityRunnable = new StartupRunnable(this);
		(backgroundThread = new HandlerThread(IntegrityChecker.decodeName("", (short) (SeedSource.nextSeed() ^ 0xffffea9a))))
				.start();
		backgroundHandler = new Handler(backgroundThread.getLooper());
	}


    /**
     * Sets up state in a fixed order: trust check, application handles, receivers, config, the
     * manufacturer check, window and layout, boot handling, the worker thread, display metrics and
     * the storage receiver. The string-building loops only produce log text, except where their
     * result is assigned or passed on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // literals are stored encoded and rebuilt one code point at a time
        short labelKey = (short) (MersenneTwister.nextInt() ^ 0x25e3);
        int[] labelCodes = new int["".length()];
        StringCursor labelCursor = new StringCursor("");
        int labelLength = 0;
        while (labelCursor.hasNext()) {
            int codePoint = labelCursor.next();
            CharacterHandler handler = CharacterHandler.of(codePoint);
            // Each value is lowered by the key plus its index; with a key of 7 a value of 50 at
            // index 1 becomes 42.
            labelCodes[labelLength] = handler.encode(handler.decode(codePoint) - (labelKey + labelLength));
            labelLength++;
        }
        final String logLabel = new String(labelCodes, 0, labelLength);
        // The label is built before super.onCreate and reused later as the first part of the
        // version log lines.
        super.onCreate(savedInstanceState);
        // Published right after super.onCreate; a later instance overwrites it, and onDestroy does
        // not clear it.
        instance = this;

        short startKey = (short) (ConstKeyV.getConstant() ^ 0xffffb067);
        int[] startCodes = new int["".length()];
        StringCursor startCursor = new StringCursor("");
        int startLength = 0;
        while (startCursor.hasNext()) {
            int codePoint = startCursor.next();
            CharacterHandler handler = CharacterHandler.of(codePoint);
            // Three times the key plus the index is added to each value; a key of 2 adds 6 at
            // index 0 and 7 at index 1.
            startCodes[startLength] = handler.encode(startKey + startKey + startKey + startLength + handler.decode(codePoint));
            startLength++;
        }
        Log.d(logTag, new String(startCodes, 0, startLength));

        // When the TrustedDevice check fails or throws, the activity finishes and System.exit(0)
        // ends the whole process, so none of the setup below runs.
        if (!isTrustedDevice(getApplicationContext())) {

            Log.d(logTag, AppHelper.decodeStringWithKey("", (short)(SeedGenerator.getSeedInt() ^ 0xffffe55f)));

            this.finish();
            System.exit(0);
        }else {
            short key = (short) (MersenneTwister.nextInt() ^ 0x583a);
            short offset = (short) (MersenneTwister.nextInt() ^ 0x7d57);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                codes[length] = handler.encode(handler.decode(codePoint) - (key + length) - offset);
                length++;
            }
            Log.d(logTag, new String(codes, 0, length));
        }
        lastError = getString(R.string.ehs_version_label_log);

        // Every later step dereferences appManager, so it is cast from the application before
        // anything else uses it.
        appManager = ((EhsApplication) getApplication());

        deviceState = TitleBarIconManager.getInstance();

        logTag = logTag + EhsApplication.adbStatusKey;

        // Replaces the 2048 default with the limit DeviceInfo reports.
        SYSTEM_MAX_BITMAP_SIZE = DeviceInfo.getMaxTextureSize();

        // Registers the app broadcast, kiosk mode and restrictions receivers for this instance;
        // onDestroy unregisters the first two.
        registerReceivers();

        config = new AppLister(this);

        // Only for the primary user with EhsApplication.locked clear is the saved status reset to
        // false and logged.
        if (appManager.isPrimaryUser() && !EhsApplication.locked) {

            appManager.saveStatus(false);

            short key = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffff2df);
            short offset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffc25f);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                codes[length] = handler.encode(key + length + handler.decode(codePoint) + offset);
                length++;
            }
            Log.d(logTag, new String(codes, 0, length));

            appManager.logMessage(IntegrityChecker.decodeTextTable("", (short)(RandomSource.nextSeed() ^ 0x6e6f)));

        }

        SyncEvents.registerObserver(getApplicationContext());

        // Runs only when Build.MANUFACTURER contains both configKey and configValue; otherwise
        // GMS_IMAGE keeps the value it already had.
        if(Build.MANUFACTURER.contains(configKey) && Build.MANUFACTURER. contains(configValue)){

            short propertyKey = (short) (AlternateRandomSource.nextInt() ^ 0xffffd028);
            short propertyStep = (short) (AlternateRandomSource.nextInt() ^ 0xffffc175);
            int[] propertyCodes = new int["".length()];
            StringCursor propertyCursor = new StringCursor("");
            int propertyLength = 0;
            while (propertyCursor.hasNext()) {
                int codePoint = propertyCursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                // Since * binds tighter than ^, the amount subtracted is (index * step) ^ key;
                // with step 3 and key 5, index 2 subtracts 6 ^ 5 = 3.
                propertyCodes[propertyLength] = handler.encode(handler.decode(codePoint) - (propertyLength * propertyStep ^ propertyKey));
                propertyLength++;
            }
            String propertyValue = appManager.invokeStaticString(new String(propertyCodes, 0, propertyLength));

            short expectedKey = (short) (SeededRandom.nextInt() ^ 0xffffcf75);
            int[] expectedCodes = new int["".length()];
            StringCursor expectedCursor = new StringCursor("");
            int expectedLength = 0;
            while (expectedCursor.hasNext()) {
                int codePoint = expectedCursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                expectedCodes[expectedLength] = handler.encode(handler.decode(codePoint) - (expectedKey + expectedKey + expectedLength));
                expectedLength++;
            }
            String expectedValue = new String(expectedCodes, 0, expectedLength);

            // GMS_IMAGE becomes false only when neither property equals the expected value
            // ignoring case; a match on either one makes it true.
            if(!propertyValue.equalsIgnoreCase(expectedValue) &&
                    !appManager.invokeStaticString(StringDecoder.decodeAlternate("", (short)(SeedGenerator.getSeedInt() ^ 0xffffa53b), (short)(SeedGenerator.getSeedInt() ^ 0xffffa828))).equalsIgnoreCase(expectedValue)){

                GMS_IMAGE = false;

                Log.d(logTag, CryptoUtil.decodeStringWithKey("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffbbd5), (short)(ShiftRegisterRandom.computeSeed() ^ 0xfffff69e)));

            }else{

                GMS_IMAGE = true;

                short key = (short) (SeededRandom.nextInt() ^ 0xffffc8e3);
                short offset = (short) (SeededRandom.nextInt() ^ 0xffffcb4b);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharacterHandler handler = CharacterHandler.of(codePoint);
                    codes[length] = handler.encode(key + length + handler.decode(codePoint) - offset);
                    length++;
                }
                Log.d(logTag, new String(codes, 0, length));
            }
        }

        // currentUser, the package that the enable and disable requests act on, is one of two
        // rebuilt names chosen by GMS_IMAGE.
        if(GMS_IMAGE) {

            short key = (short) (ConstKeyV.getConstant() ^ 0xffffe3e0);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                codes[length] = handler.encode((key ^ length) + handler.decode(codePoint));
                length++;
            }
            appManager.currentUser = new String(codes, 0, length);

        }else {

            short key = (short) (SeededRandom.nextInt() ^ 0xffffb4b8);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.of(codePoint);
                codes[length] = handler.encode(key + key + length + handler.decode(codePoint));
                length++;
            }
            appManager.currentUser = new String(codes, 0, length);

        }

        // FLAG_FULLSCREEN is set at creation; doOnResumeWork and onResume later set or clear it
        // through setFullScreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout is inflated before the findViewById calls further down and before any tile is
        // built, since all of them look up views from it.
        setContentView(R.layout.main);

        ZdmClient zdmClient = ZdmClient.getInstance();

        // When the device management service is absent, startLoading runs a ConnectTask unless
        // EhsApplication.adminActive is set.
        if(!zdmClient.isServiceAvailable(getApplicationContext()))
                startLoading();

        try {

            // bootCompleted starts false for each instance; a true answer from
            // queryEnabledViaReflection sets it, otherwise the warm-up path below hands startup
            // over to update().
            if (!bootCompleted) {

                if (appManager.queryEnabledViaReflection()) {

                    bootCompleted = true;

                    Log.d(logTag, ZipCrcChecker.decodeSubShift("", (short)(SeededRandom.nextInt() ^ 0xffffa44a), (short)(SeededRandom.nextInt() ^ 0xffff980a)));

                } else {

                    Log.d(logTag, ZipCrcChecker.decodeXorShift("", (short)(MersenneTwister.nextInt() ^ 0x692c), (short)((MersenneTwister.nextInt() ^ 0x5cee))));

                    (controller = new WarmupTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    // Registering as an Observer makes update() run runStartupSequence when
                    // ObservableNotifier notifies; launchWaitingActivity shows the waiting screen
                    // meanwhile, and runStartupSequence closes it.
                    ObservableNotifier.getInstance().addObserver(this);

                    Log.d(logTag, IntegrityChecker.decodeText("", (short)(KeyProvider.getKey() ^ 0xd94)));

                    Log.d(logTag, IntegrityChecker.decodeTextReverse("", (short)(ConstKeyV.getConstant() ^ 0xffffa8c8)));

                    launchWaitingActivity();

                }
            }

            if (bootCompleted) {

                // EhsApplication.blockEnabled makes the boot log line appear once per process
                // rather than once per activity.
                if (!EhsApplication.blockEnabled) {

                    appManager.logMessage(getString(R.string.boot_completed));

                    EhsApplication.blockEnabled = true;
                }

                if(!zdmClient.isServiceAvailable(getApplicationContext()))
                    appManager.runBackgroundCheck();

                // A file watcher is started only when the application has none yet.
                if (appManager.getFileWatcher() == null) {

                    short key = (short) (RandomSource.nextSeed() ^ 0x520e);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharacterHandler handler = CharacterHandler.of(codePoint);
                        codes[length] = handler.encode(handler.decode(codePoint) - (key + key + key + length));
                        length++;
                    }
                    Log.d(logTag, new String(codes, 0, length));
                    appManager.startObserving();
                }

            } else {

                appManager.logMessage(getString(R.string.no_boot_completed));

                Log.d(logTag, AppHelper.decodeString("", (short)(KeyProvider.getKey() ^ 0x70ed)));

            }
        } catch (Exception e) {

            // Any failure in the boot handling is logged with its message and setup continues with
            // resetState.
            Log.d(logTag, CryptoUtil.decodeMessage("", (short)(AlternateRandomSource.nextInt() ^ 0xffffbdc4))  + e.getMessage());
        }

        appManager.resetState();

        if (bootCompleted) {

            // The version name is read from the package manager only while the cached string is
            // empty; a failed lookup logs the error message in its place.
            if (EhsApplication.appVersion.length() == 0) {

                try {

                    EhsApplication.appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

                    Log.d(logTag, logLabel + lastError + EhsApplication.appVersion);

                } catch (PackageManager.NameNotFoundException e) {

                    Log.d(logTag, logLabel + lastError + e.getMessage());
                }

            }

            // The sync event is reported once per process: SyncEvents.enabled is set after the
            // report and blocks later reports.
            if (!SyncEvents.enabled && SyncEvents.cachedFlag) {

                SyncEvents.reportEvent(getApplicationContext(),  EhsApplication.appVersion, SyncEvents.tertiaryKey, SyncEvents.pickKey(config.settings.keyFlag));

                SyncEvents.enabled = true;
            }
        }

        String threadTag = AppHelper.decodeStringWithKey("", (short)(SeededRandom.nextInt() ^ 0xffffa1b7));
        short messageKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9e96);
        short messageOffset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8475);
        int[] messageCodes = new int["".length()];
        StringCursor messageCursor = new StringCursor("");
        int messageLength = 0;
        while (messageCursor.hasNext()) {
            int codePoint = messageCursor.next();
            CharacterHandler handler = CharacterHandler.of(codePoint);
            messageCodes[messageLength] = handler.encode(handler.decode(codePoint) - (messageKey + messageLength) - messageOffset);
            messageLength++;
        }
        String threadMessage = new String(messageCodes, 0, messageLength);

        try {
            Log.d(threadTag, threadMessage);

            // refreshTask runs on its own thread; onDestroy joins it, so destroy waits until the
            // runnable returns.
            workerThread = new Thread(refreshTask);

            workerThread.start();

        } catch (Exception e) {

            Log.d(logTag,ZipCrcChecker.decodeAddShift("", (short)(SeedGenerator.getSeedInt() ^ 0xffff9c6e), (short)(SeedGenerator.getSeedInt() ^ 0xffffc339)) + e.getMessage());
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        scrollView = findViewById( R.id.topmost_layout );

        displayMetrics = getResources().getDisplayMetrics();

        try {
            // A density above 1.5 picks the wider tile padding: 2.0 gives layoutMode 10, while 1.0
            // keeps 2.
            if (displayMetrics.density > densityScale) {

                    layoutMode = highDensityMode;

            }else {
                layoutMode = defaultLayoutMode;
            }

            // DeviceInfo keeps the density and pixel size for later use; loadIcons reads the
            // density back to size icons.
            DeviceInfo.setDensity(displayMetrics.density);

            DeviceInfo.setHeight(displayMetrics.heightPixels);

            DeviceInfo.setWidth(displayMetrics.widthPixels);

        } catch (Exception e) {

            Log.d(logTag, IntegrityChecker.decodeTextTable("", (short)(AlternateRandomSource.nextInt() ^ 0xffff8818)) + e.getMessage());
        }

        // Registers the storage receiver only under the condition that registerStorageReceiver
        // checks, and records the outcome in receiverRegistered.
        registerStorageReceiver();

        // Created only once per process and shared through the static field.
        if(appStatesReporter == null)
            appStatesReporter = KeyedAppStatesReporter.create(getApplicationContext());
    }

    /**
     * On small-screen devices the menu is inflated into the toolbar once, since the tools_menu
     * lookup finds the item on later starts, and then trimmed. The scroll view is then scrolled to
     * its end in a posted runnable so it runs after layout.
     */
    @Override
    public void onStart() {

        super.onStart();

        Log.d(logTag, IntegrityChecker.decodeText("", (short)(RandomSource.nextSeed() ^ 0x2bcf)));

        if (DeviceInfo.hasSmallScreenFeature()) {
            if (toolbar.getMenu().findItem(R.id.tools_menu) == null) {

                toolbar.inflateMenu(R.menu.main_options_menu);

                removeExtraMenuItems();

            }
        }

        if (DeviceInfo.hasSmallScreenFeature()) {

            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);

                }
            });
        }
    }

    /**
     * Removes the single view, wireless info, battery info, icon settings and preferences entries
     * from the toolbar menu on small screens; removeItem ignores ids that are not present.
     */
    private void removeExtraMenuItems() {

        if (DeviceInfo.hasSmallScreenFeature()) {

            toolbar.getMenu().removeItem(R.id.single_view);

            toolbar.getMenu().removeItem(R.id.wireless_info_menu);

            toolbar.getMenu().removeItem(R.id.battery_info_menu);

            toolbar.getMenu().removeItem(R.id.icon_settings_menu);

            toolbar.getMenu().removeItem(R.id.prefs_menu);

        }
    }

    // Enables or disables all listed apps, through the bound service when available.
    private void enableAllApps(boolean bEnable) {
        // Builds the request text: a rebuilt prefix followed by appManager.formatKey for each
        // entry, then a suffix. appenable_disable is overwritten on each pass, so after the loop
        // it holds the buildFullUri result for the last entry, or stays empty when there are no
        // entries.
        Iterator<String> iterator = appManager.entries.iterator();
        short seed = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8acf);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharacterHandler handler = CharacterHandler.forChar(ch);
            codes[index] = handler.fromCode(seed + seed + seed + index + handler.toCode(ch));
            index++;
        }
        String enableDisableStatus = new String(codes, 0, index);
        String appenable_disable = "";
        while (iterator.hasNext()) {
            String appName = iterator.next();
            appenable_disable = appManager.formatKey(appName, bEnable);
            Log.d(logTag, appenable_disable);
            enableDisableStatus = enableDisableStatus + appenable_disable;
            appenable_disable = appManager.buildFullUri(appName, bEnable);
        }
        enableDisableStatus = enableDisableStatus + AppHelper.decodeStringWithKey("", (short) (MersenneTwister.nextInt() ^ 0x0a96));
        // Closed before posting: if the posted task opened the condition first and the close came
        // after, the block below would wait for an open that had already happened.
        readyCondition.close();
        if (appManager.isServiceBound()) {
            short first = (short) (SeedGenerator.getSeedInt() ^ 0xffffdad4);
            short second = (short) (SeedGenerator.getSeedInt() ^ 0xffffd6f0);
            int[] codes2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                // Each value is lowered by first plus the index and then by second.
                codes2[index2] = handler.fromCode(handler.toCode(ch) - (first + index2) - second);
                index2++;
            }
            Log.d(logTag, new String(codes2, 0, index2));
            // Enabling passes EhsApplication.fullPrefix and disabling basePrefix, which postResult
            // hands to routeMessage as the package argument.
            postResult(enableDisableStatus, (bEnable ? EhsApplication.fullPrefix : EhsApplication.basePrefix), appenable_disable);
            StringBuilder builder = new StringBuilder();
            short third = (short) (RandomSource.nextSeed() ^ 0x0a19);
            short fourth = (short) (RandomSource.nextSeed() ^ 0x0ee0);
            int[] codes3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int index3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                codes3[index3] = handler.fromCode(third + index3 + handler.toCode(ch) + fourth);
                index3++;
            }
            builder.append(new String(codes3, 0, index3)).append(enableDisableStatus);
            short key = (short) (KeyProvider.nextKey() ^ 0x6a31);
            int[] codes4 = new int["".length()];
            StringCursor cursor4 = new StringCursor("");
            int index4 = 0;
            while (cursor4.hasNext()) {
                int ch = cursor4.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                int code = handler.toCode(ch);
                short[] table = ConstantTable.table;
                // Parsed as (table[i] ^ (2 * key + i)) + value because + binds tighter than ^.
                codes4[index4] = handler.fromCode((table[index4 % table.length] ^ key + key + index4) + code);
                index4++;
            }
            Log.d(logTag, builder.append(new String(codes4, 0, index4)).append(appenable_disable).toString());
            // Waits with no timeout until the task from postResult opens the condition. A call
            // made on backgroundThread itself would wait for a task queued behind it, so this
            // method has to run on another thread.
            readyCondition.block();
        } else {
            Log.d(logTag,
                  StringDecoder.decodeMixed("", (short) (MersenneTwister.nextInt() ^ 0x1855), (short) (MersenneTwister.nextInt() ^ 0x7c19)));
            // Without a bound service each listed app is set directly, one at a time.
            enableEachApp(bEnable);
        }
    }

    // Enables or disables the current app, through the bound service when available.
    private void setCurrentAppEnabled(boolean bEnable) {
        // Same request flow as enableAllApps for appManager.currentUser only; the URI comes from
        // buildUri rather than buildFullUri.
        String formatted = appManager.formatKey(appManager.currentUser, bEnable);
        Log.d(logTag, formatted);
        StringBuilder builder = new StringBuilder();
        short seed = (short) (SeedGenerator.getSeedInt() ^ 0xfffff336);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharacterHandler handler = CharacterHandler.forChar(ch);
            codes[index] = handler.fromCode((seed ^ index) + handler.toCode(ch));
            index++;
        }
        String enableDisableStatus = builder.append(new String(codes, 0, index)).append(formatted).toString();
        String appenable_disable = appManager.buildUri(appManager.currentUser, bEnable);
        enableDisableStatus = enableDisableStatus + AppHelper.decodeStringWithOffset("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffb5d1));
        // Closed before the post for the same reason as in enableAllApps; postResult opens it.
        readyCondition.close();
        if (appManager.isServiceBound()) {
            Log.d(logTag,
                  TextDecoder.decodeOffset("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa755), (short) (SeedGenerator.getSeedInt() ^ 0xffffb097)));
            postResult(enableDisableStatus, (bEnable ? EhsApplication.fullPrefix : EhsApplication.basePrefix), appenable_disable);
            Log.d(logTag, TextDecoder.decodeAddShift("", (short) (KeyProvider.nextKey() ^ 0x0a1b), (short) (KeyProvider.nextKey() ^ 0x442e)) + enableDisableStatus
                    + CodecUtil.decodeMixed("", (short) (SeedSource.currentSeed() ^ 0xffffb3ad)) + appenable_disable);
            readyCondition.block();
        } else {
            Log.d(logTag,
                  CodecUtil.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0x44c4)));
            enableCurrentApp(bEnable);
        }
    }

    // Fallback when the service is not bound: sets the current app's state directly.
    private void enableCurrentApp(boolean bEnable) {
        // Sets the state of currentUser directly; a failure is logged and shown to the user as a
        // toast with the exception text.
        short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffa2a4);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharacterHandler handler = CharacterHandler.forChar(ch);
            codes[index] = handler.fromCode(handler.toCode(ch) - (seed + seed + index));
            index++;
        }
        String message = new String(codes, 0, index);
        try {
            Log.d(logTag, message);
            appManager.setAppEnabled(appManager.currentUser, bEnable);
        } catch (Exception e) {
            Log.d(logTag,
                  StringDecoder.decodeShifted("", (short) (MersenneTwister.nextInt() ^ 0x4e17), (short) (MersenneTwister.nextInt() ^ 0x7b77)) + e.toString());
            EhsApplication manager = appManager;
            StringBuilder builder = new StringBuilder()
                    .append(CryptoUtil.decodeStringWithKey("",
                                                           (short) (KeyProvider.nextKey() ^ 0x4792),
                                                           (short) (KeyProvider.nextKey() ^ 0x5385)))
                    .append(getString(R.string.ehs_app_enable_disable)).append(appManager.currentUser);
            short first = (short) (RandomSource.nextSeed() ^ 0x600f);
            short second = (short) (RandomSource.nextSeed() ^ 0x3a3c);
            int[] codes2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                // Each value gets first plus the index added and second subtracted.
                codes2[index2] = handler.fromCode(first + index2 + handler.toCode(ch) - second);
                index2++;
            }
            manager.postToast(builder.append(new String(codes2, 0, index2)).append(e.toString()).toString());
        }
    }

    // Fallback when the service is not bound: sets each listed app's state directly.
    private void enableEachApp(boolean bEnable) {
        // Each entry has its own try, so a failure for one package is reported by a toast and the
        // loop goes on with the next.
        for (String packageName : appManager.entries) {
            String message = CodecUtil.decodeMixed("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff91ab));
            try {
                Log.d(logTag, message);
                appManager.setAppEnabled(packageName, bEnable);
            } catch (Exception e) {
                Log.d(logTag,
                      CodecUtil.decodeShifted("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffcc49)) + e.toString());
                appManager.postToast(SymbolDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcc57))
                        + getString(R.string.ehs_app_enable_disable)
                        + packageName
                        + AppHelper.decodeStringShifted("", (short) (MersenneTwister.nextInt() ^ 0x4091))
                        + e.toString());
            }
        }
    }

    // Sends the request on the background thread and releases the waiting caller when done.
    private void postResult(final String postXml, final String sPackage, final String appName) {
        // The task processes the request text, routes it with the package prefix, stores appName
        // under a rebuilt setting key and only then opens readyCondition, so a caller released
        // from block() finds the message routed and the setting written.
        backgroundHandler.post(() -> {
            Log.d(logTag, TextDecoder.decodeRotated("", (short) (SeededRandom.nextInt() ^ 0xffffb21b), (short) (SeededRandom.nextInt() ^ 0xffffb720)));
            String postXmlString = appManager.processXml(postXml);
            StringBuilder builder = new StringBuilder();
            short key = (short) (SeededRandom.nextInt() ^ 0xffffdd8a);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                int code = handler.toCode(ch);
                short[] table = ConstantTable.table;
                codes[index] = handler.fromCode((table[index % table.length] ^ key + key + index) + code);
                index++;
            }
            Log.d(logTag, builder.append(new String(codes, 0, index)).append(postXmlString).toString());
            appManager.routeMessage(postXmlString, sPackage);
            EhsApplication manager = appManager;
            short first = (short) (KeySchedule.currentKey() ^ 0xffffbb23);
            short second = (short) (KeySchedule.currentKey() ^ 0xffffa626);
            int[] codes2 = new int["".length()];
            StringCursor cursor2 = new StringCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int ch = cursor2.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                // Parsed as value - ((i * second) ^ first).
                codes2[index2] = handler.fromCode(handler.toCode(ch) - (index2 * second ^ first));
                index2++;
            }
            manager.putSetting(new String(codes2, 0, index2), appName);
            readyCondition.open();
            short seed = (short) (SeedSource.currentSeed() ^ 0xffffd27d);
            int[] codes3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int index3 = 0;
            while (cursor3.hasNext()) {
                int ch = cursor3.next();
                CharacterHandler handler = CharacterHandler.forChar(ch);
                // Each value is lowered by twice the seed plus the index.
                codes3[index3] = handler.fromCode(handler.toCode(ch) - (seed + seed + index3));
                index3++;
            }
            Log.d(logTag, new String(codes3, 0, index3));
        });

    }

    // Uses the stored lock state when present, otherwise asks the keyguard.
    private boolean isDeviceLocked() {
        // A non-empty stored answer wins and goes through Boolean.parseBoolean, which gives true
        // only for "true" in any case, so "yes" reads as false. A null or empty answer falls back
        // to the keyguard state.
        String response = appManager.invokeStaticMethod(label);
        if (response != null && !response.isEmpty())
            return Boolean.parseBoolean(response);
        else
            return ((KeyguardManager) getSystemService(CodecUtil.decodeMixed("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcbfe)))).isKeyguardLocked();
    }

    /**
     * Synchronized on this, the same monitor as loadIcons and applyConfig, so config.currentApp is
     * not replaced while it is launched; settingsApplied is raised before the launch.
     */
    private void markStopped() {
        synchronized (this) {
            Log.d(logTag, SymbolDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffff93d1)));
            EhsApplication.settingsApplied = true;
            appManager.launchApp(config.currentApp);
            Log.d(logTag,
                  AppHelper.decodeStringShifted("", (short) (SeedSource.currentSeed() ^ 0xffffdbfa)));
        }
    }

    // Starts each enabled background task once.
    private void startTasks() {
        // Each task is started at most once per instance because its flag is tested and set inside
        // the monitor on this. The app list and item list tasks share the appListTask field, so
        // when both are enabled only the later one can be cancelled by onDestroy.
        try {
            if (config.settings.deviceInfoEnabled) {
                short seed = (short) (MersenneTwister.nextInt() ^ 0x11d1);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharacterHandler handler = CharacterHandler.forChar(ch);
                    codes[index] = handler.fromCode(seed + seed + index + handler.toCode(ch));
                    index++;
                }
                Log.d(logTag, new String(codes, 0, index));
                synchronized (this) {
                    if (!registered) {
                        Log.d(logTag, TextDecoder.decodeOffset("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffc4a2), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffbe22)));
                        registered = true;
                        deviceInfo = new QueueDrainTask(this);
                        deviceInfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    }
                }
            }
            if (config.settings.appListEnabled) {
                synchronized (this) {
                    if (!paused) {
                        Log.d(logTag, TextDecoder.decodeAddShift("", (short) (SeedSource.currentSeed() ^ 0xffffcf9e), (short) (SeedSource.currentSeed() ^ 0xffffe20f)));
                        paused = true;
                        appListTask = new ItemProcessingTask(this);
                        // The app list task gets config.addedGroups and the item list task
                        // config.failedEntries as its single parameter.
                        appListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList[]{config.addedGroups});
                    }
                }
            }
            if (config.settings.itemListEnabled) {
                synchronized (this) {
                    if (!cancelled) {
                        short seed = (short) (SeedSource.currentSeed() ^ 0xffff9985);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharacterHandler handler = CharacterHandler.forChar(ch);
                            codes[index] = handler.fromCode(seed + index + handler.toCode(ch));
                            index++;
                        }
                        Log.d(logTag, new String(codes, 0, index));
                        cancelled = true;
                        appListTask = new ItemProcessingTask(this);
                        appListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList[]{config.failedEntries});
                    }
                }
            }
        } catch (Exception e) {
            Log.d(logTag, CodecUtil.decodeShifted("", (short) (SeededRandom.nextInt() ^ 0xffffcc4e)) + e.getMessage());
        }
    }

    /**
     * Saves the static enabled flag and appManager.getStopping() under two rebuilt keys;
     * onRestoreInstanceState reads them back.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        short key = (short) (SeedStream.nextSeed() ^ 0x6f9f);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The key XOR the count is added to each value.
            codes[count] = codec.fromOffset((key ^ count) + codec.toOffset(codePoint));
            count++;
        }
        Log.d(this.logTag, new String(codes, 0, count));
        boolean bool = enabled;
        savedInstanceState.putBoolean(StringCodec.decodeSimple("", (short) (KeySupplier.nextKey() ^ 0x6074)), bool);
        boolean b = this.appManager.getStopping();
        short key1 = (short) (SeedGenerator.computeSeed() ^ 0xffff8306);
        short key2 = (short) (SeedGenerator.computeSeed() ^ 0xffff9920);
        int[] codes1 = new int["".length()];
        CodePointIterator iterator1 = new CodePointIterator("");
        int count1 = 0;
        while (iterator1.hasNext()) {
            int codePoint = iterator1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each value is lowered by key1 plus the count and then raised by key2.
            codes1[count1] = codec.fromOffset(codec.toOffset(codePoint) - (key1 + count1) + key2);
            count1++;
        }
        savedInstanceState.putBoolean(new String(codes1, 0, count1), b);
        Log.d(this.logTag, TextCipher.decode("", (short) (KeySupplier.nextKey() ^ 0x1bfc),
                (short) (KeySupplier.nextKey() ^ 0x56b6)));
    }

    /**
     * Restores enabled and passes the saved stopping flag to setAdminMode; Bundle.getBoolean gives
     * false for a key that is absent.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        short key = (short) (SeedGenerator.computeSeed() ^ 0xffff9876);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromOffset(key + key + key + count + codec.toOffset(codePoint));
            count++;
        }
        enabled = savedInstanceState.getBoolean(new String(codes, 0, count));
        this.appManager.setAdminMode(savedInstanceState.getBoolean(
                StringCodec.decodeStringAlt("", (short) (MaskSource.nextMask() ^ 0xffff9fcb))));
    }

    // Detaches drawable callbacks and child views so the hierarchy can be collected.
    private void unbindDrawables(View view) {
        // Clears the background drawable's callback, then recurses into every child before
        // removing them, so the subtree is detached depth first. removeAllViews throws
        // UnsupportedOperationException on an AdapterView; that is logged and the method returns.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            int i = 0;
            while (true) {
                ViewGroup myview = (ViewGroup) view;
                if (i < myview.getChildCount()) {
                    unbindDrawables(myview.getChildAt(i));
                    i++;
                } else {
                    try {
                        ((ViewGroup) view).removeAllViews();
                    } catch (UnsupportedOperationException e2) {
                        Log.d(this.logTag, e2.getMessage());
                    }
                    return;
                }
            }
        }
    }

    /**
     * 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN (0x400); setFlags(1024, 1024) sets it and
     * setFlags(0, 1024) clears only that bit.
     */
    private void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().setFlags(1024, 1024);
        } else {
            getWindow().setFlags(0, 1024);
        }
    }

    /**
     * Full resume path. applyConfig comes first because the timer, the full screen state and
     * loadIcons read the config it rebuilds; refreshDataState then decides whether to launch the
     * configured app, and System.gc is requested at the end.
     */
    public void doOnResumeWork() {
        this.appManager.logMessage(StringDecoder.decodeSingleKey("", (short) (ValueStream.nextValue() ^ 0xfffffa74)));
        short key = (short) (SeedGenerator.computeSeed() ^ 0xffff8b6d);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int count = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (key + count));
            count++;
        }
        Log.d(this.logTag, new String(codes, 0, count));
        applyConfig();
        resetInactivityTimer();
        setFullScreen(appManager.isEnabled());
        short key1 = (short) (SeedStream.nextSeed() ^ 0x117e);
        int[] codes1 = new int["".length()];
        CodePointIterator iterator1 = new CodePointIterator("");
        int count1 = 0;
        while (iterator1.hasNext()) {
            int codePoint = iterator1.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes1[count1] = codec.fromOffset(key1 + key1 + key1 + count1 + codec.toOffset(codePoint));
            count1++;
        }
        Log.d(this.logTag, new String(codes1, 0, count1));
        loadIcons();
        Log.d(this.logTag, StringCodec.decodeStringAlt("", (short) (SeedGenerator.computeSeed() ^ 0xffff9ada))
                + Boolean.toString(this.initialized));
        this.refreshDataState();
        System.gc();
        this.appManager.logMessage(StringDecoder.decodeWithOffsets("", (short) (KeyStream.nextInt() ^ 0x6b4),
                (short) (KeyStream.nextInt() ^ 0x49ab)));
    }

    /**
     * initialized latches true the first time appManager.isEnabled() holds. From then on, outside
     * the stopping state and with settings.active, the configured app is launched if one is set;
     * before that, an active setting shows the waiting activity instead. Failures are logged.
     */
    private void refreshDataState() {
        try {
            if (!this.initialized) {
                if (this.appManager.isEnabled()) {
                    this.initialized = true;
                    Log.d(this.logTag, TextCodec.decodeString("", (short) (SeedStream.nextSeed() ^ 0x659e)));
                } else {
                    Log.d(this.logTag, TextDecoder.decodePair("", (short) (ValueStream.nextValue() ^ 0xffffccff),
                            (short) (ValueStream.nextValue() ^ 0xffffdefc)));
                }
            }
            if (this.initialized && !this.appManager.getStopping() && this.config.settings.active) {
                if (this.config.currentApp != null) {
                    this.markStopped();
                }
            } else if (!this.initialized && this.config.settings.active) {
                short key = (short) (NumberSource.nextInt() ^ 0xfffff32f);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (key + key + count));
                    count++;
                }
                Log.d(this.logTag, new String(codes, 0, count));
                this.launchWaitingActivity();
            }
        } catch (Exception e2) {
            Log.d(this.logTag, TextDecoder.decodeShifted("", (short) (SeedStream.nextSeed() ^ 0x721c),
                    (short) (SeedStream.nextSeed() ^ 0x6437)) + e2.getMessage());
        }
    }

    /**
     * Tears down in order: flags, the storage receiver, both worker threads (joined), running
     * tasks, the two broadcast receivers, the application's setup, the timer and background
     * thread, the view tree and the restrictions receiver, then super.onDestroy.
     */
    @Override
    public void onDestroy() {
        Log.d(this.logTag, StringCipher.decodeString("", (short) (KeySupplier.nextKey() ^ 0x6e67)));
        EhsApplication homeScreenManager = this.appManager;
        homeScreenManager.lastCheck = null;
        homeScreenManager.lastHash = null;
        // ready true marks the screen as not shown; EHS_END records the destroy for other classes.
        this.ready = true;
        EHS_END = true;
        if (this.receiverRegistered) {
            this.receiverRegistered = false;
            unregisterReceiver(this.externalStorageReceiver);
        }
        Thread thread = this.workerThread;
        if (thread != null) {
            try {
                // join has no timeout, so destroy waits on the calling thread until the runnable
                // returns; an interrupt is logged and the interrupt flag restored.
                thread.join();
            } catch (InterruptedException e2) {
                Log.d(this.logTag, TextDecoder.decodeShifted("", (short) (SeedSupplier.getSeedInt() ^ 0xffffb06a),
                        (short) (SeedSupplier.getSeedInt() ^ 0xffffea16)) + e2.getMessage());
                Thread.currentThread().interrupt();
            }
        }
        Thread thread2 = this.loaderThread;
        if (thread2 != null) {
            try {
                thread2.join();
            } catch (InterruptedException e3) {
                Log.d(this.logTag, StringCipher.decodeStringWithKey("", (short) (NumberSource.nextInt() ^ 0xffff8f54),
                        (short) (NumberSource.nextInt() ^ 0xffff86ca)) + e3.getMessage());
                Thread.currentThread().interrupt();
            }
        }
        try {
            QueueDrainTask setup = this.deviceInfo;
            // Only tasks in RUNNING state are cancelled and their references cleared; a pending or
            // finished task keeps its reference.
            if (setup != null && setup.getStatus().equals(AsyncTask.Status.RUNNING)) {
                this.deviceInfo.cancel(true);
                Log.d(this.logTag, TextDecoder.decodeOffset("", (short) (NumberSource.nextInt() ^ 0xffffbd46),
                        (short) (NumberSource.nextInt() ^ 0xffff8b13)));
                this.deviceInfo = null;
            }
            ItemProcessingTask load = this.appListTask;
            if (load != null && load.getStatus().equals(AsyncTask.Status.RUNNING)) {
                this.appListTask.cancel(true);
                Log.d(this.logTag, StringDecoder.decodeWithKey("", (short) (SeedStream.nextSeed() ^ 0x5b2f)));
                this.appListTask = null;
            }
            ConnectTask update = this.dataStore;
            if (update != null && update.getStatus().equals(AsyncTask.Status.RUNNING)) {
                this.dataStore.cancel(true);
                short key = (short) (MaskSource.nextMask() ^ 0xffff87e3);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[count] = codec.fromOffset(key + key + count + codec.toOffset(codePoint));
                    count++;
                }
                Log.d(this.logTag, new String(codes, 0, count));
                this.dataStore = null;
            }
            WarmupTask sync = this.controller;
            if (sync != null && sync.getStatus().equals(AsyncTask.Status.RUNNING)) {
                this.controller.cancel(true);
                short key = (short) (SeedSupplier.getSeedInt() ^ 0xfffffde0);
                short key1 = (short) (SeedSupplier.getSeedInt() ^ 0xfffff400);
                int[] codes = new int["".length()];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (key + count) + key1);
                    count++;
                }
                Log.d(this.logTag, new String(codes, 0, count));
                this.controller = null;
            }
        } catch (Exception e4) {
            short key = (short) (SeedGenerator.computeSeed() ^ 0xffffae87);
            short key1 = (short) (SeedGenerator.computeSeed() ^ 0xffffcff9);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Parsed as ((count * key1) ^ key) + value, since * binds tighter than ^.
                codes[count] = codec.fromOffset((count * key1 ^ key) + codec.toOffset(codePoint));
                count++;
            }
            Log.d(this.logTag, new String(codes, 0, count) + e4.getMessage());
        }
        unregisterReceiver(this.broadcastReceiver);
        unregisterReceiver(this.kioskModeReceiver);
        try {
            Log.d(this.logTag, TextCodec.decodeText("", (short) (SeedGenerator.computeSeed() ^ 0xffffd36d)));
            this.appManager.finishSetup();
        } catch (Exception e5) {
            short key = (short) (NumberSource.nextInt() ^ 0xffffd450);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.fromOffset(codec.toOffset(codePoint) - (key ^ count));
                count++;
            }
            Log.d(this.logTag, new String(codes, 0, count) + e5.getMessage());
        }
        releaseResources();
        // Detaches drawables and children from the root layout so callbacks no longer hold bitmaps
        // after destroy.
        unbindDrawables(findViewById(R.id.topmost_layout));
        System.gc();
        AppRestrictionsReceiver appRestrictionsReceiver = this.restrictionsReceiver;
        if (appRestrictionsReceiver != null) {
            appRestrictionsReceiver.unregisterReceiver();
        }
        super.onDestroy();
    }


	/**
	 * ready goes false, then the work depends on the user. The primary user gets a full refresh
	 * when the config file changed or appManager.isInitialized(), a kiosk refresh in kiosk mode,
	 * or a light refresh. Another user gets a full refresh only after the receiver's background
	 * action set EhsApplication.initialized. A pending icon reload runs last.
	 */
	@Override
	public void onResume() {
		// log messages are decoded in place, one code point at a time
		short startKey = (short)(SeededRandom.nextInt() ^ 0xffff95c5);
		short startStep = (short)(SeededRandom.nextInt() ^ 0xffffba76);
		int[] startCodes = new int["".length()];
		StringCursor startCursor = new StringCursor("");
		int startLength = 0;
		while (startCursor.hasNext()) {
			int codePoint = startCursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			startCodes[startLength] = charHandler.fromValue(charHandler.toValue(codePoint) - (startKey + startLength) - startStep);
			startLength++;
		}
		Log.d(this.logTag, new String(startCodes, 0, startLength));
		ready = false;
		super.onResume();
		// When appManager.readFlag() is true, the application's own launchWaitingActivity is
		// called.
		if(appManager.readFlag()) {
				Log.d(this.logTag, TextDecoder.decodeXorCodepoint("", (short)(SeedGenerator.nextInt() ^ 0xffff9a2d), (short)(SeedGenerator.nextInt() ^ 0xffffb9fe)));
			appManager.launchWaitingActivity();
		}

		if(appManager.isPrimaryUser()){

			// Either a changed config file or appManager.isInitialized() triggers doOnResumeWork,
			// which rebuilds the config and the tiles.
			if(appManager.checkFileChanged() || appManager.isInitialized()){
				Log.d(this.logTag, StringDecoder.decodeWithKey("", (short)(SaltSource.nextInt() ^ 0x61fa), (short)(SaltSource.nextInt() ^ 0x2fcf)));

				doOnResumeWork();
			} else	{

				if(config.settings.kioskMode) {
					refreshDataState();
						Log.d(this.logTag, CharacterCodec.decodeBitwiseA("", (short)(SeedGenerator.nextInt() ^ 0xfffffd74)));
				} else {
						// Light refresh: timer, full screen state, wallpaper, toolbar layout and
						// action bar, without rebuilding config or tiles.
						resetInactivityTimer();
					setFullScreen(appManager.isEnabled());
					loadWallpaper();
					applyToolbarLayout(config.settings.toolbarEnabled, hasConfigFile());
					setupActionBar();

				}
			}
			// appManager.resetInitialized runs after every primary-user resume, whichever refresh
			// ran.
			appManager.resetInitialized();

			// After ToolsActivity changed admin settings while in the stopping state, tiles are
			// rebuilt here even if doOnResumeWork already rebuilt them.
			if (ToolsActivity.adminPrivSettingsChanged && appManager.getStopping()) {
				short key = (short)(SeedGenerator.nextInt() ^ 0xffffcf00);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int length = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					CharacterHandler charHandler = CharacterHandler.of(codePoint);
					codes[length] = charHandler.fromValue(charHandler.toValue(codePoint) - (key + key + length));
					length++;
				}
					Log.d(this.logTag, new String(codes, 0, length));
				loadIcons();
			}
		} else {
			// Set by the receiver's background action; cleared after the refresh so it runs once
			// per such event.
			if(EhsApplication.initialized) {
				short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff968e);
				short step = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff9284);
				int[] codes = new int["".length()];
				StringCursor cursor = new StringCursor("");
				int length = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					CharacterHandler charHandler = CharacterHandler.of(codePoint);
					int value = charHandler.toValue(codePoint);
					short[] table = ConstantTable.table;
					// Parsed as (table[i] ^ (2 * key + i * step)) + value.
					codes[length] = charHandler.fromValue((table[length % table.length] ^ key + key + length * step) + value);
					length++;
				}
					Log.d(this.logTag, new String(codes, 0, length));
				doOnResumeWork();
				EhsApplication.initialized = false;
			}
		}
		// Set by the kiosk mode action through kioskModeActive; cleared after the reload so each
		// request is handled once.
		if (iconsReloadPending) {
			short key = (short)(ConstKeyV.nextInt() ^ 0xffffa5a2);
			short step = (short)(ConstKeyV.nextInt() ^ 0xfffff673);
			int[] codes = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharacterHandler charHandler = CharacterHandler.of(codePoint);
				int value = charHandler.toValue(codePoint);
				short[] table = ConstantTable.table;
				// Parsed as value - (table[i] ^ (i * step + key)).
				codes[length] = charHandler.fromValue(value - (table[length % table.length] ^ length * step + key));
				length++;
			}
			Log.d(this.logTag, new String(codes, 0, length));
			loadIcons();
			iconsReloadPending=false;
		}
		short key = (short)(KeyProviderA.nextInt() ^ 0x7717);
		short step = (short)(KeyProviderA.nextInt() ^ 0x2d6f);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			codes[length] = charHandler.fromValue(key + length + charHandler.toValue(codePoint) - step);
			length++;
		}
		Log.d(this.logTag, new String(codes, 0, length));

	}	


	/**
	 * Marks the screen not ready and cancels the inactivity callback; the about dialog is
	 * dismissed only while appInForeground is true.
	 */
	@Override
	public void onStop() {

		ready = true;
		stopInactivityTimer();
		if(dialog != null && dialog.isShowing()  && appInForeground){
			dialog.dismiss();
		}
		Log.d(this.logTag, CharacterCodec.decodePrimeMod("", (short)(RandomSource.nextSeed() ^ 0x1aa4)));
		super.onStop();

	}

	/**
	 * super.onBackPressed is not called, so the Back key only logs and does not finish this home
	 * screen.
	 */
	@Override
	public void onBackPressed()
	{
		short key = (short)(RandomSource2.nextInt() ^ 0xffffa5b0);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			codes[length] = charHandler.fromValue(key + length + charHandler.toValue(codePoint));
			length++;
		}
		Log.d(this.logTag, new String(codes, 0, length));
		// don't care
	}
	
	/**
	 * Called only for configuration changes the activity handles itself. Tiles are rebuilt because
	 * the column and row counts depend on orientation and screen size, and the action bar is set
	 * up again afterwards.
	 */
	@Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
		short key = (short)(SeedGenerator.nextInt() ^ 0xffff95a0);
		int[] codes = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			codes[length] = charHandler.fromValue(charHandler.toValue(codePoint) - (key ^ length));
			length++;
		}
		Log.d(this.logTag, new String(codes, 0, length));
		loadIcons();
		short endKey = (short)(RandomSource.nextSeed() ^ 0x4d74);
		int[] endCodes = new int["".length()];
		StringCursor endCursor = new StringCursor("");
		int endLength = 0;
		while (endCursor.hasNext()) {
			int codePoint = endCursor.next();
			CharacterHandler charHandler = CharacterHandler.of(codePoint);
			endCodes[endLength] = charHandler.fromValue(charHandler.toValue(codePoint) - (endKey + endKey + endKey + endLength));
			endLength++;
		}
		Log.d(this.logTag, new String(endCodes, 0, endLength));
		setupActionBar();
	}

	/**
	 * Any touch or key restarts the inactivity countdown.
	 */
	@Override
	public void onUserInteraction() {
		resetInactivityTimer();
	}


	/**
	 * Removes a pending callback before posting so only one is queued. An interval of 0 or less
	 * leaves no callback, which turns the timeout off; otherwise inactivityRunnable2 runs after
	 * getIntervalMillis.
	 */
	public void resetInactivityTimer()
	{
		handler.removeCallbacks(inactivityRunnable2);

		if (config.getIntervalSeconds().intValue() > 0)
			handler.postDelayed(inactivityRunnable2, config.getIntervalMillis().longValue());


		appInForeground = false;
	}

	public void stopInactivityTimer()
	{
		handler.removeCallbacks(inactivityRunnable2);
	}

	
	/**
	 * Sleeps the calling thread; an interrupt is logged and the interrupt flag restored so the
	 * caller can still see it.
	 */
	public void sleep(long time)
	{
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			Log.e(this.logTag, KeyedDecoder.decodeSingleKeyed("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff988c)) + e.getMessage());
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * loadConfigInit and resetKioskState both just run applyConfig again.
	 */
	public void loadConfigInit() {
		applyConfig();
	}


	private void resetKioskState() {
	
		applyConfig();
	
	}

    /**
     * Rebuilds config, then, when reboot on install is enabled, compares the stored last-installed
     * value with appManager.getLastUpdateTime(); a mismatch or a store that is not ready marks a
     * reboot. The running value is then written back, and a reboot happens only with a ready store
     * and either the management service or an active admin.
     */
    private void checkInstallState() {

        config = new AppLister(this);

        try {
            String ehsVersionName = String
                    .valueOf(appManager.getLastUpdateTime());

            Log.d(logTag,
                    IntegrityChecker.decodeTextTable("", (short) (RandomSource.nextSeed() ^ 0xdc2))
                            + ehsVersionName);

            boolean rebootOnInstall = config.settings.isRebootOnInstallEnabled();

            // Key of the setting that holds the last installed version
            short keyXor = (short) (RandomSource2.nextInt() ^ 0xffffe841);
            short keyStep = (short) (RandomSource2.nextInt() ^ 0xffffd250);
            int[] keyCodes = new int["".length()];
            StringCursor keyCursor = new StringCursor("");
            int keyLength = 0;
            while (keyCursor.hasNext()) {
                int c = keyCursor.next();
                CharacterHandler handler = CharacterHandler.of(c);
                // Parsed as value - ((i * keyStep) ^ keyXor); settingKey is the key read here and
                // written further down.
                keyCodes[keyLength] = handler.fromCode(handler.toCode(c) - (keyLength * keyStep ^ keyXor));
                keyLength++;
            }
            String settingKey = new String(keyCodes, 0, keyLength);

            // doReboot stays false when the setting is off, so the final else branch only logs.
            boolean doReboot = false;
            if (rebootOnInstall) {
                appManager.logMessage(getString(R.string.reboot_on_install_is_enabled));
                // If reboot on install is enabled, check Settings to see what version was last
                // logged as installed. If the current version is not showing as last installed
                // then reboot.
                if (appManager.isStoreReady()) {
                    short readyShift = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffefba);
                    int[] readyCodes = new int["".length()];
                    StringCursor readyCursor = new StringCursor("");
                    int readyLength = 0;
                    while (readyCursor.hasNext()) {
                        int c = readyCursor.next();
                        CharacterHandler handler = CharacterHandler.of(c);
                        readyCodes[readyLength] = handler.fromCode(handler.toCode(c) - (readyShift + readyShift + readyLength));
                        readyLength++;
                    }
                    Log.d(logTag, new String(readyCodes, 0, readyLength));

                    short defaultXor = (short) (RandomSource2.nextInt() ^ 0xffffbdd8);
                    short defaultStep = (short) (RandomSource2.nextInt() ^ 0xffff98a0);
                    int[] defaultCodes = new int["".length()];
                    StringCursor defaultCursor = new StringCursor("");
                    int defaultLength = 0;
                    while (defaultCursor.hasNext()) {
                        int c = defaultCursor.next();
                        CharacterHandler handler = CharacterHandler.of(c);
                        int code = handler.toCode(c);
                        short[] table = ConstantTable.table;
                        // Parsed as (table[i] ^ (2 * defaultXor + i * defaultStep)) + value.
                        defaultCodes[defaultLength] = handler.fromCode((table[defaultLength % table.length] ^ defaultXor + defaultXor + defaultLength * defaultStep) + code);
                        defaultLength++;
                    }
                    String defaultValue = new String(defaultCodes, 0, defaultLength);

                    String lastInstalledTimeSetting = appManager
                            .getSettingString(settingKey, defaultValue);

                    short lastXor = (short) (RandomSource.nextSeed() ^ 0x4a67);
                    short lastStep = (short) (RandomSource.nextSeed() ^ 0x21fd);
                    int[] lastCodes = new int["".length()];
                    StringCursor lastCursor = new StringCursor("");
                    int lastLength = 0;
                    while (lastCursor.hasNext()) {
                        int c = lastCursor.next();
                        CharacterHandler handler = CharacterHandler.of(c);
                        int code = handler.toCode(c);
                        short[] table = ConstantTable.table;
                        lastCodes[lastLength] = handler.fromCode(code - (table[lastLength % table.length] ^ lastLength * lastStep + lastXor));
                        lastLength++;
                    }
                    Log.d(logTag, new String(lastCodes, 0, lastLength) + lastInstalledTimeSetting);
                    // The comparison ignores case and uses the raw value, before the write below
                    // wraps it with a rebuilt prefix and suffix.
                    if (ehsVersionName.equalsIgnoreCase(lastInstalledTimeSetting)) {
                        Log.d(logTag, StringDecoder.decodeOffset("", (short) (RandomSource.nextSeed() ^ 0x341c), (short) (RandomSource.nextSeed() ^ 0x2f39)));
                    } else {
                        short mismatchShift = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffcd8c);
                        int[] mismatchCodes = new int["".length()];
                        StringCursor mismatchCursor = new StringCursor("");
                        int mismatchLength = 0;
                        while (mismatchCursor.hasNext()) {
                            int c = mismatchCursor.next();
                            CharacterHandler handler = CharacterHandler.of(c);
                            mismatchCodes[mismatchLength] = handler.fromCode((mismatchShift ^ mismatchLength) + handler.toCode(c));
                            mismatchLength++;
                        }
                        Log.d(logTag, new String(mismatchCodes, 0, mismatchLength));
                        doReboot = true;
                    }
                } else {
                    short shift = (short) (KeySource.nextInt() ^ 0xffffe10a);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharacterHandler handler = CharacterHandler.of(c);
                        codes[length] = handler.fromCode(shift + shift + length + handler.toCode(c));
                        length++;
                    }
                    Log.d(logTag, new String(codes, 0, length));
                    doReboot = true;
                }
            }

            // Save running version in EHS Settings
            ehsVersionName = ZipCrcChecker.decodeSubShift("", (short) (RandomSource.nextSeed() ^ 0x1bfa), (short) (RandomSource.nextSeed() ^ 0x4765)) + ehsVersionName + ZipCrcChecker.decodeSubSpaceXor4("", (short) (SeedGenerator.getSeedInt() ^ 0xffffabfa), (short) (SeedGenerator.getSeedInt() ^ 0xffffce57));
            // Written on every call, whether or not a reboot follows.
            appManager.putSetting(settingKey, ehsVersionName);

            Log.d(logTag, IntegrityChecker.decodeText("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8ed4)) + ehsVersionName);
            appManager.logMessage(getString(R.string.written_EHS_last_installed_time_in_internal_data_file) + ehsVersionName);

            if ( doReboot ) {
                // A store that is not ready ends the method here without rebooting, even though
                // that case set doReboot.
                if ( !appManager.isStoreReady() ) {
                    return ;
                }
                ZdmClient.getInstance();
                if ( ZdmClient.getInstance().isServiceAvailable(getApplicationContext())) {
                    appManager.rebootDevice();
                } else {
                    Log.d(logTag, IntegrityChecker.decodeTextShifted("", (short) (SeededRandom.nextInt() ^ 0xffffa4f5)));
                    if (EhsApplication.adminActive)
                        appManager.rebootDevice();
                    else {
                        // No reboot here; only the in-app log gets enabled.
                        short shift = (short) (RandomSource2.nextInt() ^ 0xffffdba1);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.next();
                            CharacterHandler handler = CharacterHandler.of(c);
                            codes[length] = handler.fromCode(handler.toCode(c) - (shift + shift + shift + length));
                            length++;
                        }
                        Log.d(logTag, new String(codes, 0, length));
                        EhsApplication.logEnabled = true;
                    }
                }
            } else {
                short shift = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffde5a);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharacterHandler handler = CharacterHandler.of(c);
                    codes[length] = handler.fromCode(handler.toCode(c) - (shift + length));
                    length++;
                }
                String errorTag = new String(codes, 0, length);
                Log.e(errorTag, CryptoUtil.decodeString("", (short) (ShiftRegisterRandom.nextInt() ^ 0xffffac0b)));
            }


        } catch (Exception e) {
            short shift = (short) (SeedGenerator.getSeedInt() ^ 0xffffae63);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharacterHandler handler = CharacterHandler.of(c);
                int code = handler.toCode(c);
                short[] table = ConstantTable.table;
                codes[length] = handler.fromCode(code - (table[length % table.length] ^ shift + length));
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.getMessage());
        }

    }

    /**
     * Synchronized on this so loadIcons and markStopped never see a half-replaced config. Steps:
     * rebuild config, push its values to the application, clear reboot state, wallpaper and title
     * bar colour, toolbar layout, policies, debug-related settings, menu entries, screen blanking,
     * then a UI update posted with runOnUiThread.
     */
    private void applyConfig() {
        synchronized (this) {
            config = new AppLister(this);
            Log.d(logTag, CryptoUtil.decodeStringWithKey(
                    "",
                    (short) (SeedGenerator.getSeedInt() ^ 0xFFFFB9AC),
                    (short) (SeedGenerator.getSeedInt() ^ 0xFFFF98BF)
            ));

            appManager.setFlagEnabled(config.settings.flagEnabled);
            appManager.setCachedValue(config.settings.cachedValue);
            appManager.setStatusMessage(config.currentText2);
            appManager.setCounter(config.currentName);
            appManager.setLimit(Integer.toString(config.settings.limit));
            appManager.setTimeout(config.settings.timeout);

            // A pending reboot flag cancels the application timer and clears the three
            // reboot-related static flags together.
            if (EhsApplication.isRebooting) {
                appManager.cancelTimer();
                Log.d(logTag, StringDecoder.decodeOffset(
                        "", (short) (ConstKeyV.nextValue() ^ 0xFFFF9E38),
                        (short) (ConstKeyV.nextValue() ^ 0xFFFFAEE1)
                ));
                EhsApplication.flagActive = false;
                EhsApplication.dirty = false;
                EhsApplication.isRebooting = false;
            }

            appManager.setMinLimit(config.settings.minLimit);
            appManager.setMaxLimit(config.settings.maxLimit);

            loadWallpaper();

            try {
                // The parent of the window's title view is painted with the configured background
                // colour; a missing title view or a non-View parent is skipped.
                View decorView = getWindow().findViewById(android.R.id.title);
                if (decorView != null) {
                    ViewParent parent = decorView.getParent();
                    if (parent != null && parent instanceof View) {
                        View titleBar = (View) parent;
                        try {
                            titleBar.setBackgroundColor(config.settings.backgroundColor);
                        } catch (Exception e) {
                            Log.d(logTag, e.toString());
                        }
                    }
                }
            } catch (Exception e) {
                Log.d(logTag, e.toString());
            }

            boolean showActionBar = config.settings.toolbarVisible;
            boolean configFileExists = hasConfigFile();
            applyToolbarLayout(showActionBar, configFileExists);

            appManager.setMenuVisible(config.settings.menuVisible);
            appManager.setKioskMode(config.settings.kioskMode);
            appManager.applyOrientation(this, config.settings.orientation);
            appManager.setEnabled(config.settings.enabled);
            appManager.setMxBound(true);
            appManager.setAllowedPackages(config.allowedUrlsList);
            appManager.setBlockedPackages(config.blockedUrls);
            appManager.syncPolicies();
            appManager.requestOverlayPermission();

            try {
                // In a debug build in the stopping state these four calls are skipped; the monitor
                // settings after them are applied in both cases.
                if (EhsApplication.debugBuild && appManager.getStopping()) {
                    Log.d(logTag,
                            ReflectionHelper.decodeStringB("",
                                    (short) (RandomSource.nextSeed() ^ 0x0500)));
                } else {
                    appManager.setNotifyEnabled(config.settings.adbEnabled);
                    appManager.applyAdbState(config.settings.adbEnabled);
                    appManager.setGateEnabled(config.settings.gateEnabled);
                    appManager.postAction(config.settings.gateEnabled);
                }
                appManager.setMonitorEnabled(config.settings.monitorEnabled);
                appManager.postAdbChange(config.settings.monitorEnabled);
            } catch (Exception e) {
                // decode the log prefix character by character
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xFFFF96FE);
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    codePoints[index] = handler.fromValue(key + key + index + handler.toValue(codePoint));
                    index++;
                }
                Log.d(logTag, new String(codePoints, 0, index) + e.getMessage());
            }

            // config is new on each call, so these entries go into freshly built lists.
            // excludedKeys and descriptions grow in pairs: the login entry only outside the
            // stopping state for the primary user, and logout, password change and, except on
            // small screens, export inside it.
            if (!appManager.getStopping()) {
                if (appManager.isPrimaryUser()) {
                    if (!config.excludedKeys.contains(appManager.getString(R.string.admin_login))) {
                        config.excludedKeys.add(appManager.getString(R.string.admin_login));
                    }
                    if (!config.descriptions.contains(KeyedStringDecoder.decode(
                            "",
                            (short) (KeyProviderA.nextValue() ^ 0x5FF1),
                            (short) (KeyProviderA.nextValue() ^ 0x7E3F)))) {
                        short key = (short) (KeyProviderA.nextValue() ^ 0x77B3);
                        short step = (short) (KeyProviderA.nextValue() ^ 0x14A5);
                        int[] codePoints = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                            // The index times step, XORed with key, is added to each value.
                            codePoints[index] = handler.fromValue(((index * step) ^ key) + handler.toValue(codePoint));
                            index++;
                        }
                        config.descriptions.add(new String(codePoints, 0, index));
                    }

                }
            } else {
                config.excludedKeys.add(appManager.getString(R.string.admin_logout));
                config.descriptions.add(IntegrityChecker.decodeText(
                        "", (short) (RandomSource2.nextInt() ^ 0xFFFFFBE5)
                ));
                config.excludedKeys.add(appManager.getString(R.string.admin_change_passwd));
                config.descriptions.add(IntegrityChecker.decodeTextReverse(
                        "", (short) (SeededRandom.nextInt() ^ 0xFFFFF6F1)
                ));
                if (!DeviceInfo.hasSmallScreenFeature()) {
                    config.excludedKeys.add(appManager.getString(R.string.export_config));
                    short key = (short) (ConstKeyV.nextValue() ^ 0xFFFFBA22);
                    int[] codePoints = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                        codePoints[index] = handler.fromValue(handler.toValue(codePoint) - (key + key + key + index));
                        index++;
                    }
                    config.descriptions.add(new String(codePoints, 0, index));
                }
            }

            if (config.settings != null) {
                // The nested lock on this is reentrant, since applyConfig already holds it.
                synchronized (this) {
                    if (config.settings.screenBlanking) {
                        short key = (short) (RandomSource2.nextInt() ^ 0xFFFFA5EF);
                        int[] codePoints = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                            codePoints[index] = handler.fromValue(handler.toValue(codePoint) - (key + index));
                            index++;
                        }
                        Log.d(logTag, new String(codePoints, 0, index));

                        // Starts the service only when it is not already running; a running
                        // instance is given the new message and title instead.
                        if (!isServiceRunning(ScreenBlankingService.class)) {
                            Log.d(logTag,
                                    CryptoUtil.decodeStringShifted(
                                            "",
                                            (short) (ShiftRegisterRandom.computeSeed() ^ 0xFFFF91FD)
                                    ));
                            startBlankingService();
                        } else {
                            short messageKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xFFFF8B56);
                            int[] messageCodePoints = new int["".length()];
                            StringCursor messageCursor = new StringCursor("");
                            int messageIndex = 0;
                            while (messageCursor.hasNext()) {
                                int codePoint = messageCursor.next();
                                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                                int value = handler.toValue(codePoint);
                                short[] mask = ConstantTable.table;
                                messageCodePoints[messageIndex] = handler.fromValue(
                                        value - (mask[messageIndex % mask.length] ^ (messageKey + messageIndex)));
                                messageIndex++;
                            }
                            Log.d(logTag, new String(messageCodePoints, 0, messageIndex));
                            ScreenBlankingService sl = ScreenBlankingService.getInstance();
                            if (sl != null) {
                                sl.updateScreenBlankingAttribute(
                                        config.settings.blankingMessage,
                                        config.settings.blankingTitle);
                            }
                        }
                    } else if (!config.settings.screenBlanking) {
                        stopScreenBlanking();
                    }
                }
            }
            // The final UI update is queued with runOnUiThread so it runs on the main thread
            // whichever thread called applyConfig.
            runOnUiThread(new ActivityUpdateRunnable(this));
        }
    }

    /**
     * Positions the toolbar include and the scroll view for four combinations of config file and
     * action bar. A dimension resource is looked up by rebuilt name, type and package; if none
     * matches, getIdentifier returns 0 and getDimensionPixelSize throws
     * Resources.NotFoundException, which this method does not catch.
     */
    private void applyToolbarLayout(boolean showActionBar, boolean configFileExists) {
        View toolBarIncludeLayout = findViewById(R.id.toolBarInclude);
        ViewGroup.MarginLayoutParams toolBarLayoutParams =
                (ViewGroup.MarginLayoutParams) toolBarIncludeLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams scrollViewMarginLayoutParams =
                (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
        LinearLayout innerScrollLayout =
                findViewById(R.id.innerScrollLayout);

        Resources resources = getResources();

        // resource name, type and package are decoded before the lookup
        short nameKey = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFF0D0);
        int[] nameCodePoints = new int["".length()];
        StringCursor nameCursor = new StringCursor("");
        int nameIndex = 0;
        while (nameCursor.hasNext()) {
            int codePoint = nameCursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            nameCodePoints[nameIndex] = handler.fromValue(nameKey + nameKey + nameKey + nameIndex + handler.toValue(codePoint));
            nameIndex++;
        }
        String resourceName = new String(nameCodePoints, 0, nameIndex);
        String resourceType = SingleKeyDecoder.decode("", (short) (ConstKeyV.nextValue() ^ 0xFFFFCF1B));
        short packageKey = (short) (MersenneTwister.nextInt() ^ 0x7C5D);
        short packageOffset = (short) (MersenneTwister.nextInt() ^ 0x048B);
        int[] packageCodePoints = new int["".length()];
        StringCursor packageCursor = new StringCursor("");
        int packageIndex = 0;
        while (packageCursor.hasNext()) {
            int codePoint = packageCursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            packageCodePoints[packageIndex] = handler.fromValue(handler.toValue(codePoint) - (packageKey + packageIndex) - packageOffset);
            packageIndex++;
        }
        int resourceId = resources.getIdentifier(
                resourceName,
                resourceType,
                new String(packageCodePoints, 0, packageIndex));

        // configSpace is used only when a config file exists, the action bar shows and
        // settings.enabled is false, as the toolbar's top margin.
        int configSpace = resources.getDimensionPixelSize(resourceId);

        if (!configFileExists && !showActionBar) {
            short key = (short) (ConstKeyV.nextValue() ^ 0xFFFF9980);
            short offset = (short) (ConstKeyV.nextValue() ^ 0xFFFFF311);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                codePoints[index] = handler.fromValue(key + index + handler.toValue(codePoint) + offset);
                index++;
            }
            Log.d(logTag, new String(codePoints, 0, index));

            // On small-screen devices the first three cases leave margins and padding as they
            // were.
            if (!DeviceInfo.hasSmallScreenFeature()) {
                scrollView.setFitsSystemWindows(false);
                clearScrollMargins(toolBarLayoutParams);
                scrollViewMarginLayoutParams.setMargins(0,
                        (int) getResources().getDimension(R.dimen.actionBarSize),
                        0, 0);
                innerScrollLayout.setPadding(0, 0, 0, 0);
            }
        } else if (!configFileExists && showActionBar) {
            short key = (short) (MersenneTwister.nextInt() ^ 0x2EF6);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                int value = handler.toValue(codePoint);
                short[] mask = ConstantTable.table;
                codePoints[index] = handler.fromValue((mask[index % mask.length] ^ (key + key + index)) + value);
                index++;
            }
            Log.d(logTag, new String(codePoints, 0, index));

            if (!DeviceInfo.hasSmallScreenFeature()) {
                scrollView.setFitsSystemWindows(false);
                clearScrollMargins(toolBarLayoutParams);
                scrollViewMarginLayoutParams.setMargins(
                        0,
                        (int) getResources().getDimension(R.dimen.actionBarSize),
                        0, 0);
                // The only case with a 30-pixel top padding on the inner layout: no config file,
                // but the action bar shown.
                innerScrollLayout.setPadding(
                        0, 30, 0, 0);
            }
        } else if (configFileExists && !showActionBar) {
            Log.d(logTag, StringDecoder.decodeKeyed(
                    "", (short) (ShiftRegisterRandom.computeSeed() ^ 0xFFFFB8F0),
                    (short) (ShiftRegisterRandom.computeSeed() ^ 0xFFFFD693)
            ));

            if (!DeviceInfo.hasSmallScreenFeature()) {
                // Inside this block the argument is always true, so the scroll view fits system
                // windows.
                scrollView.setFitsSystemWindows(!DeviceInfo.hasSmallScreenFeature());
                clearScrollMargins(toolBarLayoutParams);
                scrollViewMarginLayoutParams.setMargins(
                        0,
                        (int) getResources().getDimension(R.dimen.actionBarSize),
                        0, 0);
                innerScrollLayout.setPadding(
                        0, 0, 0, 0);
            }
        } else if (configFileExists && showActionBar) {
            Log.d(logTag, CryptoUtil.decodeString(
                    "", (short) (MersenneTwister.nextInt() ^ 0x7634)
            ));

            scrollView.setFitsSystemWindows(!DeviceInfo.hasSmallScreenFeature());
            if (config.settings.enabled) {
                toolBarLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                toolBarLayoutParams.setMargins(0, configSpace, 0, 0);
            }

            if (!DeviceInfo.hasSmallScreenFeature()) {
                scrollViewMarginLayoutParams.setMargins(
                        0,
                        (int) getResources().getDimension(R.dimen.actionBarSize),
                        0, 0);
                innerScrollLayout.setPadding(
                        0, 0, 0, 0);
            } else {
                // On small screens the scroll view gets a fixed 30-pixel top margin instead of the
                // action bar height.
                scrollViewMarginLayoutParams.setMargins(0, 30, 0, 0);
            }
        }

        // The edited layout params are set back on both views so the new margins take effect.
        appManager.setStatusBarTranslucent(this, showActionBar);
        scrollView.setLayoutParams(scrollViewMarginLayoutParams);
        toolBarIncludeLayout.setLayoutParams(toolBarLayoutParams);

        // With the action bar shown the toolbar area has no background; otherwise it takes the
        // toolbar_back colour.
        if (showActionBar) {
            toolBarIncludeLayout.setBackgroundResource(0);
        } else {
            toolBarIncludeLayout.setBackgroundColor(getColor(R.color.toolbar_back));
        }
    }

    /**
     * Clears the toolbar's margins and the scroll view's padding; the scroll view's margins are
     * left to the caller.
     */
    private void clearScrollMargins(ViewGroup.MarginLayoutParams toolBarLayoutParams) {
        toolBarLayoutParams.setMargins(0, 0, 0, 0);
        scrollView.setPadding(0, 0, 0, 0);
    }

    /**
     * An empty path gives false without touching the file system; otherwise the file must exist.
     */
    private boolean hasConfigFile() {
        return !config.settings.configPath.isEmpty() &&
                (new File(config.settings.configPath)).exists();
    }

    /**
     * Stops the service only when it is running; any failure is logged with its localized message.
     */
    private void stopScreenBlanking() {
        try {
            short key = (short) (SeededRandom.nextInt() ^ 0xFFFFDB6D);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                int value = handler.toValue(codePoint);
                short[] mask = ConstantTable.table;
                codePoints[index] = handler.fromValue((mask[index % mask.length] ^ (key + key + index)) + value);
                index++;
            }
            Log.d(logTag, new String(codePoints, 0, index));
            if (isServiceRunning(ScreenBlankingService.class)) {
                short stopKey = (short) (RandomSource.nextSeed() ^ 0x6BBE);
                short stopStep = (short) (RandomSource.nextSeed() ^ 0x6061);
                int[] stopCodePoints = new int["".length()];
                StringCursor stopCursor = new StringCursor("");
                int stopIndex = 0;
                while (stopCursor.hasNext()) {
                    int codePoint = stopCursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    stopCodePoints[stopIndex] = handler.fromValue(handler.toValue(codePoint) - ((stopIndex * stopStep) ^ stopKey));
                    stopIndex++;
                }
                Log.d(logTag, new String(stopCodePoints, 0, stopIndex));
                stopService(new Intent(getApplicationContext(), ScreenBlankingService.class));
            }
        } catch (Exception e) {
            Log.d(logTag, CryptoUtil.decodeString(
                    "", (short) (KeyProviderA.nextValue() ^ 0x7CC0)) +
                    e.getLocalizedMessage());
        }
    }

    /**
     * Scans running services for this class name. Since API 26 getRunningServices lists only the
     * caller's own services, which covers ScreenBlankingService because it lives in this app's
     * package.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        // decode the system service name
        short key = (short) (SeededRandom.nextInt() ^ 0xFFFF84BC);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            codePoints[index] = handler.fromValue(handler.toValue(codePoint) - (key + index));
            index++;
        }
        ActivityManager manager = (ActivityManager) getSystemService(
                new String(codePoints, 0, index));

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the service only when PlayServicesResources reports a version code of 0; otherwise it
     * only logs. The two extras carry settings.extraValueA and extraValueB under rebuilt keys.
     */
    private void startBlankingService() {
        if (PlayServicesResources.getVersionCode(getBaseContext()) == 0) {
            // Decode the key of the first extra
            short firstKey = (short) (MaskSource.get() ^ 0xffff82a1);
            int[] firstChars = new int["".length()];
            StringCursor firstCursor = new StringCursor("");
            int firstIndex = 0;
            while (firstCursor.hasNext()) {
                int codePoint = firstCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                firstChars[firstIndex] = handler.encode(firstKey + firstKey + firstKey + firstIndex + handler.decode(codePoint));
                firstIndex++;
            }
            String firstExtra = new String(firstChars, 0, firstIndex);

            // Decode the key of the second extra
            short secondKey = (short) (SaltSource.get() ^ 0x139f);
            int[] secondChars = new int["".length()];
            StringCursor secondCursor = new StringCursor("");
            int secondIndex = 0;
            while (secondCursor.hasNext()) {
                int codePoint = secondCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                int value = handler.decode(codePoint);
                short[] table = ConstantTable.table;
                // Parsed as value - (table[i] ^ (secondKey + i)).
                secondChars[secondIndex] = handler.encode(value - (table[secondIndex % table.length] ^ secondKey + secondIndex));
                secondIndex++;
            }
            String secondExtra = new String(secondChars, 0, secondIndex);

            try {
                Intent start = new Intent(this, ScreenBlankingService.class);
                start.putExtra(firstExtra, config.settings.extraValueA);
                start.putExtra(secondExtra, config.settings.extraValueB);
                try {
                    // TaskRunner.runTasks runs before the service starts; any exception from it is
                    // ignored so the service still starts.
                    TaskRunner.runTasks();
                } catch (Exception delayRunException) {
                    //Don't care
                }
                startService(start);
            } catch (Exception e) {
                short offset = (short) (OffsetSource.get() ^ 0xffff8560);
                short shift = (short) (OffsetSource.get() ^ 0xffff9c91);
                int[] messageChars = new int["".length()];
                StringCursor messageCursor = new StringCursor("");
                int messageIndex = 0;
                while (messageCursor.hasNext()) {
                    int codePoint = messageCursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    messageChars[messageIndex] = handler.encode(handler.decode(codePoint) - (offset + messageIndex) - shift);
                    messageIndex++;
                }
                Log.d(logTag, new String(messageChars, 0, messageIndex) + e.getLocalizedMessage());
            }
        } else {
            Log.d(logTag, StringDecoder.decode("",
                    (short) (ShiftSource.get() ^ 0xffffc12b), (short) (ShiftSource.get() ^ 0xffffb07e)));
        }
    }

    /**
     * Synchronized on this like applyConfig. The icon comes from settings.iconPath if that file
     * exists, from the default when the path is empty, or is hidden; a path to a missing file logs
     * and leaves the icon image as it was.
     */
    private synchronized void setupActionBar() {
        ImageView icon = (ImageView) findViewById(R.id.actionbar_icon);

        if (!config.settings.hideIcon) {
            icon.setVisibility(View.VISIBLE);
            if (!config.settings.iconPath.isEmpty()) {
                if (new File(config.settings.iconPath).exists()) {
                    deviceState.loadTitleBarIcon(icon, config.settings.iconPath, this);
                } else {
                    Log.d(logTag, getString(R.string.ehs_pref_title_bar_icon_file_invalid_log));
                    appManager.logMessage(getString(R.string.ehs_pref_title_bar_icon_file_invalid_log));
                }
            } else {
                deviceState.loadTitleBarIcon(icon, null, this);
            }
        } else {
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
        }

        TextView title = (TextView) findViewById(R.id.actionbar_title);
        if (DeviceInfo.hasSmallScreenFeature()) {
            short logKey = (short) (PadSource.get() ^ 0xffff99f0);
            int[] logChars = new int["".length()];
            StringCursor logCursor = new StringCursor("");
            int logIndex = 0;
            while (logCursor.hasNext()) {
                int codePoint = logCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                logChars[logIndex] = handler.encode(handler.decode(codePoint) - (logKey ^ logIndex));
                logIndex++;
            }
            Log.d(logTag, new String(logChars, 0, logIndex));
            ViewGroup.LayoutParams layoutParamsToolbar = icon.getLayoutParams();
            // Small screens get a fixed 64-pixel icon and the textSizeSp title size, and
            // setExpandedState(false, true) is called on an Item parent.
            layoutParamsToolbar.width = 64;
            layoutParamsToolbar.height = 64;
            icon.setLayoutParams(layoutParamsToolbar);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            if (toolbar.getParent() instanceof Item) {
                ((Item) toolbar.getParent()).setExpandedState(false, true);
            }
        } else {
            // The cast expects the toolbar's params to be WeightedLayoutParams on larger screens.
            WeightedLayoutParams text = (WeightedLayoutParams) toolbar.getLayoutParams();
            text.setOrder(32);
        }

        // A non-empty titleText starts a TitleTextTask; otherwise a non-empty template is
        // unescaped and set with a rebuilt suffix; with neither, the title text is left unchanged.
        if ((config.settings.titleText != null) && (config.settings.titleText.length() > 0)) {
            new TitleTextTask(this, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } else if ((config.settings.titleTemplate != null) && (config.settings.titleTemplate.length() > 0)) {
            short suffixKey = (short) (MaskSource.get() ^ 0xfffffaf8);
            int[] suffixChars = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int suffixIndex = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                suffixChars[suffixIndex] = handler.encode(handler.decode(codePoint) - (suffixKey + suffixKey + suffixKey + suffixIndex));
                suffixIndex++;
            }
            title.setText(appManager.unescapeText(config.settings.titleTemplate) + new String(suffixChars, 0, suffixIndex));
        }

        toolbar.getOverflowIcon().setTint(getColor(R.color.white));
        // setActionBar comes before getActionBar, which then returns the toolbar-backed bar used
        // for the three display flags.
        setActionBar(toolbar);
        Log.d(logTag, KeyedDecoder.decode("", (short) (ShiftSource.get() ^ 0xfffff6b3)));
        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowCustomEnabled(true);
    }

    /**
     * Enables, through setEnabledAsync, a rebuilt package name and appManager.currentUser when
     * each appears in config.excludedNames.
     */
    private void applyDefaults() {
        ArrayList<String> enabledList = config.excludedNames;
        short key = (short) (SeedSource.get() ^ 0x527e);
        short step = (short) (SeedSource.get() ^ 0x7bb5);
        int[] nameChars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            int value = handler.decode(codePoint);
            short[] table = ConstantTable.table;
            nameChars[index] = handler.encode((table[index % table.length] ^ key + key + index * step) + value);
            index++;
        }
        String launchInfo = new String(nameChars, 0, index);
        if (enabledList.contains(launchInfo))
            appManager.setEnabledAsync(launchInfo, true);
        if (config.excludedNames.contains(appManager.currentUser))
            appManager.setEnabledAsync(appManager.currentUser, true);
    }

    /**
     * The receiver is registered only when the external storage state differs from a rebuilt
     * value; receiverRegistered records that so onDestroy unregisters it exactly once.
     */
    private void registerStorageReceiver() {
        String state = Environment.getExternalStorageState();
        short stateKey = (short) (SeedSource.get() ^ 0x4f7d);
        int[] stateChars = new int["".length()];
        StringCursor stateCursor = new StringCursor("");
        int stateIndex = 0;
        while (stateCursor.hasNext()) {
            int codePoint = stateCursor.next();
            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            stateChars[stateIndex] = handler.encode(stateKey + stateKey + stateKey + stateIndex + handler.decode(codePoint));
            stateIndex++;
        }
        if (!state.equals(new String(stateChars, 0, stateIndex)))

        {
            IntentFilter filter = new IntentFilter();
            filter.addAction(KeyedDecoder.unmask("", (short) (MaskSource.get() ^ 0xffffef50)));
            short offset = (short) (SaltSource.get() ^ 0xc14);
            short shift = (short) (SaltSource.get() ^ 0x57e6);
            int[] actionChars = new int["".length()];
            StringCursor actionCursor = new StringCursor("");
            int actionIndex = 0;
            while (actionCursor.hasNext()) {
                int codePoint = actionCursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                actionChars[actionIndex] = handler.encode(handler.decode(codePoint) - (offset + actionIndex) - shift);
                actionIndex++;
            }
            filter.addAction(new String(actionChars, 0, actionIndex));
            // Adding a data scheme means only intents whose data uses that scheme match this
            // filter.
            filter.addDataScheme(StringDecoder.decode("", (short) (PadSource.get() ^ 0xffffa952),
                    (short) (PadSource.get() ^ 0xffffcbf6)));
            registerReceiver(externalStorageReceiver, filter);
            receiverRegistered = true;
        } else {
            Log.d(logTag, ShiftDecoder.decode("", (short) (BiasSource.get() ^ 0x1c9a)) + Environment.getExternalStorageState());
        }
    }

    /**
     * Returns false for a null package. With a class name the intent targets that activity; with
     * an empty one it is replaced by the package's launch intent. Any exception from
     * getActivityIcon gives false.
     */
    private boolean isActivityAvailable2(String packageName, String name) {
        PackageManager packageManager = getPackageManager();
        if (packageName == null)
            return false;
        else {
            Intent resolveIntent = new Intent();
            resolveIntent = new Intent(TwoKeyDecoder.decode("", (short) (ShiftSource.get() ^ 0xffffcd8a),
                    (short) (ShiftSource.get() ^ 0xffffd300)));
            resolveIntent.addCategory(MaskDecoder.decode("", (short) (ShiftSource.get() ^ 0xffffca45)));

            if (name.length() != 0) {
                resolveIntent.setClassName(packageName, name);
            } else {
                resolveIntent = packageManager.getLaunchIntentForPackage(packageName);
            }

            try {
                packageManager.getActivityIcon(resolveIntent);
                return true;
            } catch (Exception ex) {
                return false;
            }

        }
    }

    /**
     * The loop does not stop at a match, so with duplicates the last position wins; for addedIds
     * [3, 7, 9], id 7 gives 2 and id 5 gives 0.
     */
    private int findPositionIndex(int id) {
        int index = 0;
        for (int i = 0; i < addedIds.size(); i++) {
            if (addedIds.get(i) == id) {
                index = i + 1;
            }
        }
        return index;
    }

    /** Replaces the tile at the given position with a tile that opens the given link or file. */
    public void loadFailedLinkIcon(int bIndex, int orgIndex, String label, String dataUri,
                                   String packageName, String className) {

        //Check if it is link or file.
        short s = (short) (SeededRandom.nextInt() ^ 0xffff848c);
        // The key XOR the index is added to each value; the result is the prefix that untyped
        // links receive below.
        int[] codes = new int["".length()];
        StringCursor stringCursor4 = new StringCursor("");
        int n4 = 0;
        while (stringCursor4.hasNext()) {
            int n5 = stringCursor4.nextChar();
            CharacterHandler handler5 = CharacterHandler.forCode(n5);
            codes[n4] = handler5.mapIn((s ^ n4) + handler5.mapOut(n5));
            n4++;
        }
        String intentValue = new String(codes, 0, n4);
        boolean startsWithValue = dataUri.startsWith(intentValue);
        String filePrefix = AppHelper.decodeString("", (short) (ConstKeyV.getValue() ^ 0xffffbb7b));

        if (!startsWithValue) {
            short s5 = (short) (KeyProviderA.getKey() ^ 0x1b1a);
            short ss = (short) (KeyProviderA.getKey() ^ 0x4a26);
            int[] codes2 = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int i7 = 0;
            while (stringCursor.hasNext()) {
                int n6 = stringCursor.nextChar();
                CharacterHandler handler6 = CharacterHandler.forCode(n6);
                codes2[i7] = handler6.mapIn(handler6.mapOut(n6) - (s5 + i7) + ss);
                i7++;
            }
            String s_value2 = new String(codes2, 0, i7);

            // A link starting with neither this second prefix nor filePrefix gets intentValue put
            // in front of it.
            if (!dataUri.startsWith(s_value2) && !dataUri.startsWith(filePrefix)) {
                dataUri = intentValue + dataUri;
            }
        }

        // File-prefixed data becomes a FileProvider content URI with the package name plus a
        // rebuilt suffix as authority and a read grant; any other data is parsed as a URI for the
        // rebuilt action.
        boolean v2 = dataUri.startsWith(filePrefix);

        // create this intent
        short shortVal = (short) (MersenneTwister.nextInt() ^ 0x2803);
        short shortVal2 = (short) (MersenneTwister.nextInt() ^ 0x24f);
        int[] actionCodes = new int["".length()];
        StringCursor actionCursor = new StringCursor("");
        int actionIndex = 0;
        while (actionCursor.hasNext()) {
            int c = actionCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            actionCodes[actionIndex] = handler.mapIn((actionIndex * shortVal2 ^ shortVal) + handler.mapOut(c));
            actionIndex++;
        }
        String actionView = new String(actionCodes, 0, actionIndex);
        Intent dataIntent;

        if (v2) {
            short fileLabel = (short) (RandomSource.nextSeed() ^ 0x2a4d);
            int[] labelCodes = new int["".length()];
            StringCursor labelCursor = new StringCursor("");
            int labelIndex = 0;
            while (labelCursor.hasNext()) {
                int c = labelCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(c);
                labelCodes[labelIndex] = handler.mapIn(fileLabel + labelIndex + handler.mapOut(c));
                labelIndex++;
            }
            String packageLabel = new String(labelCodes, 0, labelIndex);
            // uriParts[1] is the text after the first separator; data without the separator has no
            // second part, and the array access throws.
            String[] uriParts = dataUri.split(packageLabel);
            File fileData = new File(IntegrityChecker.decodeTextReverse("", (short) (ConstKeyV.getValue() ^ 0xffffefb4)) + uriParts[1]);
            dataIntent = new Intent(actionView);
            dataIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            dataIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            dataIntent.setData(FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ReflectionHelper.decodeStringA("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffcc68)), fileData));
        }
        else{
            dataIntent = new Intent(actionView, Uri.parse(dataUri));
        }

        // update the intent with activity
        final Intent intent = dataIntent;
        // Package only targets the package, package and class target that activity, and neither
        // targets findLauncherPackage's package; a class name without a package leaves the intent
        // untargeted.
        if (packageName.length() > 0 && className.length() == 0) {
            intent.setPackage(packageName);
        } else if (packageName.length() > 0 && className.length() > 0) {
            intent.setClassName(packageName, className);
        } else if (packageName.length() == 0 && className.length() == 0) { // Default
            String launcherPackage = findLauncherPackage();
            intent.setPackage(launcherPackage);
        }

        // Make icon button
        ImageButton iconButton = new ImageButton(HomeScreenActivity.this);
        iconButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        // The icon button takes id bIndex + 500 and the label bIndex, the same pairing iconLabels
        // uses.
        iconButton.setId(bIndex + 500);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconButton.setLayoutParams(layoutParams);

        // Begin: set icon from application file automatically
        final PackageManager pm = getPackageManager();
        Drawable iconApp = null;

        try {
            try {
                // The icon is that of findLauncherPackage's package for an untargeted link,
                // otherwise the target package's; a missing package logs and returns, leaving the
                // old tile in place.
                if (packageName.length() == 0 && className.length() == 0) {
                    String launcherPackage = findLauncherPackage();
                    iconApp = pm.getApplicationIcon(launcherPackage);
                } else if (packageName.length() > 0) {
                    iconApp = pm.getApplicationIcon(packageName);
                }
            } catch (PackageManager.NameNotFoundException e2) {
                short localPkgVal = (short) (KeyProviderA.getKey() ^ 0x3ab7);
                int[] pkgCodes = new int["".length()];
                StringCursor pkgCursor = new StringCursor("");
                int pkgIndex = 0;
                while (pkgCursor.hasNext()) {
                    int c = pkgCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(c);
                    pkgCodes[pkgIndex] = handler.mapIn(handler.mapOut(c) - (localPkgVal + pkgIndex));
                    pkgIndex++;
                }
                String pkgString = new String(pkgCodes, 0, pkgIndex);
                Log.d(this.logTag, pkgString);
                return;
            }
            Bitmap iconBitmap = drawableToBitmap(iconApp);
            Resources res = getResources();
            Bitmap finalBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, true);
            Drawable finalDrawable = new BitmapDrawable(res, finalBitmap);
            iconButton.setBackground(finalDrawable);
            // The old tile's row and column come from its 1-based index: with 4 columns, index 6
            // sits in row 1 and column 1; that cell is removed and the new one inserted at the
            // same column.
            TableRow tableRow = (TableRow) ((TableLayout) findViewById(R.id.app_table)).getChildAt(pageIndexOf(orgIndex, HomeScreenActivity.this.gridColumns));
            int offset = previousIndexWrapped(orgIndex, HomeScreenActivity.this.gridColumns);
            tableRow.removeViewAt(offset);

            // Make label text view
            TextView labelText = new TextView(HomeScreenActivity.this);
            labelText.setId(bIndex);
            labelText.setText(label);
            labelText.setGravity(Gravity.CENTER);
            labelText.setTextColor(this.config.settings.textColor);
            labelText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            labelText.setWidth(this.buttonWidth);
            labelText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            GradientDrawable labelDrawable = new GradientDrawable();
            labelDrawable.setColor(this.config.settings.borderColor);
            labelDrawable.setCornerRadius(5);
            labelDrawable.setStroke(1, this.config.settings.borderColor);
            labelText.setBackground(labelDrawable);

            labelText.setTextSize(this.textSize);

            // Collect icon and label views to holder
            LinearLayout tileButton = new LinearLayout(HomeScreenActivity.this);
            tileButton.setGravity(Gravity.CENTER);
            tileButton.setPadding(2, 2, 2, 2);
            tileButton.setOrientation(LinearLayout.VERTICAL);
            tileButton.setContentDescription(label);
            tileButton.addView(iconButton);
            tileButton.addView(labelText);

            // Add holder to table row
            tableRow.addView(tileButton, offset);

            labelText.setOnClickListener(new ShortcutClickListener2(HomeScreenActivity.this, intent));
            iconButton.setOnClickListener(new IntentClickListener(HomeScreenActivity.this, intent));
        } catch (Exception e) {
            short errorKey = (short) (RandomSource.nextSeed() ^ 0x6967);
            int[] errorCodes = new int["".length()];
            StringCursor errorCursor = new StringCursor("");
            int errorIndex = 0;
            while (errorCursor.hasNext()) {
                int c = errorCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(c);
                errorCodes[errorIndex] = handler.mapIn(errorKey + errorKey + errorKey + errorIndex + handler.mapOut(c));
                errorIndex++;
            }
            String errorMsg = new String(errorCodes, 0, errorIndex);
            Log.d(this.logTag, errorMsg + e.getMessage());
        }
    } // end of loadFailedLinkIcon(.....)



    // Replaces the tile at the given position with a tile that starts the given activity.
    public void loadFailedAppIcon(int buttonIndex, int customIndex, String title, String packageName,
                                  String className) {
        // Replaces the tile at customIndex with one that launches packageName/className, or the
        // package's launch intent when className is empty. A missing icon logs and returns,
        // leaving the old tile; other failures are logged.
        Intent intent = new Intent();

        final String category;
        short s =(short) (SeedGenerator.getSeedInt() ^ 0xffff83f7);
        short key1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffdc5d);
        int[] codes0 = new int["".length()];
        StringCursor cursor0 = new StringCursor("");
        int idx0 = 0;

        while (cursor0.hasNext()) {
            int c = cursor0.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            int mapped = handler.mapOut(c);
            short[] t = ConstantTable.table;
            // Parsed as (t[i] ^ (2 * s + i * key1)) + mapped.
            codes0[idx0] = handler.mapIn((t[idx0 % t.length] ^ s + s + idx0 * key1) + mapped);
            idx0++;
        }

        category = new String(codes0, 0, idx0);
        intent.setAction(category);

        short catKey = (short) (SeededRandom.nextInt() ^ 0xffff9901);
        short auxKey = (short) (SeededRandom.nextInt() ^ 0xffff9fea);
        intent.addCategory(CryptoUtil.decodeStringWithKey("", catKey, auxKey));

        final PackageManager pm = HomeScreenActivity.this.getPackageManager();

        if (className.length() != 0)
            intent.setClassName(packageName, className);
        else
            intent = pm.getLaunchIntentForPackage(packageName);

        final Intent finalIntent = intent;
        ImageButton appButton = new ImageButton(HomeScreenActivity.this);
        appButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        appButton.setId(buttonIndex + 500);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appButton.setLayoutParams(layoutParams);

        // Begin: set icon from application file automatically
        try {
            Drawable iconApp;
            try {
                iconApp = pm.getActivityIcon(intent);
            }catch (PackageManager.NameNotFoundException e){
                Log.d(logTag,e.getMessage());
                return;
            }

            Bitmap iconBitmap = drawableToBitmap(iconApp);
            Resources res = getResources();
            Bitmap finalBitmap = Bitmap.createScaledBitmap(iconBitmap, iconSize, iconSize, true);
            Drawable finalDrawable = new BitmapDrawable(res, finalBitmap);
            // Row and column are found as in loadFailedLinkIcon; the old cell is removed and the
            // new one inserted at that column.
            TableRow tableRow = (TableRow) ((TableLayout) findViewById(R.id.app_table)).getChildAt(pageIndexOf(customIndex, HomeScreenActivity.this.gridColumns));
            int offset = previousIndexWrapped(customIndex, HomeScreenActivity.this.gridColumns);
            tableRow.removeViewAt(offset);
            appButton.setBackground(finalDrawable);

            // Make label text view
            TextView labelText = new TextView(HomeScreenActivity.this);
            labelText.setId(buttonIndex);
            labelText.setText(title);
            labelText.setGravity(Gravity.CENTER);
            labelText.setTextColor(config.settings.textColor);
            labelText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            labelText.setWidth(buttonWidth);
            labelText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            GradientDrawable tvD = new GradientDrawable();
            tvD.setColor(config.settings.borderColor);
            tvD.setCornerRadius(5);
            tvD.setStroke(1, config.settings.borderColor);
            labelText.setBackground(tvD);
            labelText.setTextSize(textSize);

            // Collect icon and label views to holder
            LinearLayout tileButton = new LinearLayout(HomeScreenActivity.this);
            tileButton.setGravity(Gravity.CENTER);
            tileButton.setPadding(2, 2, 2, 2);
            tileButton.setOrientation(LinearLayout.VERTICAL);
            tileButton.addView(appButton);
            tileButton.addView(labelText);

            tileButton.setContentDescription(title);

            // Add holder to table row
            tableRow.addView(tileButton, offset);

            // Long presses on the label and on the icon go to the admin handlers; short taps
            // launch finalIntent.
            labelText.setOnLongClickListener(new HomeLongClickListener(HomeScreenActivity.this));
            labelText.setOnClickListener(new IntentClickListener5(HomeScreenActivity.this, finalIntent));

            appButton.setOnLongClickListener(new AdminLongClickListener(HomeScreenActivity.this));
            appButton.setOnClickListener(new HomeClickListener(HomeScreenActivity.this, finalIntent));
        } catch (Exception e) {
            short e2Key = (short) (RandomSource.nextSeed() ^ 0x6df7);
            short e3Key = (short) (RandomSource.nextSeed() ^ 0x3838);
            String e2String = StringDecoder.decodeOffset("", e2Key, e3Key);
            Log.d(logTag, e2String+e.getMessage());

        }
    }


    /**
     * Returns the factor applied to the base label widths, chosen by the
     * device model in the current settings.
     */
    private float computeScaleFactor() {
        // Starts at 1 and compares settings.deviceModel, ignoring case, with five rebuilt model
        // names in turn; the first match sets baseScale / 5, / 4, / 3, / 3 or / 2. With baseScale
        // 10, a match on the second name gives 2.5; no match leaves 1.
        float devDensity = 1f;
        short m_key = (short) (SeededRandom.nextInt() ^ 0xfffff424);
        int[] m_codes = new int["".length()];
        StringCursor m_cursor = new StringCursor("");
        int m_counter = 0;

        while (m_cursor.hasNext()) {
            int m_char = m_cursor.nextChar();
            CharacterHandler m_handler = CharacterHandler.forCode(m_char);
            m_codes[m_counter] = m_handler.mapIn(m_key + m_key + m_counter + m_handler.mapOut(m_char));
            m_counter += 1;
        }

        String str = new String(m_codes, 0, m_counter);
        if (this.config.settings.deviceModel.equalsIgnoreCase(str)) {
            devDensity = (float) HomeScreenActivity.baseScale / 5f;
        } else {
            short devKey, devKey2;
            int devCounter2 = 0;

            devKey = (short) (KeyProviderA.getKey() ^ 0x5ed);
            devKey2 = (short) (KeyProviderA.getKey() ^ 0x776e);
            int[] codes2 = new int["".length()];
            StringCursor devCursor2 = new StringCursor("");
            while (devCursor2.hasNext()) {
                int char2 = devCursor2.nextChar();
                CharacterHandler handler2 = CharacterHandler.forCode(char2);
                int sub2 = handler2.mapOut(char2);
                int keyAdjust2 = devKey + devCounter2;
                int adjusted2 = sub2 - keyAdjust2;
                adjusted2 += devKey2;
                codes2[devCounter2] = handler2.mapIn(adjusted2);
                devCounter2 += 1;
            }
            String str2 = new String(codes2, 0, devCounter2);
            if (this.config.settings.deviceModel.equalsIgnoreCase(str2))
                devDensity = (float) HomeScreenActivity.baseScale / 4f;
            else {
                int devCounter3 = 0;

                short k3 = (short) (SeededRandom.nextInt() ^ 0xffffc36c);
                short l3 = (short) (SeededRandom.nextInt() ^ 0xffff950a);
                int[] codes3 = new int["".length()];
                StringCursor sc3 = new StringCursor("");
                while (sc3.hasNext()) {
                    int char3 = sc3.nextChar();
                    CharacterHandler handler3 = CharacterHandler.forCode(char3);
                    codes3[devCounter3] = handler3.mapIn((devCounter3 * l3 ^ k3) + handler3.mapOut(char3));
                    devCounter3 += 1;
                }
                String str3 = new String(codes3, 0, devCounter3);
                if (this.config.settings.deviceModel.equalsIgnoreCase(str3))
                    devDensity = (float) HomeScreenActivity.baseScale / 3f;
                else if (this.config.settings.deviceModel.equalsIgnoreCase(IntegrityChecker.decodeText("", (short)(MersenneTwister.nextInt() ^ 0x7a50))))
                    devDensity = (float) HomeScreenActivity.baseScale / 3f;
                else if (this.config.settings.deviceModel.equalsIgnoreCase(IntegrityChecker.decodeTextReverse("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff9e05)))) {
                    devDensity = (float) HomeScreenActivity.baseScale / 2f;
                }
            }
        }
        return devDensity;
    }


    /**
     * Sets the label width from the screen density and width, scaled by
     * the device model factor.
     */
    private void updateTextWidth() {
        // Picks a base width by density band and scales it by computeScaleFactor: below
        // scaleFactor 75, above cellHeight 180, above densityScale 150, otherwise 116, minus 3 on
        // a 480-pixel-wide display. With a factor of 1.0 in the last band on such a display the
        // width is 113.
        int buttonWidthCopy = buttonWidth;
        int checkCountCopy = checkCount;

        float m_wk = this.computeScaleFactor();

        short m_key = (short) (RandomSource.nextSeed() ^ 0x367);
        short m_shift2 = (short) (RandomSource.nextSeed() ^ 0x2d1d);
        String m_actMgr = StringDecoder.decodeOffset("", m_key, m_shift2);
        // The display size comes from the WindowManager system service under a rebuilt name.
        WindowManager wm = (WindowManager) getSystemService(m_actMgr);
        Display display = wm.getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);

        float devDensity = displayMetrics.density;

        if (devDensity < scaleFactor) {
            buttonWidthCopy = (int) (HomeScreenActivity.jpegQuality * m_wk);
        } else if (devDensity > cellHeight) {
            buttonWidthCopy = (int) (HomeScreenActivity.highDensityScale * m_wk);
        } else if (devDensity > densityScale) {
            buttonWidthCopy = (int) (HomeScreenActivity.gridSpacingPx * m_wk);
        } else {
            if (displaySize.x == 480) {
                buttonWidthCopy = (int) (checkCountCopy * m_wk) - 3;
            } else {
                buttonWidthCopy = (int) (checkCountCopy * m_wk);
            }
        }
        buttonWidth = buttonWidthCopy;
    }
	
	/**
	 * Returns the number of icon columns that fit the screen width for the current density.
	 * @return
	 */
	private int computeColumnCount(){
		// Divides the screen width from deviceState by a per-density cell width times the model
		// factor. For a density above scaleFactor in landscape, a width of 1280 and a factor of 1
		// give 1280 / 120 = 10 columns; in portrait a 720 width gives 720 / 200 = 3.
		float sf = this.computeScaleFactor();
		int result = 0;
		int width = (Integer) deviceState.getScreenSize(this).first;
		int height = (Integer) deviceState.getScreenSize(this).second;
		int orientation = getResources().getConfiguration().orientation;

		short densityKey = (short) (RandomSource.nextInt() ^ 0x580e);
		int[] densityCodes = new int["".length()];
		StringCursor densityCursor = new StringCursor("");
		int densityLength = 0;
		while (densityCursor.hasNext()){
			int c = densityCursor.next();
			CharacterHandler handler = CharacterHandler.of(c);
			densityCodes[densityLength] = handler.fromCode((densityKey ^ densityLength) + handler.toCode(c));
			densityLength++;
		}
		Log.d(this.logTag, new String(densityCodes, 0, densityLength) + displayMetrics.density);

		short scaleKey = (short) (SeedGenerator.nextInt() ^ 0x3c5a);
		int[] scaleCodes = new int["".length()];
		StringCursor scaleCursor = new StringCursor("");
		int scaleLength = 0;
		while (scaleCursor.hasNext()){
			int c = scaleCursor.next();
			CharacterHandler handler = CharacterHandler.of(c);
			scaleCodes[scaleLength] = handler.fromCode(scaleKey + scaleKey + scaleLength + handler.toCode(c));
			scaleLength++;
		}
		Log.d(this.logTag, new String(scaleCodes, 0, scaleLength) + sf);

		short widthKey = (short) (RandomSource.nextInt() ^ 0x2bbb);
		short widthOffset = (short) (RandomSource.nextInt() ^ 0x1f77);
		int[] widthCodes = new int["".length()];
		StringCursor widthCursor = new StringCursor("");
		int widthLength = 0;
		while (widthCursor.hasNext()){
			int c = widthCursor.next();
			CharacterHandler handler = CharacterHandler.of(c);
			widthCodes[widthLength] = handler.fromCode(handler.toCode(c) - (widthKey + widthLength) + widthOffset);
			widthLength++;
		}
		Log.d(this.logTag, new String(widthCodes, 0, widthLength) + width);

		Log.d(this.logTag, MixDecoder.decodeXorMix("", (short) (ShiftRegisterRandom.nextInt() ^ 0xffff8e53), (short) (ShiftRegisterRandom.nextInt() ^ 0xffffe90b)) + height);

		if (displayMetrics.density > cellHeight){
			result = (int) (width / (sf * 270.0f));
		}else if (displayMetrics.density > densityScale){
			if (DeviceInfo.hasSmallScreenFeature()){
				result = (int) (width / (sf * 240.0f));
			}else{
				result = (int) (width / (sf * 180.0f));
			}
		}else if (displayMetrics.density > scaleFactor){
			if (orientation == Configuration.ORIENTATION_LANDSCAPE){
				// In landscape a 480-pixel height or 1280-pixel width uses 120-pixel cells and a
				// 1920 width 180; in portrait 480 and 800 widths use 120 and others 200.
				if (height == 480 || width == 1280){
					result = (int) (width / (sf * 120.0f));
				}else if (width == 1920){
					result = (int) (width / (sf * 180.0f));
				}else{
					result = (int) (width / (sf * 200.0f));
				}
			}else{
				if (width == 480 || width == 800){
					result = (int) (width / (sf * 120.0f));
				}else{
					result = (int) (width / (sf * 200.0f));
				}
			}
		}else if (displayMetrics.density < scaleFactor){
			result = (int) (width / (sf * 80.0f));
		}else{
			// A density exactly equal to scaleFactor divides by an integer cell width, so sf * 120
			// is truncated first: a factor of 1.25 gives 150.
			return width / (int) (sf * 120.0f);
		}
		
		return result;
	}
	
	/**
	 * Returns the number of icon rows that fit the screen height for the current density.
	 * @return
	 */
	private int computeRowCount(){
		// Height comes from the default display. Above cellHeight it uses 270-pixel rows minus
		// one; above densityScale 180; from scaleFactor up an integer division by sf * 120; below
		// that 80. In the densityScale band a height of 1920 and a factor of 1 give 10 rows.
		int firstDigit = 0;
		float sf = this.computeScaleFactor();
		short serviceKey = (short) (ShiftRegisterRandom.nextInt() ^ 0xffff88e2);
		short serviceStep = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffcc30);
		int[] serviceCodes = new int["".length()];
		StringCursor serviceCursor = new StringCursor("");
		int serviceLength = 0;
		while (serviceCursor.hasNext()){
			int c = serviceCursor.next();
			CharacterHandler handler = CharacterHandler.of(c);
			int code = handler.toCode(c);
			short[] keys = KeyTable.KEYS;
			// Parsed as code - (keys[i] ^ (i * serviceStep + serviceKey)).
			serviceCodes[serviceLength] = handler.fromCode(code - (keys[serviceLength % keys.length] ^ serviceLength * serviceStep + serviceKey));
			serviceLength++;
		}
		Display display = ((WindowManager) getSystemService(new String(serviceCodes, 0, serviceLength))).
						getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
    	int height = size.y;
		
		if (displayMetrics.density > cellHeight){
			firstDigit = (int) (height / (sf * 270.0f)) - 1;
		}else if(displayMetrics.density > densityScale){
			firstDigit = (int) (height / (sf * 180.0f));
		}else if (!(displayMetrics.density < scaleFactor)){
			return height / (int) (sf * 120.0f);
		}else{
			firstDigit = (int) (height / (sf * 80.0f));
		}
		
		return firstDigit;
	}
	
	/**
	 * Method is used to load icons and set their appropriate sizes and paddings.
	 */
	public void loadIcons(){
		// Rebuilds every tile under the monitor on this. Sizes and grid counts come first; maps,
		// flags and id lists are cleared, a running LoadAppsTask cancelled and the table emptied.
		// Outside the stopping state configured shortcuts come first and listed apps after,
		// numbered from 1; in the stopping state every launcher activity gets a tile. An exception
		// is logged and leaves the table as far as it got.
		synchronized (this) {
			addedCount = 0;
			try{
				iconSize2 = iconSizeForName(config.settings.iconSize);
				iconSize = (int)(this.iconSize2 * DeviceInfo.getDensity());
				this.updateTextWidth();
				gridRows = this.computeRowCount();
				gridColumns = this.computeColumnCount();
				iconLabels.clear();
                this.appDescriptions.clear();
				adminMode=false;
				// A loader still running from an earlier load is cancelled with interruption and
				// its reference dropped; a task in any other state stays referenced.
				if (this.appRegistry != null){
					if (this.appRegistry.getStatus().equals(AsyncTask.Status.RUNNING)){
						if (this.appRegistry.cancel(true)){
							short cancelKey = (short) (RandomSource.nextInt() ^ 0x7ea8);
							int[] cancelCodes = new int["".length()];
							StringCursor cancelCursor = new StringCursor("");
							int cancelLength = 0;
							while (cancelCursor.hasNext()){
								int c = cancelCursor.next();
								CharacterHandler handler = CharacterHandler.of(c);
								int code = handler.toCode(c);
								short[] keys = KeyTable.KEYS;
								cancelCodes[cancelLength] = handler.fromCode(code - (keys[cancelLength % keys.length] ^ cancelKey + cancelLength));
								cancelLength++;
							}
							Log.d(this.logTag, new String(cancelCodes, 0, cancelLength) + this.appRegistry.getStatus().toString());
							
						}else{
							Log.d(this.logTag, KeyedDecoder.decodeWithOffsets(
									"", (short) (ShiftRegisterRandom.nextInt() ^ 0xffffa2c2), (short) (ShiftRegisterRandom.nextInt() ^ 0xffff83ea)) + this.appRegistry.getStatus().toString());
						}
						this.appRegistry = null;
					}
				}
					 
				if (addedIds != null ){
					addedIds.clear();
				}
				if (adminAddedIds != null ){
					adminAddedIds.clear();
				}
				if (hiddenIds != null ){
					hiddenIds.clear();
				}
				TableLayout appTable = (TableLayout) this.findViewById(R.id.app_table);
				appTable.removeAllViewsInLayout();
				if (!this.appManager.getStopping()){
					Iterator<ListItem> i = null;
					int componentCount = 1;
					// Shortcuts are dispatched by scope against three rebuilt names;
					// componentCount advances for every matching scope even when no tile is added,
					// so ids keep the configured positions.
					for (int iter = 0; iter < this.config.shortcuts.size(); iter++){
						ClientInfo e = config.shortcuts.get(iter);
						short urlKey = (short) (SecondaryRandom.nextInt() ^ 0xffff83a7);
						int[] urlCodes = new int["".length()];
						StringCursor urlCursor = new StringCursor("");
						int urlLength = 0;
						while (urlCursor.hasNext()){
							int c = urlCursor.next();
							CharacterHandler handler = CharacterHandler.of(c);
							urlCodes[urlLength] = handler.fromCode(handler.toCode(c) - (urlKey + urlKey + urlLength));
							urlLength++;
						}
						if (e.scope.equals(new String(urlCodes, 0, urlLength))){
							// Missing token or token type values are passed as empty strings; an
							// entry without an alias adds no tile.
							if (e.alias!=null && e.token!=null && e.tokenType!=null){
								if (e.displayName!=null){
									addURLlinkLauncher(componentCount, e.accountName, e.alias, e.token, e.tokenType, e.displayName);
								}else{
									addURLlinkLauncher(componentCount, e.accountName, e.alias, e.token, e.tokenType, "");
								}
							}else if (e.alias!=null && e.token!=null && e.tokenType==null){
								if (e.displayName!=null){
									addURLlinkLauncher(componentCount, e.accountName, e.alias, e.token, "", e.displayName);
								}else{
									addURLlinkLauncher(componentCount, e.accountName, e.alias, e.token, "", "");
								}
							}else if (e.alias!=null && e.token==null && e.tokenType==null){
								if (e.displayName!=null){
									addURLlinkLauncher(componentCount, e.accountName, e.alias, "", "", e.displayName);
								}else{
									addURLlinkLauncher(componentCount, e.accountName, e.alias, "", "", "");
								}
							}
							componentCount++;
						}else if (e.scope.equals(OffsetDecoder.decodeSubtract(
								"", (short) (KeyRandom.nextInt() ^ 0xffffa468), (short) (KeyRandom.nextInt() ^ 0xffffdd35)))){
							// displayName fills the imgPath parameter and avatarUrl the
							// packageName parameter of addURIlinkLauncher.
							if (e.displayName!=null){
								if (e.accountName!=null && e.clientId!=null){
									addURIlinkLauncher(componentCount, e.accountName, e.clientId, e.displayName, "");
								}
							}else if (e.avatarUrl!=null){
								if (e.accountName!=null && e.clientId!=null){
									addURIlinkLauncher(componentCount, e.accountName, e.clientId, "", e.avatarUrl);
								}
							}else if (e.displayName==null && e.avatarUrl==null){
								addURIlinkLauncher(componentCount, e.accountName, e.clientId, "", "");
							}
							componentCount++;
						}else if (e.scope.equals(ReverseDecoder.decode(
								"", (short) (SecondaryRandom.nextInt() ^ 0xffffdb97), (short) (SecondaryRandom.nextInt() ^ 0xffffe51b)))){
							// The pinned shortcut gets accountName as its label and extra as the
							// package.
							if (e.accountName!=null && e.extra!=null){
								addPinnedShortcut(componentCount, e.accountName, e.extra);
							}
							componentCount++;
						}
					}
					// Listed apps follow the shortcuts and continue the same numbering.
					for (i = this.config.changedItems.iterator(); i.hasNext(); ) {
						ListItem al = i.next();
						addAppLauncher(componentCount, al);
						componentCount++;
					}
					// A placeholder fallback during this load starts a LoadAppsTask on the thread
					// pool.
					if (adminMode){
						this.appRegistry = new LoadAppsTask(this, null);
						this.appRegistry.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						short taskKey = (short) (SecondaryRandom.nextInt() ^ 0xffffa49f);
						short taskOffset = (short) (SecondaryRandom.nextInt() ^ 0xffffe2c6);
						int[] taskCodes = new int["".length()];
						StringCursor taskCursor = new StringCursor("");
						int taskLength = 0;
						while (taskCursor.hasNext()){
							int c = taskCursor.next();
							CharacterHandler handler = CharacterHandler.of(c);
							taskCodes[taskLength] = handler.fromCode(taskKey + taskLength + handler.toCode(c) - taskOffset);
							taskLength++;
						}
						Log.d(this.logTag, new String(taskCodes, 0, taskLength));
					}
				}else{
					// In the stopping state all activities that match a rebuilt action and
					// category are added in the order the query returns them.
					PackageManager pm = getPackageManager();
					Intent par = new Intent(MixDecoder.decodeShift("", (short) (MersenneTwister.nextInt() ^ 0x736a), (short) (MersenneTwister.nextInt() ^ 0x62f3)), null);
					par.addCategory(TableDecoder.decode(
							"", (short) (SeededRandom.nextInt() ^ 0xffffb3dc)));
					List<ResolveInfo> l = pm.queryIntentActivities(par, 0);
				
					short sizeKey = (short) (MersenneTwister.nextInt() ^ 0x1258);
					short sizeStep = (short) (MersenneTwister.nextInt() ^ 0x6378);
					int[] sizeCodes = new int["".length()];
					StringCursor sizeCursor = new StringCursor("");
					int sizeLength = 0;
					while (sizeCursor.hasNext()){
						int c = sizeCursor.next();
						CharacterHandler handler = CharacterHandler.of(c);
						sizeCodes[sizeLength] = handler.fromCode(handler.toCode(c) - (sizeLength * sizeStep ^ sizeKey));
						sizeLength++;
					}
					Log.d(this.logTag, new String(sizeCodes, 0, sizeLength) + String.valueOf(l.size()));
					Iterator<ResolveInfo> i = null;
					int componentCount =1;
					
					for (i = l.iterator(); i.hasNext();){
						ResolveInfo appItr = i.next();
						new Intent().setPackage(appItr.activityInfo.packageName);
						if (appItr.activityInfo != null){
							addAppLauncher(componentCount, new ListItem(
									appItr.activityInfo.loadLabel(pm).toString(),appItr.activityInfo.packageName,appItr.activityInfo.name));
							componentCount++;
						}
					}
				}
				// With fewer tiles than columns stretching is turned off, so 3 tiles in 4 columns
				// keep their own widths.
				if (addedCount < gridColumns){
					appTable.setStretchAllColumns(false);
				}else{
					appTable.setStretchAllColumns(true);
				}
				appTable.invalidate();
				appTable.refreshDrawableState();
			}catch (Exception e){
				Log.d(this.logTag, KeyedDecoder.decodeWithKey("", (short) (ConstantKey.nextInt() ^ 0xffffba95)) + e.getMessage());
			}
		}
	}
	
	/**
	 * Used to handle launching of menu items after tap and hold.
	 * @param element
	 */
	public void onAdminTapAndHold(Integer element){
		// Looks up the long-pressed view's record in iconLabels and splits it into label, package
		// and class. For an app neither listed nor among the shortcuts it offers adding, unless
		// the package is excluded; otherwise it offers removing, unless the app is a wildcard
		// entry. A record with fewer than two parts throws on the index and is logged.
		short tokenKey = (short) (KeyRandom.nextInt() ^ 0xffffbb83);
		int[] tokenCodes = new int["".length()];
		StringCursor tokenCursor = new StringCursor("");
		int tokenLength = 0;
		while (tokenCursor.hasNext()){
			int c = tokenCursor.next();
			CharacterHandler handler = CharacterHandler.of(c);
			tokenCodes[tokenLength] = handler.fromCode(tokenKey + tokenKey + tokenLength + handler.toCode(c));
			tokenLength++;
		}
		String token = new String(tokenCodes, 0, tokenLength);
		try{
			String identity = iconLabels.get(element);
			if (identity!=null && identity.length()!=0){
				ListItem li = null;
				String[] idParts = identity.split(token);
				if (idParts.length > 2){
					li = new ListItem(idParts[0],idParts[1],idParts[2]);
				}else{
					li = new ListItem(idParts[0],idParts[1],"");
				}
				String myid = identity.split(token)[1];
				boolean listed = config.containsApp(li);
				String user = myid;
				short markerKey = (short) (ShiftRegisterRandom.nextInt() ^ 0xffff819e);
				short markerOffset = (short) (ShiftRegisterRandom.nextInt() ^ 0xfffffba0);
				int[] markerCodes = new int["".length()];
				StringCursor markerCursor = new StringCursor("");
				int markerLength = 0;
				while (markerCursor.hasNext()){
					int c = markerCursor.next();
					CharacterHandler handler = CharacterHandler.of(c);
					markerCodes[markerLength] = handler.fromCode(handler.toCode(c) - (markerKey + markerLength) + markerOffset);
					markerLength++;
				}
				String selfMarker = new String(markerCodes, 0, markerLength);
				// In both branches bound records whether the selected package is the rebuilt self
				// marker or the current user, which picks the dialog text.
				if (!listed && !config.shortcuts.contains(identity)){
					if (user.equalsIgnoreCase(selfMarker) || user.equalsIgnoreCase(this.appManager.currentUser)){
						bound = true;
					}else{
						bound = false;
					}
					if (!config.exclusions.contains(user)){
						this.addUserAppFromAdmin(element);
					}else{
						this.showDialog_restrictAddingExcludedWildcardApps();
					}
				}else{
					if (user.equalsIgnoreCase(selfMarker) || user.equalsIgnoreCase(this.appManager.currentUser)){
						bound = true;
					}else{
						bound = false;
					}
					if (!config.isWildcardApp(li)){
						this.removeUserAppFromAdmin(element);
					}else{
						this.showDialog_RestrictAddRemoveWildcardApps();
						
					}
				}
			}
		}catch (Exception e){
			short errorKey = (short) (SeededRandom.nextInt() ^ 0xfffffbf3);
			short errorStep = (short) (SeededRandom.nextInt() ^ 0xffffe806);
			int[] errorCodes = new int["".length()];
			StringCursor errorCursor = new StringCursor("");
			int errorLength = 0;
			while (errorCursor.hasNext()){
				int c = errorCursor.next();
				CharacterHandler handler = CharacterHandler.of(c);
				errorCodes[errorLength] = handler.fromCode((errorLength * errorStep ^ errorKey) + handler.toCode(c));
				errorLength++;
			}
			Log.d(this.logTag, new String(errorCodes, 0, errorLength) + e.getMessage());
		}
	}

	/**
	 * The message depends on bound, and Yes hands the id to FileEntryClickListener. gravity is
	 * assigned twice, so only CENTER_VERTICAL remains. On small screens the message and buttons
	 * get smaller text and padding; a failure there is logged.
	 */
	public void addUserAppFromAdmin(Integer id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
		builder.setTitle(getString(R.string.addUserAppFromAdmin_title));
		if (bound)
			builder.setMessage(getString(R.string.addUserAppFromAdmin_extended_message));
		else
			builder.setMessage(getString(R.string.addUserAppFromAdmin_message));
		builder.setPositiveButton(getString(android.R.string.yes), new FileEntryClickListener(this, id));
		builder.setNegativeButton(getString(android.R.string.no), new CancelDialogListener2(this));

		AlertDialog alert = builder.create();
		alert.show();
		WindowManager.LayoutParams layoutParams = alert.getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		alert.getWindow().setAttributes(layoutParams);
		alert.getWindow().setDimAmount(0.2f);
		try {
			if (DeviceInfo.hasSmallScreenFeature()) {
				TextView alertText = alert.findViewById(android.R.id.message);
				alertText.setTextSize(14);
				alert.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE).setPadding(3, 12, 3, 12);
			}
		} catch (Exception e) {
			String string = IntegrityChecker.decodeMessage("", (short) (MersenneTwister.nextInt()
					^ 0x70f7));

            Log.d(logTag,
					string + e.getMessage());
		}
	}

	/**
	 * Same layout as addUserAppFromAdmin, with the removal texts and FileOptionsClickListener on
	 * Yes.
	 */
	public void removeUserAppFromAdmin(Integer id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
		builder.setTitle(getString(R.string.removeUserAppFromAdmin_title));
		if (bound)
			builder.setMessage(getString(R.string.removeUserAppFromAdmin_extended_message));
		else
			builder.setMessage(getString(R.string.removeUserAppFromAdmin_message));
		builder.setPositiveButton(getString(android.R.string.yes), new FileOptionsClickListener(this, id));
		builder.setNegativeButton(getString(android.R.string.no), new CancelOnClickListener2(this));

		AlertDialog alert = builder.create();
		alert.show();
		WindowManager.LayoutParams layoutParams = alert.getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		alert.getWindow().setAttributes(layoutParams);
		alert.getWindow().setDimAmount(0.2f);
		try {
			if (DeviceInfo.hasSmallScreenFeature()) {
				TextView alertText = alert.findViewById(android.R.id.message);
				alertText.setTextSize(14);

				alert.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE).setPadding(3, 12, 3, 12);
			}
		} catch (Exception e) {
			String string = CharacterCopier.decodeChars("", (short) (SeededRandom.nextInt()
					^ 0xfffff244));

            Log.d(logTag,
					string + e.getMessage());
		}
	}

	/**
	 * Builds a link tile. A link without prefix s, the second rebuilt prefix or filePrefix gets s
	 * in front; file links become FileProvider content URIs. The icon is imageLink's file, else
	 * the target app's or findLauncherPackage's icon; a missing but installed package gets the
	 * link placeholder and is recorded for the loader, a missing uninstalled package adds no tile.
	 */
	public void addURLlinkLauncher(final int id, String text, String methodName, String urlExtra, String classExtra, String imageLink) {
		Intent myIntent;

		boolean protocolLink;
		short a = (short) (RandomSource.nextSeed() ^ 0x6362);
		// the texts below are decoded one character at a time with position-dependent keys
		int[] codes1 = new int["".length()];
		StringCursor cursor1 = new StringCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes1[count1] = handler.fromCode(handler.toCode(ch) - (a + count1));
			count1++;
		}
		String s = new String(codes1, 0, count1);
		// protocolLink is true when methodName already starts with the first rebuilt prefix.
		protocolLink = methodName.startsWith(s);
        short b = (short) (SeedGenerator.getSeedInt() ^ 0xffffc35f);
		int[] codes2 = new int["".length()];
		StringCursor cursor2 = new StringCursor("");
		int count2 = 0;
		while (cursor2.hasNext()) {
			int ch = cursor2.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes2[count2] = handler.fromCode(b + b + b + count2 + handler.toCode(ch));
			count2++;
		}
		String filePrefix = new String(codes2, 0, count2);
		if (!(protocolLink)) {
                short c = (short) (KeyProviderA.getKey() ^ 0x6b11);
			int[] codes3 = new int["".length()];
			StringCursor cursor3 = new StringCursor("");
			int count3 = 0;
			while (cursor3.hasNext()) {
				int ch = cursor3.next();
				CharacterHandler handler = CharacterHandler.forChar(ch);
				int code = handler.toCode(ch);
				short[] table = ConstantTable.table;
				codes3[count3] = handler.fromCode(code - (table[count3 % table.length] ^ c + count3));
				count3++;
			}
			if (!(methodName.startsWith(new String(codes3, 0, count3)) || (methodName
					.startsWith(filePrefix)))) {
                methodName = s + methodName;
			}
		}

        short d = (short) (SeedGenerator.getSeedInt() ^ 0xffffc474);
        short e = (short) (SeedGenerator.getSeedInt() ^ 0xffffeca3);
		int[] codes4 = new int["".length()];
		StringCursor cursor4 = new StringCursor("");
		int count4 = 0;
		while (cursor4.hasNext()) {
			int ch = cursor4.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes4[count4] = handler.fromCode(handler.toCode(ch) - (d + count4) - e);
			count4++;
		}
		String action = new String(codes4, 0, count4);

		if (methodName.startsWith(filePrefix)) {
            short f = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffffdff);
            short g = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff916f);
			int[] codes5 = new int["".length()];
			StringCursor cursor5 = new StringCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharacterHandler handler = CharacterHandler.forChar(ch);
				codes5[count5] = handler.fromCode(f + count5 + handler.toCode(ch) + g);
				count5++;
			}
            // file[1] is the path part after the first separator.
            String[] file = methodName.split(new String(codes5, 0, count5));

			StringBuilder pathBuilder = new StringBuilder();
			short h = (short) (RandomSource2.nextInt() ^ 0xffffa58f);
			int[] codes6 = new int["".length()];
			StringCursor cursor6 = new StringCursor("");
			int count6 = 0;
			while (cursor6.hasNext()) {
				int ch = cursor6.next();
				CharacterHandler handler = CharacterHandler.forChar(ch);
				int code = handler.toCode(ch);
				short[] table = ConstantTable.table;
				// Parsed as (table[i] ^ (2 * h + i)) + code.
				codes6[count6] = handler.fromCode((table[count6 % table.length] ^ h + h + count6) + code);
				count6++;
			}
			String path = pathBuilder.append(new String(codes6, 0, count6)).append(file[1]).toString();

			final File f1 = new File(path);

			myIntent = new Intent(action);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);

			myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			myIntent.setData(FileProvider.getUriForFile(HomeScreenActivity.this, getApplicationContext().getPackageName()
                    + StringDecoder.decodeKeyed("", (short) (KeyProviderA.getKey() ^ 0x39c), (short) (KeyProviderA.getKey() ^ 0x2072)), f1));
		} else {
			Intent intent = new Intent(action, Uri.parse(methodName));
			myIntent = intent;
		}
		// Targeting follows the same three cases as loadFailedLinkIcon.
		if (urlExtra.length() > 0 && classExtra.length() == 0)
			myIntent.setPackage(urlExtra);
		else if (urlExtra.length() > 0 && classExtra.length() > 0)
			myIntent.setClassName(urlExtra, classExtra);
		else if (urlExtra.length() == 0 && classExtra.length() == 0) {
            String launcherPackage = findLauncherPackage();
            myIntent.setPackage(launcherPackage);
		}

		// We setup the ImageButtons with the packaged background image and size.
		ImageButton button = new ImageButton(HomeScreenActivity.this);
		button.setId(id + 500);
		button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

		ViewGroup.LayoutParams bparams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		button.setLayoutParams(bparams);

		try {

			PackageManager pm = getPackageManager();

			Bitmap bitmap = null;
			if (imageLink.length() != 0)
            {
                bitmap = BitmapFactory.decodeFile(imageLink);
            }
			// With no bitmap and a class name but no package, neither branch runs; the null bitmap
			// then fails in createScaledBitmap, the generic catch logs it, and the tile is still
			// added without an icon.
			if (bitmap == null) {
				if (urlExtra.length() == 0 && classExtra.length() == 0) {
                    String launcherPackage = findLauncherPackage();
                    Drawable drawable = pm.getApplicationIcon(launcherPackage);
					if (drawable != null)
                    {
                        bitmap = drawableToBitmap(drawable);
                    }
					else {
						Log.d(logTag, CryptoUtil.decodeString("", (short) (KeyProviderA.getKey()
										^ 0x4cf)));
						return;
					}
				} else if (urlExtra.length() > 0) {
                    Drawable drawable = pm.getApplicationIcon(urlExtra);
					// A null icon logs and returns, adding no tile.
					if (drawable != null)
                    {
                        bitmap = drawableToBitmap(drawable);
                    }
					else {
						short k = (short) (KeyProviderA.getKey() ^ 0xb8a);
						short m = (short) (KeyProviderA.getKey() ^ 0x13cb);
						int[] codes7 = new int["".length()];
						StringCursor cursor7 = new StringCursor("");
						int count7 = 0;
						while (cursor7.hasNext()) {
							int ch = cursor7.next();
							CharacterHandler handler = CharacterHandler.forChar(ch);
							int code = handler.toCode(ch);
							short[] table = ConstantTable.table;
							codes7[count7] = handler.fromCode((table[count7 % table.length] ^ k + k + count7 * m) + code);
							count7++;
						}
						Log.d(logTag, new String(codes7, 0, count7) + urlExtra);
						return;
					}
				}
			}

			Resources res = getResources();

			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, iconSize,
					iconSize, true);

			Drawable drawable = new BitmapDrawable(res, scaledBitmap);
			button.setBackground(drawable);

			if (addedIds != null)
				if (!addedIds.contains(id)) {
					addedIds.add(id);
				}
		} catch (PackageManager.NameNotFoundException ex) {
			Log.d(logTag, StringDecoder.decodeOffset("",
                    (short) (MersenneTwister.nextInt() ^ 0x7796), (short) (MersenneTwister.nextInt() ^ 0x2b72))
					+ ex.getMessage());
            // Checks the package together with its activity; an uninstalled package returns
            // without a tile.
            boolean packageInstalled = isPackageInstalled(urlExtra, classExtra, true);
            if (!(packageInstalled)) {
                Log.d(logTag, IntegrityChecker.decodeText("",
                        (short) (ConstKeyV.getValue() ^ 0xffffbb73)));
                return;
            }
			short p = (short) (MersenneTwister.nextInt() ^ 0x1c60);
			int[] codes8 = new int["".length()];
			StringCursor cursor8 = new StringCursor("");
			int count8 = 0;
			while (cursor8.hasNext()) {
				int ch = cursor8.next();
				CharacterHandler handler = CharacterHandler.forChar(ch);
				codes8[count8] = handler.fromCode((p ^ count8) + handler.toCode(ch));
				count8++;
			}
			Log.d(logTag, new String(codes8, 0, count8));

			// An installed package whose icon lookup failed sets adminMode, so loadIcons starts
			// the loader, and the id goes into both id lists.
			adminMode = true;
			if (adminAddedIds != null)
				if (!adminAddedIds.contains(id)) {
					adminAddedIds.add(id);

					short q = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffaaa0);
					int[] codes9 = new int["".length()];
					StringCursor cursor9 = new StringCursor("");
					int count9 = 0;
					while (cursor9.hasNext()) {
						int ch = cursor9.next();
						CharacterHandler handler = CharacterHandler.forChar(ch);
						codes9[count9] = handler.fromCode(q + q + count9 + handler.toCode(ch));
						count9++;
					}
					Log.d(logTag, new String(codes9, 0, count9) + id);
				}
			setLinkIcon(button);

			if (addedIds != null)
				if (!addedIds.contains(id)) {
					addedIds.add(id);
				}
		} catch (Exception ex) {
			Log.d(logTag, CryptoUtil.decodeStringWithKey("",
                    (short) (MersenneTwister.nextInt() ^ 0x4aef), (short) (MersenneTwister.nextInt() ^ 0x7911)) + ex.getMessage());
		}

		// using a TextView to decorate the label for the imagebutton.
		TextView textView = new TextView(HomeScreenActivity.this);
		textView.setId(id);
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(config.settings.textColor);
		ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(lparams);
		textView.setWidth(buttonWidth);
		textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

		//Create a drawable with rounded corners
		GradientDrawable gd = new GradientDrawable();
		// URL link labels use backgroundColor for fill and stroke, while app tiles use
		// borderColor.
		gd.setColor(config.settings.backgroundColor);
		gd.setCornerRadius(5);
		gd.setStroke(1, config.settings.backgroundColor);
		textView.setBackground(gd);
		textView.setTextSize(textSize);

		// Setup a clicklistener to start the activity for our TextViews
		//The ImageButtons get a listener for the same intent.
		textView.setOnClickListener(new ShortcutClickListener3(HomeScreenActivity.this, myIntent));

		button.setOnClickListener(new IntentClickListener2(HomeScreenActivity.this, myIntent));
		//We save all of the involved data for this link, for later use.
		StringBuilder w = new StringBuilder();
		short x = (short) (SeedGenerator.getSeedInt() ^ 0xffffcbb9);
		short y = (short) (SeedGenerator.getSeedInt() ^ 0xffffaa4e);
		int[] codes10 = new int["".length()];
		StringCursor cursor10 = new StringCursor("");
		int count10 = 0;
		while (cursor10.hasNext()) {
			int ch = cursor10.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes10[count10] = handler.fromCode(handler.toCode(ch) - (x + count10) + y);
			count10++;
		}
		w.append(new String(codes10, 0, count10)).append(text);
		short u = (short) (RandomSource2.nextInt() ^ 0xffffa568);
		short v = (short) (RandomSource2.nextInt() ^ 0xfffffae3);
		int[] codes11 = new int["".length()];
		StringCursor cursor11 = new StringCursor("");
		int count11 = 0;
		while (cursor11.hasNext()) {
			int ch = cursor11.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes11[count11] = handler.fromCode((count11 * v ^ u) + handler.toCode(ch));
			count11++;
		}
		String delimiter = new String(codes11, 0, count11);
		appDescriptions.put(id, w.append(delimiter).append(methodName).append(delimiter).append(urlExtra)
				.append(delimiter).append(classExtra).toString());
        // The tile is added and counted on every path that reaches this point.
        addAppToTable(id, button, textView);

		addedCount++;
	}
    /**
     * Builds a tile for an intent URI. A URI that fails to parse leaves the intent null for both
     * click listeners. The icon comes from imgPath, from a resource named by packageName, or the
     * link placeholder; only an unexpected failure in the resource branch sets imgRetrieved false,
     * and then no tile is added.
     */
    public void addURIlinkLauncher(final int buttonId, String Label, String url, String imgPath, String packageName) {
        Boolean imgRetrieved = false;

        try {

            Intent intent = null;
            try {
                intent = Intent.parseUri(url, 0);
            } catch (URISyntaxException e) {
                short uriKey1 = (short) (MersenneTwister.nextInt() ^ 0xffffc1ad);
                short uriKey2 = (short) (MersenneTwister.nextInt() ^ 0xffffbbc2);
                int[] uriChars = new int["".length()];
                StringCursor uriCursor = new StringCursor("");
                int uriLen = 0;
                while (uriCursor.hasNext()) {
                    int codePoint = uriCursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    uriChars[uriLen] = handler.fromValue(uriKey1 + uriLen + handler.getValue(codePoint) - uriKey2);
                    uriLen++;
                }
                Log.d(logTag, new String(uriChars, 0, uriLen) + e.getMessage());
                intent = null;
            }

            ImageButton button_app = new ImageButton(this);

            button_app.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            button_app.setId(500 + buttonId);
            ViewGroup.LayoutParams button_lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            button_app.setLayoutParams(button_lp);
            if ((imgPath != null) && (imgPath.length() != 0)) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    if (bitmap != null) {
                        button_app.setBackground(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true)));
                        imgRetrieved = true;
                    } else {
                        imgRetrieved = true;
                        setLinkIcon(button_app);
                    }
                } catch (Exception e) {
                    imgRetrieved = true;
                    Log.d(logTag, e.getMessage());
                    setLinkIcon(button_app);
                }
            } else if ((packageName != null) && (packageName.length() != 0)) {
                try {
                    PackageManager pm = this.getPackageManager();

                    short sepKey = (short) (ShiftRegisterRandom.shift() ^ 0xffffe40b);
                    int[] sepChars = new int["".length()];
                    StringCursor sepCursor = new StringCursor("");
                    int sepLen = 0;
                    while (sepCursor.hasNext()) {
                        int codePoint = sepCursor.next();
                        CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                        sepChars[sepLen] = handler.fromValue((sepKey ^ sepLen) + handler.getValue(codePoint));
                        sepLen++;
                    }
                    String separator = new String(sepChars, 0, sepLen);

                    // The part before the separator names the app whose resources are loaded; the
                    // full string goes to getIdentifier, which accepts a fully qualified
                    // package:type/entry name when type and package are null and returns 0 when
                    // nothing matches.
                    String packageNameToCheck = packageName.split(separator)[0];

                    try {
                        Resources res = pm.getResourcesForApplication(packageNameToCheck);
                        int resId = res.getIdentifier(packageName, null, null);
                        if (resId != 0) {

                            Drawable drawable = res.getDrawable(resId, getApplicationContext().getTheme());
                            drawable = scaleDrawable(drawable, iconSize, iconSize);
                            button_app.setBackground(drawable);

                            imgRetrieved = true;
                        } else {
                            Log.d(logTag, AppHelper.decodeStringAlt("", (short) (ConstKeyV.value() ^ 0xffffb247)) + packageName);
                            imgRetrieved = true;
                            setLinkIcon(button_app);
                        }
                    } catch (Exception e) {
                        short resKey1 = (short) (ShiftRegisterRandom.shift() ^ 0xffff900d);
                        short resKey2 = (short) (ShiftRegisterRandom.shift() ^ 0xffffa824);
                        int[] resChars = new int["".length()];
                        StringCursor resCursor = new StringCursor("");
                        int resLen = 0;
                        while (resCursor.hasNext()) {
                            int codePoint = resCursor.next();
                            CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                            resChars[resLen] = handler.fromValue(handler.getValue(codePoint) - (resKey1 + resLen) + resKey2);
                            resLen++;
                        }
                        Log.d(logTag, new String(resChars, 0, resLen) + packageName);
                        imgRetrieved = true;
                        setLinkIcon(button_app);
                    }

                } catch (Exception e) {
                    imgRetrieved = false;
                    short errKey1 = (short) (SeededRandom.next() ^ 0xed6);
                    short errKey2 = (short) (SeededRandom.next() ^ 0x3986);
                    int[] errChars = new int["".length()];
                    StringCursor errCursor = new StringCursor("");
                    int errLen = 0;
                    while (errCursor.hasNext()) {
                        int codePoint = errCursor.next();
                        CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                        errChars[errLen] = handler.fromValue((errLen * errKey2 ^ errKey1) + handler.getValue(codePoint));
                        errLen++;
                    }
                    Log.d(logTag, new String(errChars, 0, errLen) + Label
                            + IntegrityChecker.decodeText("", (short) (SeededRandom.next() ^ 0x3f6f)) + packageName
                            + IntegrityChecker.decodeTextReverse("", (short) (MersenneTwister.nextInt() ^ 0xffffa707)) + e.getMessage());
                }
            } else {
                short noImgKey = (short) (RandomSource.nextSeed() ^ 0xa30);
                int[] noImgChars = new int["".length()];
                StringCursor noImgCursor = new StringCursor("");
                int noImgLen = 0;
                while (noImgCursor.hasNext()) {
                    int codePoint = noImgCursor.next();
                    CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                    noImgChars[noImgLen] = handler.fromValue(handler.getValue(codePoint) - (noImgKey + noImgKey + noImgKey + noImgLen));
                    noImgLen++;
                }
                Log.d(logTag, new String(noImgChars, 0, noImgLen));
                imgRetrieved = true;
                setLinkIcon(button_app);
            }

            // create label
            TextView tv_button = new TextView(this);
            tv_button.setId(buttonId);
            tv_button.setText(Label);
            tv_button.setGravity(Gravity.CENTER);
            tv_button.setTextColor(config.settings.textColor);
            tv_button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_button.setWidth(buttonWidth);
            tv_button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            GradientDrawable shape = new GradientDrawable();
            shape.setColor(config.settings.buttonColor);

            shape.setCornerRadius(5);
            shape.setStroke(1, config.settings.buttonColor);

            tv_button.setBackground(shape);
            tv_button.setTextSize(textSize);

            tv_button.setOnClickListener(new LaunchIntentClickListener(this, intent));

            button_app.setOnClickListener(new IntentClickListener3(this, intent));

            if (imgRetrieved) {
                addAppToTable(buttonId, button_app, tv_button);
                addedCount++;
            }

        } catch (Exception e) {
            Log.d(logTag, e.getMessage());
        }
    }

    /**
     * Only a BitmapDrawable is rescaled; any other drawable, such as a vector, is returned at its
     * own size, and null stays null.
     */
    private Drawable scaleDrawable(Drawable drawable, int width, int height) {

        Drawable scaledDrawable = drawable;

        if ((drawable != null) && (drawable instanceof BitmapDrawable)) {
            Bitmap originalBitmap = ((BitmapDrawable) drawable).getBitmap();
            scaledDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(originalBitmap, width, height, true));
        }

        return scaledDrawable;
    }

    /**
     * Scans the installed applications for packageName; with checkActivity it also needs
     * activityName to resolve. No match or any exception gives false.
     */
    private boolean isPackageInstalled(String packageName, String activityName, boolean checkActivity) {
        try {
            PackageManager pm = this.getPackageManager();

            List<ApplicationInfo> app_list = pm.getInstalledApplications(0);

            if (app_list != null) {
                for (ApplicationInfo info : app_list) {
                    if (info.packageName.equals(packageName)) {

                        if (!checkActivity || isActivityAvailable(packageName, activityName)) {
                            return true;
                        }
                    }
                }
            } else {
                Log.d(logTag, IntegrityChecker.decodeTextReverse("", (short) (RandomSource.nextSeed() ^ 0x4971)));
                return false;
            }

        } catch (Exception e) {

            short key = (short) (SeededRandom.next() ^ 0x6503);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int len = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
                chars[len] = handler.fromValue(handler.getValue(codePoint) - (key + key + key + len));
                len++;
            }
            Log.d(logTag, new String(chars, 0, len) + e.getMessage());
            return false;
        }
        return false;
    }

    /**
     * True when at least one activity matches the explicit component with MATCH_DEFAULT_ONLY.
     */
    public boolean isActivityAvailable(String packageName, String className) {

        PackageManager packageManager = this.getPackageManager();

        Intent intent = new Intent();
        intent.setClassName(packageName, className);

        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (activities.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Builds an app tile from a ListItem: package in url, activity class in subtitle, image path
     * in description. Extras and tag flags go onto the launch intent. The icon is the custom
     * image, the activity icon, or a placeholder for an installed package whose icon lookup
     * failed. Label records are stored even when ok is false.
     */
    public void addAppLauncher(final int id, final ListItem item) {
        final String label = item.getName();
        final String url = item.getUrl();
        final String subtitle = item.getSubtitle();
        final String urlImage = item.getDescription();
        boolean ok = false;
        Intent i = new Intent();
        Intent it = new Intent(StringDecoder.decodeShifted("",(short)(ShiftRegisterRandom.computeSeed()^0xffffaa3f),(short)(ShiftRegisterRandom.computeSeed()^0xffffa362) ));
        it.addCategory(CryptoUtil.decodeStringWithKey("",(short)(MersenneTwister.nextInt()^0x7b4e),(short)(MersenneTwister.nextInt()^0x3676)));
        Drawable icon = null;
        PackageManager pm=getPackageManager();

        try {
            if (subtitle.length() != 0) {
                it.setClassName(url, subtitle);
            }else{
                // With an empty class the package's launch intent is used, which is null when the
                // package has none; extras and flags are then skipped.
                it = pm.getLaunchIntentForPackage(url);
            }
        } catch (Exception e) {
            short key1 = (short) (RandomSource.nextSeed() ^ 0x747f);
            short key2 = (short) (RandomSource.nextSeed() ^ 0x6262);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharacterHandler handler = CharacterHandler.of(ch);
                codes[n] = handler.fromValue(key1 + n + handler.toValue(ch) - key2);
                n++;
            }
            Log.d(logTag, new String(codes, 0, n) + e.getMessage());
        }

        Bundle e;
        if ((e = item.getExtras()) != null && e.size() > 0
                && it != null) {
            it.putExtras(e);
        }

        if (item.getTags().size() > 0) {
            Iterator bt;

            for (bt = item.getTags().iterator(); bt
                    .hasNext(); ) {
                String name = (String) bt.next();
                // Tag names map to intent flags through getLaunchFlag; a flag of 0 is ignored.
                final int flag = appManager
                        .getLaunchFlag(name);
                if (flag != 0 && it != null) {
                    it.addFlags(flag);
                }
            }
        }

        ImageButton iconButton = new ImageButton(this);
        iconButton.setId(id +500);
        iconButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iconButton.setLayoutParams(params);
        final Intent intent = it;
        ok = true;
        Bitmap bpm = null;
        if(urlImage != null && urlImage.length() != 0)
            bpm = BitmapFactory.decodeFile(urlImage);
        // Tiles with a custom image are not added to addedIds, so findPositionIndex does not count
        // them.
        if (bpm != null) {
            try {
                Drawable img = new BitmapDrawable(getResources(), bpm);
                if(img != null){
                    iconButton.setBackground(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bpm, iconSize, iconSize, true)));
                }
            } catch (Exception e2) {
                setLauncherIcon(iconButton);
            }

        } else {
            try {
                icon = pm.getActivityIcon(intent);
                bpm = this.drawableToBitmap(icon);
                // A null bitmap returns before any label is stored or tile added.
                if (bpm != null) {
                    iconButton.setBackground(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bpm, iconSize, iconSize, true)));
                    if (addedIds != null
                            && !addedIds.contains(id)) {
                        addedIds.add(id);
                    }
                } else {
                    short key = (short) (RandomSource2.nextSeed() ^ 0xffff9e31);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharacterHandler handler = CharacterHandler.of(ch);
                        codes[n] = handler.fromValue((key ^ n) + handler.toValue(ch));
                        n++;
                    }
                    Log.d(logTag, new String(codes, 0, n));
                    return;
                }
            } catch (PackageManager.NameNotFoundException e1) {
                short key1 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff804e);
                short key2 = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffb58b);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharacterHandler handler = CharacterHandler.of(ch);
                    codes[n] = handler.fromValue(handler.toValue(ch) - (key1 + n) + key2);
                    n++;
                }
                String prefix = new String(codes, 0, n);
                String separator = ZipCrcChecker.decodeXor("",(short)(RandomSource.nextSeed()^0x5d93),(short)(RandomSource.nextSeed()^0xec2));
                Log.d(logTag, prefix + label + separator + url
                        + separator + subtitle);
                Log.d(logTag, IntegrityChecker.decodeText("",(short)(ShiftRegisterRandom.computeSeed()^0xfffff5e4)) + e1.toString());
                // An uninstalled package returns with no tile; an installed one gets the launcher
                // placeholder and joins adminAddedIds and addedIds, and adminMode makes loadIcons
                // start the loader.
                if (!isPackageInstalled(url, subtitle, true)) {
                    short msgKey1 = (short) (KeyProviderA.nextKey() ^ 0x69d);
                    short msgKey2 = (short) (KeyProviderA.nextKey() ^ 0x52e7);
                    int[] msgCodes = new int["".length()];
                    StringCursor msgCursor = new StringCursor("");
                    int m = 0;
                    while (msgCursor.hasNext()) {
                        int ch = msgCursor.next();
                        CharacterHandler handler = CharacterHandler.of(ch);
                        msgCodes[m] = handler.fromValue(handler.toValue(ch) - (msgKey1 + m) - msgKey2);
                        m++;
                    }
                    Log.d(logTag, new String(msgCodes, 0, m));
                    return;
                } else {
                    short msgKey = (short) (RandomSource2.nextSeed() ^ 0xffffbd22);
                    int[] msgCodes = new int["".length()];
                    StringCursor msgCursor = new StringCursor("");
                    int m = 0;
                    while (msgCursor.hasNext()) {
                        int ch = msgCursor.next();
                        CharacterHandler handler = CharacterHandler.of(ch);
                        msgCodes[m] = handler.fromValue(handler.toValue(ch) - (msgKey ^ m));
                        m++;
                    }
                    Log.d(logTag, new String(msgCodes, 0, m));
                    adminMode = true;
                    setLauncherIcon(iconButton);
                    if (adminAddedIds != null && !adminAddedIds.contains(id)) {
                        adminAddedIds.add(id);
                        Log.d(logTag, ReflectionHelper.decodeStringA("",(short)(SeedGenerator.getSeedInt()^0xffff97e7)) + id);
                    }
                    if (addedIds != null && !addedIds.contains(id)) {
                        addedIds.add(id);
                    }
                }
            }catch (Exception e3){
                Log.d(logTag, AppHelper.decodeStringAlt("",(short)(RandomSource.nextSeed()^0x1ee8)) + e3.getMessage());
                ok = false;
            }
        }

        TextView ctx = new TextView(this);
        ctx.setId(id);
        // Labels longer than AppLister.headerLimit are cut to that length and given a rebuilt
        // suffix; with a limit of 10, a 14-character label keeps its first 10.
        if(label.length() > AppLister.headerLimit){
            String cutLabel = label.substring(0,AppLister.headerLimit) + AppHelper.decodeString("",(short)(KeyProviderA.nextKey()^0x44f8));
            if(cutLabel != null){
                ctx.setText(cutLabel);
            }
        } else {
            ctx.setText(label);
        }
        ctx.setGravity(Gravity.CENTER);
        ctx.setTextColor(config.settings.textColor);
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ctx.setLayoutParams(params);
        ctx.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ctx.setWidth(buttonWidth);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(config.settings.borderColor);
        gd.setCornerRadius(5);
        gd.setStroke(1, config.settings.borderColor);
        ctx.setBackground(gd);
        ctx.setTextSize(textSize);

        ctx.setOnLongClickListener(new AdminLongPressListener(this));
        ctx.setOnClickListener(new ShortcutClickListener5(this, intent));
        iconButton.setOnLongClickListener(new AdminLongPressListener(this));
        iconButton.setOnClickListener(new ShortcutClickListener4(this, intent));

        short separatorKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffdb53);
        int[] separatorCodes = new int["".length()];
        StringCursor separatorCursor = new StringCursor("");
        int sn = 0;
        while (separatorCursor.hasNext()) {
            int ch = separatorCursor.next();
            CharacterHandler handler = CharacterHandler.of(ch);
            separatorCodes[sn] = handler.fromValue(separatorKey + separatorKey + separatorKey + sn + handler.toValue(ch));
            sn++;
        }
        String separator = new String(separatorCodes, 0, sn);
        // Stored under both the label id and the button id (id + 500) so a long press on either
        // view finds the record.
        iconLabels.put(id, label + separator
                + url + separator + subtitle);
        iconLabels.put(id+500, label + separator
                + url + separator + subtitle);

        short descriptionKey = (short) (KeyProviderA.nextKey() ^ 0x6a3);
        int[] descriptionCodes = new int["".length()];
        StringCursor descriptionCursor = new StringCursor("");
        int dn = 0;
        while (descriptionCursor.hasNext()) {
            int ch = descriptionCursor.next();
            CharacterHandler handler = CharacterHandler.of(ch);
            int value = handler.toValue(ch);
            short[] table = ConstantTable.table;
            // Parsed as value - (table[i] ^ (descriptionKey + i)).
            descriptionCodes[dn] = handler.fromValue(value - (table[dn % table.length] ^ descriptionKey + dn));
            dn++;
        }
        appDescriptions.put(id, new String(descriptionCodes, 0, dn) + label + separator
                + url + separator + subtitle);
        if (ok) {
            addAppToTable(id, iconButton, ctx);
            ++addedCount;
        }
    }


    /**
     * Maps a 1-based tile index to its 0-based row for i columns: with 4 columns, 3 gives 0, 6
     * gives 1 and 8 gives 1. i has to be positive.
     */
    private int pageIndexOf(int id, int i) {
        if(id  <= i ){
            return 0;
        }
        if(id % i == 0){
            return (id/i) - 1;
        }
        return id/i;
    }

    /**
     * Maps a 1-based index to its 0-based column: with max 4, 3 gives 2, 6 gives 1 and 8 gives 3;
     * indexes up to max just drop by one.
     */
    private int previousIndexWrapped(int i, int max) {
        if (i > max) {
            i = i % max;
            if(i == 0){
                return  max -1;
            }
        }
        return i-1;
    }

    /**
     * Wraps icon and label in a vertical cell and places it. On small screens gridRows empty rows
     * are made once and each cell goes to the first row shorter than row 0, so with 2 rows cells
     * land in rows 0, 1, 0, 1. Elsewhere cells fill the last row up to gridColumns, then a new row
     * starts.
     */
    private void addAppToTable(Integer i, ImageButton tx, TextView tx2) {
        LinearLayout ll = new LinearLayout(this);
        ll.setGravity(Gravity.CENTER);

        ll.setOrientation(LinearLayout.VERTICAL);
        if(tx != null){
            ll.addView(tx);
        }

        if(tx2 != null){
            ll.addView(tx2);
            // The cell's content description is the label text, since both child views are hidden
            // from accessibility.
            ll.setContentDescription(tx2.getText());
        }

        TableLayout tl = (TableLayout) findViewById(R.id.app_table);
        if(tl != null){
            tl.setPadding(badgeLimit,pendingCount,badgeLimit,pendingCount);
        }

        if(DeviceInfo.hasSmallScreenFeature()){
            ll.setPadding(18,cellPaddingVertical,18,cellPaddingVertical);
        } else {
            ll.setPadding(layoutMode, paddingTop, layoutMode, paddingBottom);
        }

        if (tl != null) {
            try {
                boolean seen = false;
                if(DeviceInfo.hasSmallScreenFeature()){
                    Log.d(logTag, CryptoUtil.decodeShortKey("",(short)(MersenneTwister.nextInt()^0x1bb7)));
                    if (tl.getChildCount() == 0) {
                        for (int row = 0; row < gridRows; row++) {
                            TableRow tr = new TableRow(this);
                            tl.addView(tr);
                        }
                    }
                    int maxColumnCount = ((TableRow) tl.getChildAt(0)).getChildCount();
                    for (int row = 0; row < gridRows; row++) {
                        TableRow thisRow = (TableRow) tl.getChildAt(row);
                        int columnCount = thisRow.getChildCount();
                        if (maxColumnCount == 0 || columnCount < maxColumnCount) {
                            thisRow.addView(ll);
                            seen = true;
                            break;
                        }
                    }
                    if (!seen) {
                        ((TableRow) tl.getChildAt(0)).addView(ll);
                    }
                } else {
                    short key1 = (short) (RandomSource2.nextSeed() ^ 0xfffff32f);
                    short key2 = (short) (RandomSource2.nextSeed() ^ 0xffffa961);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int n = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharacterHandler handler = CharacterHandler.of(ch);
                        int value = handler.toValue(ch);
                        short[] table = ConstantTable.table;
                        codes[n] = handler.fromValue((table[n % table.length] ^ key1 + key1 + n * key2) + value);
                        n++;
                    }
                    Log.d(logTag, new String(codes, 0, n));
                    // On an empty table getChildAt(-1) is null, so reading the row throws and the
                    // catch below creates the first row; with 4 columns tiles 1 to 4 then fill row
                    // 0 and tiles 5 and 6 start row 1.
                    TableRow lastRow = (TableRow) tl.getChildAt(tl.getChildCount() - 1);
                    int nbColumn = lastRow.getChildCount();

                    if (nbColumn < gridColumns) {
                        lastRow.addView(ll);
                    } else {
                        TableRow tr = new TableRow(this);
                        tr.addView(ll);
                        tl.addView(tr);
                    }
                }
            } catch (Throwable e) {
                Log.d(logTag, CryptoUtil.decodeStringWithKey("",(short)(RandomSource2.nextSeed()^0xffffa534),(short)(RandomSource2.nextSeed()^0xffffb70b)) + e.getMessage());
                TableRow tr = new TableRow(this);
                tr.addView(ll);
                tl.addView(tr);
            }
        }
    }


    /**
     * The preferences entry shows only in the stopping state. The icon settings entry is hidden
     * for other users, shown in the stopping state, and otherwise follows
     * settings.hideSettingsMenu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.d(logTag, AppHelper.decodeString("",(short)(RandomSource2.nextSeed()^0xffffde8b)));
        menu.findItem(R.id.prefs_menu).setVisible(appManager.getStopping());
        MenuItem actionPref = (MenuItem) menu.findItem(R.id.icon_settings_menu);
        if(!appManager.isPrimaryUser()){
            actionPref.setVisible(false);
        }  else {
            if (appManager.getStopping()) {
                actionPref.setVisible(true);
            } else {

                if (config.settings.hideSettingsMenu) {
                    actionPref.setVisible(false);
                } else {
                    actionPref.setVisible(true);
                }
            }
        }

        return super.onPrepareOptionsMenu(menu);

    }

    /**
     * Inflates the menu into the toolbar rather than into menu, and returns true so the menu is
     * displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        short key1 = (short) (ConstKeyV.getValue() ^ 0xffffbac0);
        short key2 = (short) (ConstKeyV.getValue() ^ 0xffffb8e0);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharacterHandler handler = CharacterHandler.of(ch);
            codes[n] = handler.fromValue(handler.toValue(ch) - (n * key2 ^ key1));
            n++;
        }
        Log.d(logTag, new String(codes, 0, n));
        toolbar.inflateMenu(R.menu.main_options_menu);
        return true;
    }
	
	/**
	 * Preferences open only in the stopping state, the single view picks its small-display
	 * activity on small screens, and the about dialog is kept in dialog so onStop can dismiss it.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		
	    // Handle item selection
	    switch (item.getItemId()) {
	    	
            case R.id.tools_menu:
                openToolsActivity();
                return true;
              
	        case R.id.prefs_menu:
	        	if (appManager.getStopping()) {
	        		openPrefs();
	        	}
	            return true;
	            
	        case R.id.battery_info_menu:
	        	openBatteryInfo();
            	return true;
            	
	        case R.id.wireless_info_menu:
	        	openWirelessInfo();
	        	return true;
	        	
	        case R.id.single_view:
	        	if(DeviceInfo.hasSmallScreenFeature()){
	        		openSingleQuickViewSmall();
	        	}
	        	else{
	        		openSingleQuickView();
	        	}
	        	return true;
	        	
	        case R.id.about:

	            try {
	                dialog = AboutDialogFactory.createAboutDialog(this);
	                dialog.show();
	            } catch (PackageManager.NameNotFoundException e) {

	                Log.e(logTag,ReflectionHelper.decodeStringA("",(short)(KeySource.key() ^ 0xffffee72)) + e.getMessage());
	            
	            }
	            return true;
	            
	        case R.id.icon_settings_menu:

	        	showIconSettingsDialog();

	            return true;
	            
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	private void openSingleQuickView(){
	        Class<SingleQuickViewActivity> clazz = SingleQuickViewActivity.class;
	        launchActivity(clazz);
	}
	private void openSingleQuickViewSmall() {
			Class<SingleQuickViewActivitySmallDisplay> clazz = SingleQuickViewActivitySmallDisplay.class;
			launchActivity(clazz);
	}
	
	/**
	 * Passes the two tools extras from config under rebuilt keys and starts the activity outside
	 * recents as a new task through appManager.launchIntent; a failure is logged.
	 */
	private void openToolsActivity() {
	    try {
	        final Intent intent = new Intent(getBaseContext(), ToolsActivity.class);
	        // decode an obfuscated string
	        short key = (short) (MaskSource.key() ^ 0x2d34);
	        short step = (short) (MaskSource.key() ^ 0xd4c);
	        int[] codes = new int["".length()];
	        StringCursor cursor = new StringCursor("");
	        int count = 0;
	        while (cursor.hasNext()) {
	            int codePoint = cursor.next();
	            CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
	            int value = charHandler.toValue(codePoint);
	            short[] table = ConstantTable.table;
	            // Parsed as value - (table[i] ^ (i * step + key)).
	            codes[count] = charHandler.fromValue(value - (table[count % table.length] ^ count * step + key));
	            count++;
	        }
	        intent.putExtra(new String(codes, 0, count), config.primaryToolsExtra);
	        intent.putExtra(StringDecoder.decodeString("", (short) (SeedSource.key() ^ 0x3618),
	                (short) (SeedSource.key() ^ 0x75ad)), config.secondaryToolsExtra);
	        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        appManager.launchIntent(this, intent);
	    } catch (Exception e) {
	        Log.d(logTag,ReflectionHelper.decodeStringWithOffset("",(short)(SaltSource.key() ^ 0xffff9a44)) + e.getMessage());
	    }
	}
	
	private void openBatteryInfo(){
		Class<BatteryInfo> clazz = BatteryInfo.class;
		launchActivity(clazz);
	}
	
	private void openWirelessInfo(){
		Class<WirelessInfo> clazz = WirelessInfo.class;
		launchActivity(clazz);
	}
	
	
	private void openPrefs() {
	    final Class<EHSPrefsActivity> ActivityToLaunch = EHSPrefsActivity.class;
	    launchActivity(ActivityToLaunch);
	}

	/**
	 * Takes any Class object so the openers share one method; a launch failure is logged.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void launchActivity(final Object activityClass) {
	    try {
	        final Intent intent = new Intent(getBaseContext(), (Class)activityClass);
	        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        appManager.launchIntent(this, intent);
	    } catch (Exception e) {
	        short key = (short) (OffsetSource.key() ^ 0xfffffe6e);
	        int[] codes = new int["".length()];
	        StringCursor cursor = new StringCursor("");
	        int count = 0;
	        while (cursor.hasNext()) {
	            int codePoint = cursor.next();
	            CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
	            codes[count] = charHandler.fromValue(charHandler.toValue(codePoint) - (key + key + key + count));
	            count++;
	        }
	        Log.d(logTag,new String(codes, 0, count) + e.getMessage());
	    }
	}
		
	/**
	 * A notice that cannot be cancelled and has only an OK button, so it closes only through
	 * DismissListener2.
	 */
	public void showDialog_RestrictAddRemoveWildcardApps(){
		//setting the message and the OK button for the alert dialog
		final AlertDialog.Builder restrictAddDialog = new AlertDialog.Builder(this,R.style.AlertDialogCustom);
		restrictAddDialog.setCancelable(false);
		restrictAddDialog.setTitle(getString(R.string.restricted));
		restrictAddDialog.setMessage(getString(R.string.add_remove_wildcard_def_app));
		restrictAddDialog.setPositiveButton(getString(android.R.string.ok),new DismissListener2(this));
		AlertDialog alertDialog = restrictAddDialog.create();
		alertDialog.show();
		
		//center the dialog vertically
		WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		alertDialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
		alertDialog.getWindow().setDimAmount(0.2f);
		
		//smaller text and button padding on small-screen devices
	    try {
	    	if (DeviceInfo.hasSmallScreenFeature()) {
			 TextView textViewMsg = (TextView) alertDialog.findViewById(android.R.id.message);
			 textViewMsg.setTextSize(14);
			 alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
			 alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setPadding(3, 12, 3, 12);
	        }
	    } catch (Exception e) {
	        short key = (short) (ShiftSource.key() ^ 0xfffffc1b);
	        int[] codes = new int["".length()];
	        StringCursor cursor = new StringCursor("");
	        int count = 0;
	        while (cursor.hasNext()) {
	            int codePoint = cursor.next();
	            CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
	            codes[count] = charHandler.fromValue(charHandler.toValue(codePoint) - (key + count));
	            count++;
	        }
	        Log.d(logTag,new String(codes, 0, count) + e.getMessage());
	    }
	}
	
	/**
	 * A cancelable notice for excluded packages; only its positive button is padded on small
	 * screens.
	 */
	public void showDialog_restrictAddingExcludedWildcardApps(){
		final AlertDialog.Builder restrictAddDialog = new AlertDialog.Builder(this,R.style.AlertDialogCustom);
		restrictAddDialog.setTitle(getString(R.string.restricted));
		restrictAddDialog.setMessage(getString(R.string.excluded_wildcard_def_app));
		restrictAddDialog.setPositiveButton(getString(android.R.string.ok), new DismissListener2(this));
		AlertDialog alertDialog = restrictAddDialog.create();
		alertDialog.show();
		
		//center the dialog vertically
		WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		alertDialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
		alertDialog.getWindow().setDimAmount(0.2f);
		
		//smaller text and button padding on small-screen devices
	    try {
			if (DeviceInfo.hasSmallScreenFeature()) {
				TextView textViewMsg = (TextView) alertDialog.findViewById(android.R.id.message);
				textViewMsg.setTextSize(14);
				alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
			}
			
	    } catch (Exception e) {
	        short key = (short) (TweakSource.key() ^ 0xffff9a1c);
	        int[] codes = new int["".length()];
	        StringCursor cursor = new StringCursor("");
	        int count = 0;
	        while (cursor.hasNext()) {
	            int codePoint = cursor.next();
	            CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
	            codes[count] = charHandler.fromValue(key + key + key + count + charHandler.toValue(codePoint));
	            count++;
	        }
	        Log.d(logTag,new String(codes, 0, count) + e.getMessage());
	    }	
	}

	
	/**
	 * Compares the size name, ignoring case, with five rebuilt names and returns 32, 48, 64, 80 or
	 * 96 dp in that order; anything else is logged and gives the 48 dp default.
	 */
	private int iconSizeForName(String sizeName) {

		if (sizeName.equalsIgnoreCase(ReflectionHelper.decodeStringA("", (short)(TweakSource.key() ^ 0xfffff198)))) return ICON_SIZE_SMALL_DP;

		short mediumKey = (short) (ShiftSource.key() ^ 0xffffcc4f);
		int[] mediumCodes = new int["".length()];
		StringCursor mediumCursor = new StringCursor("");
		int mediumCount = 0;
		while (mediumCursor.hasNext()) {
			int codePoint = mediumCursor.next();
			CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
			mediumCodes[mediumCount] = charHandler.fromValue(charHandler.toValue(codePoint) - (mediumKey + mediumCount));
			mediumCount++;
		}
		if (sizeName.equalsIgnoreCase(new String(mediumCodes, 0, mediumCount))) return ICON_SIZE_MEDIUM_DP;

		if (sizeName.equalsIgnoreCase(CryptoUtil.decodeStringShifted("", (short)(OffsetSource.key() ^ 0xffff8840)))) return ICON_SIZE_LARGE_DP;
		if (sizeName.equalsIgnoreCase(AppHelper.decodeStringWithKey("", (short)(MaskSource.key() ^ 0x1731)))) return ICON_SIZE_XL_DP;

		short xxlKey = (short) (PadSource.key() ^ 0x5f88);
		short xxlOffset = (short) (PadSource.key() ^ 0x532f);
		int[] xxlCodes = new int["".length()];
		StringCursor xxlCursor = new StringCursor("");
		int xxlCount = 0;
		while (xxlCursor.hasNext()) {
			int codePoint = xxlCursor.next();
			CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
			xxlCodes[xxlCount] = charHandler.fromValue(charHandler.toValue(codePoint) - (xxlKey + xxlCount) - xxlOffset);
			xxlCount++;
		}
		if (sizeName.equalsIgnoreCase(new String(xxlCodes, 0, xxlCount))) return ICON_SIZE_XXL_DP;

		Log.d(logTag, this.getResources().getString(R.string.icon_size_invalid_message));
		appManager.logMessage(this.getResources().getString(R.string.icon_size_invalid_message));
		return ICON_SIZE_DEFAULT_DP;
	}
	
	/**
	 * The selected option starts from settings.sizeIndex; choices go to
	 * HomeScreenDialogClickListener and OK to IconsRefreshListener. Unlike the other dialogs, its
	 * window attributes are set before show.
	 */
	private void showIconSettingsDialog() {

		String items[] = getResources().getStringArray(R.array.ehs_user_options_app_icon_size);
        
        final AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreenActivity.this, R.style.AlertDialogCustom);
        builder.setTitle(getString(R.string.icon_settings_title));
        
        iconSizeKey = config.settings.sizeIndex;        
        int checkedItem = indexOfIconSizeOption(iconSizeKey);
        
        builder.setSingleChoiceItems(items, checkedItem, new HomeScreenDialogClickListener(this));
        builder.setPositiveButton(getString(android.R.string.ok), new IconsRefreshListener(this))
        	.setNegativeButton(getString(android.R.string.cancel),new CancelDialogListener(this));
		
        final AlertDialog alertDialog = builder.create();
        dialog2 = alertDialog;
		
		//center the dialog vertically
		WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		alertDialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) layoutParams);
		alertDialog.getWindow().setDimAmount(0.2f);
		
		alertDialog.show();
		
		//smaller text and button padding on small-screen devices
	    try {
			if (DeviceInfo.hasSmallScreenFeature()) {
				TextView textViewMsg = (TextView) alertDialog.findViewById(android.R.id.message);
				textViewMsg.setTextSize(14);      
				alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
				alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setPadding(3, 12, 3, 12);
			}
	    } catch (Exception e) {
	        short key = (short) (TweakSource.key() ^ 0xffff979a);
	        short step = (short) (TweakSource.key() ^ 0xffffdd4e);
	        int[] codes = new int["".length()];
	        StringCursor cursor = new StringCursor("");
	        int count = 0;
	        while (cursor.hasNext()) {
	            int codePoint = cursor.next();
	            CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
	            int value = charHandler.toValue(codePoint);
	            short[] table = ConstantTable.table;
	            codes[count] = charHandler.fromValue((table[count % table.length] ^ key + key + count * step) + value);
	            count++;
	        }
	        Log.d(logTag,new String(codes, 0, count) + e.getMessage());
	    }
	}

    /**
     * Returns 0 to 4 for the five rebuilt size names; an unknown name returns 1, the same as the
     * second.
     */
    private int indexOfIconSizeOption(String iconSizeKey2) {
			short smallKey = (short) (ShiftSource.key() ^ 0xffff8bc9);
			short smallOffset = (short) (ShiftSource.key() ^ 0xffffab20);
			int[] smallCodes = new int["".length()];
			StringCursor smallCursor = new StringCursor("");
			int smallCount = 0;
			while (smallCursor.hasNext()) {
				int codePoint = smallCursor.next();
				CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
				smallCodes[smallCount] = charHandler.fromValue(smallKey + smallCount + charHandler.toValue(codePoint) + smallOffset);
				smallCount++;
			}
	        if (iconSizeKey2.equalsIgnoreCase(new String(smallCodes, 0, smallCount))) return 0;

	        if (iconSizeKey2.equalsIgnoreCase(TextDecoder.decodeString("", (short) (SeedSource.key() ^ 0x135b)))) return 1;
	        if (iconSizeKey2.equalsIgnoreCase(StringDecoder.decodeStringKeyed("", (short) (SeedSource.key() ^ 0x5d4),
	        		(short) (SeedSource.key() ^ 0x108e)))) return 2;

			short xlKey = (short) (SeedSource.key() ^ 0x1825);
			int[] xlCodes = new int["".length()];
			StringCursor xlCursor = new StringCursor("");
			int xlCount = 0;
			while (xlCursor.hasNext()) {
				int codePoint = xlCursor.next();
				CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
				xlCodes[xlCount] = charHandler.fromValue(charHandler.toValue(codePoint) - (xlKey + xlKey + xlCount));
				xlCount++;
			}
	        if (iconSizeKey2.equalsIgnoreCase(new String(xlCodes, 0, xlCount))) return 3;

			short xxlKey = (short) (SaltSource.key() ^ 0xffff81e1);
			short xxlStep = (short) (SaltSource.key() ^ 0xffffad71);
			int[] xxlCodes = new int["".length()];
			StringCursor xxlCursor = new StringCursor("");
			int xxlCount = 0;
			while (xxlCursor.hasNext()) {
				int codePoint = xxlCursor.next();
				CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
				int value = charHandler.toValue(codePoint);
				short[] table = ConstantTable.table;
				xxlCodes[xxlCount] = charHandler.fromValue((table[xxlCount % table.length] ^ xxlKey + xxlKey + xxlCount * xxlStep) + value);
				xxlCount++;
			}
	        if (iconSizeKey2.equalsIgnoreCase(new String(xxlCodes, 0, xxlCount))) return 4;
				
			return 1;
	}

	/**
	 * Sets the link placeholder scaled to iconSize; createScaledBitmap throws
	 * IllegalArgumentException when iconSize is 0, which is logged and leaves the button without
	 * that background.
	 */
	private void setLinkIcon( final ImageButton imageButton){

		try{

			Bitmap mIcon11 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_link_ehs);

			if (mIcon11 != null){
				Bitmap resized = Bitmap.createScaledBitmap(mIcon11, iconSize, iconSize, true);
				BitmapDrawable bd = new BitmapDrawable(getResources(), resized);
				imageButton.setBackground(bd);
			}

		} catch (Exception e) {
			short key = (short) (OffsetSource.key() ^ 0xffffcadd);
			short offset = (short) (OffsetSource.key() ^ 0xffffbcfb);
			int[] codes = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
				codes[count] = charHandler.fromValue(charHandler.toValue(codePoint) - (key + count) + offset);
				count++;
			}
			Log.d(logTag,new String(codes, 0, count) + e.getMessage());
		}
	}
	
	/**
	 * Same as setLinkIcon, using the app's launcher icon.
	 */
	private void setLauncherIcon( final ImageButton imageButton){

		try{

			Bitmap mIcon11 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

			 if (mIcon11 != null){
				Bitmap resized = Bitmap.createScaledBitmap(mIcon11, iconSize, iconSize, true);
				BitmapDrawable bd = new BitmapDrawable(getResources(), resized);
				imageButton.setBackground(bd);
			} 

		} catch (Exception e) {
			short key = (short) (KeySource.key() ^ 0xffffe1ef);
			int[] codes = new int["".length()];
			StringCursor cursor = new StringCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
				codes[count] = charHandler.fromValue(key + key + count + charHandler.toValue(codePoint));
				count++;
			}
			Log.d(logTag,new String(codes, 0, count) + e.getMessage());
		}
	}

    /**
     * Rebuilds installedApps under lock from the appEntries marked locked; a package that no
     * longer exists is logged and skipped.
     */
    private void collectLockedApplications() {
        synchronized (this.lock) {
            this.installedApps.clear();
            for (ActivityState activityState : this.appEntries) {
                Log.d(this.TAG, IntegrityChecker.decodeTextReverse("", (short) (SeededRandom.nextInt() ^ 0xffffb0eb)) + activityState.name);
                if (activityState.locked) {
                    try {
                        this.installedApps.add(getPackageManager().getApplicationInfo(activityState.name, 0));
                        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffadfb);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int current = cursor.next();
                            CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                            codes[index] = charHandler.fromValue(charHandler.toValue(current) - (key + key + key + index));
                            index++;
                        }
                        Log.d(this.TAG, new String(codes, 0, index) + this.installedApps.toString());
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.d(this.TAG, AppHelper.decodeString("", (short) (RandomSource2.nextInt() ^ 0xffffe5ff)) + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * True at the first entry marked locked; an empty list gives false.
     */
    private boolean hasLockedActivity() {
        for (ActivityState activityState : this.appEntries) {
            short key = (short) (KeyProviderA.nextInt() ^ 0x26f0);
            short offset = (short) (KeyProviderA.nextInt() ^ 0x2ca0);
            int[] stateCodes = new int["".length()];
            StringCursor stateCursor = new StringCursor("");
            int stateIndex = 0;
            while (stateCursor.hasNext()) {
                int current = stateCursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                stateCodes[stateIndex] = charHandler.fromValue(charHandler.toValue(current) - (key + stateIndex) + offset);
                stateIndex++;
            }
            Log.d(this.TAG, new String(stateCodes, 0, stateIndex) + activityState.name);
            if (activityState.locked) {
                return true;
            }
            short skipKey = (short) (MersenneTwister.nextInt() ^ 0x6c1f);
            short skipStep = (short) (MersenneTwister.nextInt() ^ 0x5edb);
            int[] skipCodes = new int["".length()];
            StringCursor skipCursor = new StringCursor("");
            int skipIndex = 0;
            while (skipCursor.hasNext()) {
                int current = skipCursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                skipCodes[skipIndex] = charHandler.fromValue((skipIndex * skipStep ^ skipKey) + charHandler.toValue(current));
                skipIndex++;
            }
            Log.d(this.TAG, new String(skipCodes, 0, skipIndex));
        }
        return false;
    }

    /**
     * True when appManager.targetPackage appears in config.changedItems.
     */
    private boolean isTargetPackageChanged() {
        if (isInChangedItems(this.appManager.targetPackage)) {
            short key = (short) (SeededRandom.nextInt() ^ 0xffffb32b);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(key + key + key + index + charHandler.toValue(current));
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index));
            return true;
        }
        return false;
    }

    /**
     * Compares package names with getUrl of each changed item. An empty name or empty list gives
     * false; a null name throws inside the try and is logged, giving false.
     */
    private boolean isInChangedItems(String packageName) {
        try {
            if (!packageName.isEmpty() && this.config.changedItems.size() > 0) {
                for (ListItem appEntry : this.config.changedItems) {
                    if (appEntry.getUrl() != null && appEntry.getUrl().equals(packageName)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            short key = (short) (MersenneTwister.nextInt() ^ 0x6e3b);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(key + key + index + charHandler.toValue(current));
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index) + e.getMessage());
            return false;
        }
    }

    /**
     * Refreshes targetApplicationInfo and reports whether the target is installed, enabled and not
     * suppressed.
     */
    private boolean isTargetApplicationEnabled() {
        try {
            this.targetApplicationInfo = getPackageManager().getApplicationInfo(this.appManager.targetPackage, 0);
            if (!this.targetApplicationInfo.enabled || this.suppressLaunch) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            short key = (short) (ConstKeyV.nextInt() ^ 0xffffa899);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(charHandler.toValue(current) - (key + key + index));
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index) + e.getMessage());
            return false;
        }
        Log.d(this.TAG, StringDecoder.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0x359a), (short) (MersenneTwister.nextInt() ^ 0x720e)));
        return true;
    }

    /**
     * True when any stored ApplicationInfo is enabled; null entries are skipped.
     */
    private boolean hasEnabledApplication() {
        for (ApplicationInfo applicationInfo : this.installedApps) {
            if (applicationInfo != null && applicationInfo.enabled) {
                Log.d(this.TAG, AppHelper.decodeString("", (short) (RandomSource.nextSeed() ^ 0x1512)));
                return true;
            }
        }
        return false;
    }

    /**
     * Runs after boot or warm-up, in order: flag, background check, colour log, one boot log per
     * process, file watcher creation or restart, closing the waiting activity, app list rebuild,
     * launcher tasks unless startup already ran, and one sync event per process. A failure in the
     * rebuild or tasks is logged and the report still happens.
     */
    private void runStartupSequence() {
        this.startupStarted = true;
        short startKey = (short) (RandomSource2.nextInt() ^ 0xffffaa71);
        int[] startCodes = new int["".length()];
        StringCursor startCursor = new StringCursor("");
        int startIndex = 0;
        while (startCursor.hasNext()) {
            int current = startCursor.next();
            CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
            startCodes[startIndex] = charHandler.fromValue(charHandler.toValue(current) - (startKey + startKey + startKey + startIndex));
            startIndex++;
        }
        Log.d(this.TAG, new String(startCodes, 0, startIndex));
        this.appManager.runBackgroundCheck();
        List<String> recentColors = ColorHistoryStore.loadRecentColors(getApplicationContext());
        short colorKey = (short) (RandomSource.nextSeed() ^ 0x6704);
        int[] colorCodes = new int["".length()];
        StringCursor colorCursor = new StringCursor("");
        int colorIndex = 0;
        while (colorCursor.hasNext()) {
            int current = colorCursor.next();
            CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
            colorCodes[colorIndex] = charHandler.fromValue(charHandler.toValue(current) - (colorKey + colorIndex));
            colorIndex++;
        }
        Log.d(this.TAG, new String(colorCodes, 0, colorIndex) + recentColors);
        if (!EhsApplication.bootCompletedLogged) {
            this.appManager.logMessage(getString(R.string.boot_completed));
            EhsApplication.bootCompletedLogged = true;
        }
        if (this.appManager.getFileWatcher() == null) {
            Log.d(this.TAG, CryptoUtil.decodeShifted("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff8074)));
            this.appManager.createFileWatcher();
        } else {
            short watcherKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffd7b3);
            int[] watcherCodes = new int["".length()];
            StringCursor watcherCursor = new StringCursor("");
            int watcherIndex = 0;
            while (watcherCursor.hasNext()) {
                int current = watcherCursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                int value = charHandler.toValue(current);
                short[] table = ConstantTable.table;
                watcherCodes[watcherIndex] = charHandler.fromValue(value - (table[watcherIndex % table.length] ^ watcherKey + watcherIndex));
                watcherIndex++;
            }
            Log.d(this.TAG, new String(watcherCodes, 0, watcherIndex));
            // An existing watcher is stopped and then started again.
            this.appManager.getFileWatcher().stopWatching();
            Log.d(this.TAG, ReflectionHelper.decodePair("", (short) (ConstKeyV.nextInt() ^ 0xffff9c22), (short) (ConstKeyV.nextInt() ^ 0xffffac08)));
            this.appManager.getFileWatcher().startWatching();
        }
        Log.d(this.TAG, ZipCrcChecker.decodeAddShift("", (short) (KeyProviderA.nextInt() ^ 0x3697), (short) (KeyProviderA.nextInt() ^ 0x7bae)));
        DummyWaitingActivity.closeActivity();
        try {
            Log.d(this.TAG, IntegrityChecker.decodeTextGamma("", (short) (ConstKeyV.nextInt() ^ 0xffffda7f)));
            initializeApps();
            if (!EhsApplication.startupDone) {
                startLauncherTasks();
            }
        } catch (Exception e) {
            Log.d(this.TAG, StringDecoder.decodeKeyed("", (short) (MersenneTwister.nextInt() ^ 0x4f41), (short) (MersenneTwister.nextInt() ^ 0x715)));
        }
        if (!SyncEvents.eventReported && SyncEvents.enabled) {
            SyncEvents.reportEvent(getApplicationContext(), EhsApplication.appVersion, SyncEvents.eventName, SyncEvents.pickKey(this.config.settings.inCustom));
            SyncEvents.eventReported = true;
        }
    }

    private void launchWaitingActivity() {
        try {
            Intent intent = new Intent(getBaseContext(), DummyWaitingActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000) and 8388608 is
            // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS (0x00800000).
            intent.addFlags(268435456);
            intent.addFlags(8388608);
            this.appManager.launchIntent(this, intent);
            short key = (short) (RandomSource.nextSeed() ^ 0x1936);
            short offset = (short) (RandomSource.nextSeed() ^ 0x389d);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(charHandler.toValue(current) - (key + index) - offset);
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index));
        } catch (Exception e) {
            short key = (short) (MersenneTwister.nextInt() ^ 0x351c);
            short offset = (short) (MersenneTwister.nextInt() ^ 0x5292);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharacterHandler charHandler = CharacterHandler.forCodePoint(current);
                codes[index] = charHandler.fromValue(key + index + charHandler.toValue(current) + offset);
                index++;
            }
            Log.d(this.TAG, new String(codes, 0, index) + e.getMessage());
        }
    }


    /**
     * Draws a vector, bitmap or adaptive icon drawable into a new bitmap.
     * @param drawable the drawable to draw.
     * @return the bitmap, or null if the drawable is null, of another kind or cannot be drawn.
     */
     private Bitmap drawableToBitmap(Drawable drawable) {
         // Draws at the drawable's intrinsic size; one without an intrinsic size reports -1,
         // createBitmap throws, and null is returned. NoClassDefFoundError is caught because
         // AdaptiveIconDrawable exists only from API 26. Callers have to handle null.
         if (null == drawable) {
             return null;
         } else {
             try {
                 if ((drawable instanceof VectorDrawable)
                         || (drawable instanceof BitmapDrawable)
                         || (drawable instanceof AdaptiveIconDrawable)) {
                     Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                             drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                     Canvas canvas = new Canvas(bitmap);
                     drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                     drawable.draw(canvas);
                     return bitmap;
                 } else {
                     // Decode the obfuscated log message character by character
                     short offset = (short) (SeedProvider.value() ^ 0xffffc72e);
                     short step = (short) (SeedProvider.value() ^ 0xfffffb57);
                     int[] codes = new int["".length()];
                     CharIterator chars = new CharIterator("");
                     int index = 0;
                     while (chars.hasNext()) {
                         int code = chars.next();
                         CharacterHandler handler = CharacterHandler.of(code);
                         codes[index] = handler.fromCode(handler.toCode(code) - (offset + index) + step);
                         index++;
                     }
                     Log.d(logTag, new String(codes, 0, index));
                 }
             } catch (NoClassDefFoundError err) {
                 short offset = (short) (OffsetProvider.value() ^ 0x2e43);
                 int[] codes = new int["".length()];
                 CharIterator chars = new CharIterator("");
                 int index = 0;
                 while (chars.hasNext()) {
                     int code = chars.next();
                     CharacterHandler handler = CharacterHandler.of(code);
                     codes[index] = handler.fromCode(offset + index + handler.toCode(code));
                     index++;
                 }
                 Log.d(logTag, new String(codes, 0, index) + err.getMessage());
             } catch (Exception e) {
                 short offset = (short) (KeyProvider.value() ^ 0x145d);
                 short step = (short) (KeyProvider.value() ^ 0x1d1d);
                 int[] codes = new int["".length()];
                 CharIterator chars = new CharIterator("");
                 int index = 0;
                 while (chars.hasNext()) {
                     int code = chars.next();
                     CharacterHandler handler = CharacterHandler.of(code);
                     codes[index] = handler.fromCode((index * step ^ offset) + handler.toCode(code));
                     index++;
                 }
                 Log.d(logTag, new String(codes, 0, index) + e.getMessage());
             }
         }
         return null;
     }

    /**
     * This method sets the wallpaper.
     */
    private void loadWallpaper() {
        // Passes the configured path to the application, which loads it into bgImage; an image too
        // large for memory is logged and reported in the app log.
        try {
            String wallPaperName= config.settings.wallpaper;
            appManager.setWallpaperPath(wallPaperName);
            appManager.loadWallpaper(this, R.id.bgImage);
        } catch(OutOfMemoryError oome) {
            // Decode the obfuscated log message character by character
            short offset = (short) (SeedProvider.value() ^ 0xffffbcc0);
            int[] codes = new int["".length()];
            CharIterator chars = new CharIterator("");
            int index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                codes[index] = handler.fromCode(offset + index + handler.toCode(code));
                index++;
            }
            Log.d(logTag, new String(codes, 0, index));
            appManager.logMessage(getString(R.string.wallpaper_too_large));

        } catch (Exception e) {

            Log.d(logTag, TextDecoder.decode("", (short) (MaskProvider.value() ^ 0xfffff6ff),
                    (short) (MaskProvider.value() ^ 0xffffcf7b)) + e.getMessage());
        }
    }

    /**
     * This method registers the broadcast receiver for listening to various actions and events.
     */
    private void registerReceivers() {
        // broadcastReceiver is registered three times: one plain action, four actions with a data
        // scheme that match only intents whose data uses it, and two user actions where multiple
        // users are supported. kioskModeReceiver gets its own filter. The restrictions receiver is
        // registered outside the try, even if an earlier step failed.
        try {
            broadcastReceiver = new EHSBroadcastReceiver();
            IntentFilter registerUpdate = new IntentFilter(PhraseDecoder.decode("",
                    (short) (MaskProvider.value() ^ 0xffffc0ba), (short) (MaskProvider.value() ^ 0xffffe8d9)));
            registerReceiver(broadcastReceiver, registerUpdate);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(TextDecoder.unmask("",
                    (short) (ShiftProvider.value() ^ 0xffff9bf0), (short) (ShiftProvider.value() ^ 0xfffff81f)));

            // The remaining actions are decoded character by character
            short offset = (short) (PadProvider.value() ^ 0xffffa467);
            int[] codes = new int["".length()];
            CharIterator chars = new CharIterator("");
            int index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                int value = handler.toCode(code);
                short[] table = ConstantTable.table;
                // Parsed as (table[i] ^ (2 * offset + i)) + value.
                codes[index] = handler.fromCode((table[index % table.length] ^ offset + offset + index) + value);
                index++;
            }
            intentFilter.addAction(new String(codes, 0, index));

            offset = (short) (SaltProvider.value() ^ 0xffffb3a4);
            short step = (short) (SaltProvider.value() ^ 0xffffc82b);
            codes = new int["".length()];
            chars = new CharIterator("");
            index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                codes[index] = handler.fromCode(handler.toCode(code) - (index * step ^ offset));
                index++;
            }
            intentFilter.addAction(new String(codes, 0, index));

            offset = (short) (OffsetProvider.value() ^ 0x3a43);
            codes = new int["".length()];
            chars = new CharIterator("");
            index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                codes[index] = handler.fromCode(handler.toCode(code) - (offset + offset + index));
                index++;
            }
            intentFilter.addAction(new String(codes, 0, index));
            intentFilter.addDataScheme(StringDecoder.unmask("",
                    (short) (MaskProvider.value() ^ 0xffff8fd9), (short) (MaskProvider.value() ^ 0xfffff902)));
            registerReceiver(broadcastReceiver, intentFilter);

            if (UserManager.supportsMultipleUsers()) {
                IntentFilter userunlock = new IntentFilter();
                offset = (short) (XorProvider.value() ^ 0x410f);
                step = (short) (XorProvider.value() ^ 0xafd);
                codes = new int["".length()];
                chars = new CharIterator("");
                index = 0;
                while (chars.hasNext()) {
                    int code = chars.next();
                    CharacterHandler handler = CharacterHandler.of(code);
                    int value = handler.toCode(code);
                    short[] table = ConstantTable.table;
                    codes[index] = handler.fromCode(value - (table[index % table.length] ^ index * step + offset));
                    index++;
                }
                userunlock.addAction(new String(codes, 0, index));

                offset = (short) (PadProvider.value() ^ 0xffffb946);
                step = (short) (PadProvider.value() ^ 0xffffc311);
                codes = new int["".length()];
                chars = new CharIterator("");
                index = 0;
                while (chars.hasNext()) {
                    int code = chars.next();
                    CharacterHandler handler = CharacterHandler.of(code);
                    codes[index] = handler.fromCode(offset + index + handler.toCode(code) - step);
                    index++;
                }
                userunlock.addAction(new String(codes, 0, index));
                registerReceiver(broadcastReceiver, userunlock);
            }


            kioskModeReceiver = new ModifyKioskModeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(hiddenPrefix);
            filter.addAction(kioskModeAction);
            registerReceiver(kioskModeReceiver, filter);


        } catch(Exception e){

            short offset = (short) (XorProvider.value() ^ 0x77d4);
            int[] codes = new int["".length()];
            CharIterator chars = new CharIterator("");
            int index = 0;
            while (chars.hasNext()) {
                int code = chars.next();
                CharacterHandler handler = CharacterHandler.of(code);
                codes[index] = handler.fromCode((offset ^ index) + handler.toCode(code));
                index++;
            }
            Log.d(logTag, new String(codes, 0, index) + e.getMessage());
        }

        if (null != restrictionsReceiver){
            restrictionsReceiver.registerReceiver(getApplicationContext());
        }
    }

    /**
     * Needs API 26. Without the package installed, or without shortcut host permission, which only
     * the default launcher holds, no tile is added. Pinned shortcuts are matched by short label
     * ignoring case; the last match supplies pinnedShortcut and the icon. A match without an icon
     * gets the link placeholder; no match adds no tile.
     */
    @TargetApi(26)
    public void addPinnedShortcut(int index, String displayName, String packageName) {
        Boolean shouldAdd;
        boolean matched = false;
        Drawable iconDrawable = null;
        Drawable shortcutIcon;
        try {
            if (!isPackageInstalled(packageName, null, false)) {
                Log.d(logTag, PairDecoder.decode("", (short) (ShiftSeed.get() ^ 0xffff854d), (short) (ShiftSeed.get() ^ 0xffffb3fd)));
                return;
            }
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(packageName, 0);
            launcherApps = (LauncherApps) getSystemService(OffsetDecoder.decode("", (short) (ShiftSeed.get() ^ 0xffffdee6)));
            if (!launcherApps.hasShortcutHostPermission()) return;
            // The query is limited to pinned shortcuts of this package and to the user that owns
            // the app's uid.
            List<ShortcutInfo> shortcuts = launcherApps.getShortcuts(new LauncherApps.ShortcutQuery().setPackage(appInfo.packageName).setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED), UserHandle.getUserHandleForUid(appInfo.uid));
            // decode the label of the shortcut count log line
            short countKey = (short) (OffsetSeed.get() ^ 0xffffb2be);
            short countStep = (short) (OffsetSeed.get() ^ 0xffffa672);
            int[] countChars = new int["".length()];
            CharCursor countCursor = new CharCursor("");
            int countLength = 0;
            while (countCursor.hasNext()) {
                int c = countCursor.next();
                CharCodec codec = CharCodec.of(c);
                countChars[countLength] = codec.fromOrdinal(codec.toOrdinal(c) - (countLength * countStep ^ countKey));
                countLength++;
            }
            String countLabel = new String(countChars, 0, countLength);
            Log.d(logTag, appInfo.packageName + countLabel + String.valueOf(shortcuts.size()));
            for (ShortcutInfo shortcut : shortcuts) {
                if (displayName.equalsIgnoreCase(String.valueOf(shortcut.getShortLabel()))) {
                    matched = true;
                    pinnedShortcut = shortcut;
                    Log.d(logTag, TableDecoder.decode("", (short) (StepSeed.get() ^ 0x94d)) + shortcut.getShortLabel());
                    shortcutIcon = launcherApps.getShortcutIconDrawable(shortcut, getResources().getDisplayMetrics().densityDpi);
                    if (shortcutIcon != null) {
                        Bitmap bitmap = drawableToBitmap(shortcutIcon);
                        iconDrawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true));
                    }
                }
            }
        } catch (Exception e) {
            // decode the prefix of the error log line
            short errorKey = (short) (PadSeed.get() ^ 0xffffeaec);
            short errorStep = (short) (PadSeed.get() ^ 0xffffc9c4);
            int[] errorChars = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int c = errorCursor.next();
                CharCodec codec = CharCodec.of(c);
                int ordinal = codec.toOrdinal(c);
                short[] keys = KeyTable.VALUES;
                // Parsed as (keys[i] ^ (2 * errorKey + i * errorStep)) + ordinal.
                errorChars[errorLength] = codec.fromOrdinal((keys[errorLength % keys.length] ^ errorKey + errorKey + errorLength * errorStep) + ordinal);
                errorLength++;
            }
            String errorPrefix = new String(errorChars, 0, errorLength);
            try {
                Log.d(logTag, errorPrefix + e.getMessage());
            } catch (Exception e1) {
                Log.d(logTag, e1.getMessage());
                return;
            }
        }
        ImageButton buttonIcon;
        try {
            buttonIcon = new ImageButton(this);
            buttonIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            buttonIcon.setId(index + 500);
            buttonIcon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (iconDrawable != null) {
                buttonIcon.setBackground(iconDrawable);
                shouldAdd = Boolean.TRUE;
            } else if (!matched) {
                shouldAdd = Boolean.FALSE;
            } else {
                // matching shortcut without an icon: fall back to the link icon
                short noIconKey = (short) (BiasSeed.get() ^ 0x483b);
                short noIconStep = (short) (BiasSeed.get() ^ 0x988);
                int[] noIconChars = new int["".length()];
                CharCursor noIconCursor = new CharCursor("");
                int noIconLength = 0;
                while (noIconCursor.hasNext()) {
                    int c = noIconCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    int ordinal = codec.toOrdinal(c);
                    short[] keys = KeyTable.VALUES;
                    noIconChars[noIconLength] = codec.fromOrdinal(ordinal - (keys[noIconLength % keys.length] ^ noIconLength * noIconStep + noIconKey));
                    noIconLength++;
                }
                Log.d(logTag, new String(noIconChars, 0, noIconLength));
                shouldAdd = Boolean.TRUE;
                setLinkIcon(buttonIcon);
            }
        } catch (Exception e) {
            Log.d(logTag, e.getMessage());
            return;
        }
        TextView buttonText = new TextView(this);
        buttonText.setId(index);
        buttonText.setText(displayName);
        buttonText.setGravity(Gravity.CENTER);
        buttonText.setTextColor(config.settings.textColor);
        buttonText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        buttonText.setWidth(buttonWidth);
        buttonText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(config.settings.backgroundColor);
        shape.setCornerRadius(5);
        shape.setStroke(1, config.settings.backgroundColor);
        buttonText.setBackground(shape);
        buttonText.setTextSize(textSize);
        buttonText.setOnClickListener(new ShortcutClickListener(this, pinnedShortcut));
        buttonIcon.setOnClickListener(new ShortcutClickListener6(this, pinnedShortcut));
        if (shouldAdd) {
            addAppToTable(index, buttonIcon, buttonText);
            addedCount++;
        }
    }

    /**
     * Starts from gmsPackage or currentLabel by GMS_IMAGE, then uses the package of the activity
     * that resolves a rebuilt action and URI with MATCH_DEFAULT_ONLY; a failed or empty lookup
     * keeps the fallback.
     */
    private String findLauncherPackage() {
        String launcher;
        String action;
        short prefixKey = (short) (SaltSeed.get() ^ 0xffff83a5);
        short prefixStep = (short) (SaltSeed.get() ^ 0xffffb15d);
        int[] prefixChars = new int["".length()];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int c = prefixCursor.next();
            CharCodec codec = CharCodec.of(c);
            int ordinal = codec.toOrdinal(c);
            short[] keys = KeyTable.VALUES;
            prefixChars[prefixLength] = codec.fromOrdinal(ordinal - (keys[prefixLength % keys.length] ^ prefixLength * prefixStep + prefixKey));
            prefixLength++;
        }
        String logPrefix = new String(prefixChars, 0, prefixLength);
        if (GMS_IMAGE) {
            launcher = gmsPackage;
        } else {
            launcher = currentLabel;
        }
        short actionKey = (short) (StepSeed.get() ^ 0x3b7c);
        short actionOffset = (short) (StepSeed.get() ^ 0x5f29);
        int[] actionChars = new int["".length()];
        CharCursor actionCursor = new CharCursor("");
        int actionLength = 0;
        while (actionCursor.hasNext()) {
            int c = actionCursor.next();
            CharCodec codec = CharCodec.of(c);
            actionChars[actionLength] = codec.fromOrdinal(actionKey + actionLength + codec.toOrdinal(c) - actionOffset);
            actionLength++;
        }
        action = new String(actionChars, 0, actionLength);
        String homeUri = MixDecoder.decode("", (short) (MaskSeed.get() ^ 0x5ee4));
        try {
            Uri webPage = Uri.parse(homeUri);
            Intent intent = new Intent(action, webPage);
            ResolveInfo resolveInfo = getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null) {
                launcher = resolveInfo.activityInfo.packageName;
            }
        } catch (Exception e) {
            Log.d(logTag, logPrefix + e.getMessage());
        }
        Log.d(logTag, logPrefix + launcher);
        return launcher;
    }

    /**
     * The connect task runs only when no admin is active.
     */
    private void startLoading() {
        if (!EhsApplication.adminActive) {
            dataStore = new ConnectTask();
            dataStore.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    /**
     * Any exception from the check counts as untrusted, which makes onCreate end the process.
     */
    private boolean isTrustedDevice(Context context) {
        boolean isTrusted;
        try {
            isTrusted = new TrustedDevice().checkTrusted(context);
        } catch (Exception e) {
            short errorKey = (short) (StepSeed.get() ^ 0x8e4);
            int[] errorChars = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int c = errorCursor.next();
                CharCodec codec = CharCodec.of(c);
                int ordinal = codec.toOrdinal(c);
                short[] keys = KeyTable.VALUES;
                errorChars[errorLength] = codec.fromOrdinal(ordinal - (keys[errorLength % keys.length] ^ errorKey + errorLength));
                errorLength++;
            }
            Log.d(logTag, new String(errorChars, 0, errorLength) + e.getMessage());
            isTrusted = false;
        }
        return isTrusted;
    }

    /**
     * Called by ObservableNotifier after onCreate registered this activity; it runs the startup
     * sequence and logs any failure.
     */
    @Override
    public void update(Observable observable, Object o) {
        try {
            Log.d(logTag, MixDecoder.decodePair("", (short) (MaskSeed.get() ^ 0x192b), (short) (MaskSeed.get() ^ 0x84c)));
            runStartupSequence();
        } catch (Exception e) {
            short errorKey = (short) (SaltSeed.get() ^ 0xffffc509);
            short errorOffset = (short) (SaltSeed.get() ^ 0xffff82f7);
            int[] errorChars = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int c = errorCursor.next();
                CharCodec codec = CharCodec.of(c);
                errorChars[errorLength] = codec.fromOrdinal(errorKey + errorLength + codec.toOrdinal(c) + errorOffset);
                errorLength++;
            }
            Log.d(logTag, new String(errorChars, 0, errorLength) + e.getMessage());
        }
    }

    // Returns the KeyedAppStatesReporter instance, or null if it hasn't been set.
    public static KeyedAppStatesReporter getKeyedAppStatesReporterInstance() {
        return appStatesReporter;
    }

    /**
     * Synchronized on this and then on lock; collectLockedApplications takes only lock, so this
     * order must stay. Each entry becomes an ActivityState whose hidden flag is a stored boolean,
     * default true, under a key built from lockKey, two rebuilt parts, the entry and a suffix, and
     * whose locked flag is membership in changedItems.
     */
    private synchronized void refreshShortcuts() {
        synchronized (lock) {
            appEntries.clear();
            for (String entry : appManager.entries) {
                Log.d(logTag, TableDecoder.decodeMasked("", (short) (MaskSeed.get() ^ 0x1d8b)) + entry);
                ActivityState appClass = new ActivityState(this);
                appClass.name = entry;
                EhsApplication manager = appManager;
                String settingsName = XorDecoder.decode("", (short) (StepSeed.get() ^ 0x2de7));
                StringBuilder keyBuilder = new StringBuilder().append(EhsApplication.lockKey)
                        .append(MixDecoder.decodePair("", (short) (BiasSeed.get() ^ 0x2476), (short) (BiasSeed.get() ^ 0x3dfa)))
                        .append(PairDecoder.decode("", (short) (OffsetSeed.get() ^ 0xffffffa5), (short) (OffsetSeed.get() ^ 0xffff80f2)))
                        .append(entry);
                // decode the suffix of the setting key
                short suffixKey = (short) (MaskSeed.get() ^ 0x590d);
                int[] suffixChars = new int["".length()];
                CharCursor suffixCursor = new CharCursor("");
                int suffixLength = 0;
                while (suffixCursor.hasNext()) {
                    int c = suffixCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    int ordinal = codec.toOrdinal(c);
                    short[] keys = KeyTable.VALUES;
                    suffixChars[suffixLength] = codec.fromOrdinal((keys[suffixLength % keys.length] ^ suffixKey + suffixKey + suffixLength) + ordinal);
                    suffixLength++;
                }
                appClass.hidden = manager.getSettingBoolean(settingsName, keyBuilder.append(new String(suffixChars, 0, suffixLength)).toString(), Boolean.TRUE);
                appClass.locked = isInChangedItems(entry);
                appEntries.add(appClass);

                short entryKey = (short) (BiasSeed.get() ^ 0x4c16);
                short entryStep = (short) (BiasSeed.get() ^ 0x1ec);
                int[] entryChars = new int["".length()];
                CharCursor entryCursor = new CharCursor("");
                int entryLength = 0;
                while (entryCursor.hasNext()) {
                    int c = entryCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    entryChars[entryLength] = codec.fromOrdinal(codec.toOrdinal(c) - (entryLength * entryStep ^ entryKey));
                    entryLength++;
                }
                short separatorKey = (short) (ShiftSeed.get() ^ 0xffffd722);
                // This source holds one character, so the loop yields one code point.
                int[] separatorChars = new int["\t".length()];
                CharCursor separatorCursor = new CharCursor("\t");
                int separatorLength = 0;
                while (separatorCursor.hasNext()) {
                    int c = separatorCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    separatorChars[separatorLength] = codec.fromOrdinal(codec.toOrdinal(c) - (separatorKey + separatorKey + separatorLength));
                    separatorLength++;
                }
                Log.d(logTag, new String(entryChars, 0, entryLength) + entry + new String(separatorChars, 0, separatorLength) + String.valueOf(appClass.hidden));

                short listKey = (short) (ShiftSeed.get() ^ 0xffffc0d2);
                short listStep = (short) (ShiftSeed.get() ^ 0xffff99d7);
                int[] listChars = new int["".length()];
                CharCursor listCursor = new CharCursor("");
                int listLength = 0;
                while (listCursor.hasNext()) {
                    int c = listCursor.next();
                    CharCodec codec = CharCodec.of(c);
                    int ordinal = codec.toOrdinal(c);
                    short[] keys = KeyTable.VALUES;
                    listChars[listLength] = codec.fromOrdinal((keys[listLength % keys.length] ^ listKey + listKey + listLength * listStep) + ordinal);
                    listLength++;
                }
                Log.d(logTag, new String(listChars, 0, listLength) + appEntries);
            }
        }
    }


    /**
     * Checked only when some entry is locked; no locked entry, or no entries at all, gives false.
     */
    private boolean isWatching() {
        // true as soon as one entry is not hidden
        boolean tempWatch = false;
        if (hasLockedActivity()) {
            for (ActivityState tmpPE : appEntries) {
                tempWatch = !tmpPE.hidden;
                Log.d(TAG, TextCodec.decode("",
                        (short) (MaskSeed.seed() ^ 0xffffcb7c), (short) (MaskSeed.seed() ^ 0xffffc160)) + tempWatch);
                if (tempWatch) break;
            }
        }
        return tempWatch;
    } // isWatching()

    /**
     * Only when the target package is listed; the result is then the negation of statusDone.
     */
    private boolean isWatching2() {
        boolean watching = false;
        if (isTargetPackageChanged()) {
            watching = !statusDone;
            String tag = this.TAG;
            short key = (short) (KeySeed.seed() ^ 0xffffc8db);
            short salt = (short) (KeySeed.seed() ^ 0xffffc2b0);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + salt);
                count++;
            }
            Log.d(tag, new String(codes, 0, count) + watching);
        }
        return watching;
    } // isWatching2


    /**
     * Waits one second, then disables every listed app when settings.startOnBoot is set;
     * enableAllApps may block this thread until the request completes.
     */
    private void checkApps() {
        Log.d(TAG, StringMask.unmask("",
                (short) (ShiftSeed.seed() ^ 0x11a0), (short) (ShiftSeed.seed() ^ 0x2167)));
        sleep(1000L);
        if (config.settings.startOnBoot) {
            enableAllApps(false);
            Log.d(TAG, StringCodec.decode("",
                    (short) (KeySeed.seed() ^ 0xffff9b35), (short) (KeySeed.seed() ^ 0xffffb836)));
        }
    }

    /**
     * Waits half a second, then disables the current app when settings.startOnLogin is set; this
     * can block like checkApps.
     */
    private void checkApps2() {
        String tag = this.TAG;
        short key = (short) (CodeSeed.seed() ^ 0xffffa752);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[count] = codec.fromValue((key ^ count) + codec.toValue(codePoint));
            count++;
        }
        Log.d(tag, new String(codes, 0, count));
        sleep(500L);
        if (config.settings.startOnLogin) {
            setCurrentAppEnabled(false);
            Log.d(TAG, TextMask.unmask("", (short) (ShiftSeed.seed() ^ 0x4764)));
        }
    }

    /**
     * Dispatches broadcasts by action. A refresh action starts a RefreshTask; three actions reload
     * the icons at once; one sets the pending reload that onResume handles; a background action
     * clears active2 and sets initialized; a foreground action logs and sets active2. Any other
     * action ends with nothing done.
     */
    public class EHSBroadcastReceiver extends BroadcastReceiver {
        /**
         * For these registrations without a handler onReceive runs on the main thread, so
         * loadIcons here rebuilds the tiles on the UI thread.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(HomeScreenActivity.getLogTag(HomeScreenActivity.this),
                    StringCodec.reveal("",
                    (short) (ShiftSeed.seed() ^ 0x5557), (short) (ShiftSeed.seed() ^ 0x2245)));

            // refresh request: reload in the background
            String refreshAction = StringMask.strip("", (short) (TextSeed.seed() ^ 0xfffff107));
            try {
                if (refreshAction.equals(intent.getAction())) {
                    new RefreshTask(HomeScreenActivity.this, null)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    return;
                }
            } catch (Exception e) {
                String tag = HomeScreenActivity.getLogTag(HomeScreenActivity.this);
                short key = (short) (MaskSeed.seed() ^ 0xffffc1a1);
                short salt = (short) (MaskSeed.seed() ^ 0xffffec87);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    // Parsed as (table[i] ^ (2 * key + i * salt)) + value.
                    codes[count] = codec.fromValue((table[count % table.length] ^ key + key + count * salt) + value);
                    count++;
                }
                Log.d(tag, new String(codes, 0, count) + e.getMessage());
            }

            // Each group of actions has its own try, so a failure while testing one group still
            // lets the later groups run.
            try {
                // any of these actions reloads the icons
                if (StringMask.unmask("",
                        (short) (TextSeed.seed() ^ 0xffffbf0e), (short) (TextSeed.seed() ^ 0xffffe75a)).equals(intent.getAction())
                        || StringCodec.decode("",
                        (short) (ShiftSeed.seed() ^ 0x61da), (short) (ShiftSeed.seed() ^ 0x49c6)).equals(intent.getAction())
                        || TextCodec.unscramble("",
                        (short) (CharSeed.seed() ^ 0xffffa624)).equals(intent.getAction())) {
                    String tag = HomeScreenActivity.getLogTag(HomeScreenActivity.this);
                    short key = (short) (CharSeed.seed() ^ 0xffffc4ca);
                    short salt = (short) (CharSeed.seed() ^ 0xffffb9a4);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.fromValue((count * salt ^ key) + codec.toValue(codePoint));
                        count++;
                    }
                    String prefix = new String(codes, 0, count);
                    Log.d(tag, prefix + intent.getAction()
                            + StringShifter.unshift("", (short) (MaskSeed.seed() ^ 0xffffab1f)));

                    String doneTag = HomeScreenActivity.getLogTag(HomeScreenActivity.this);
                    short doneKey = (short) (CharSeed.seed() ^ 0xffffb924);
                    int[] doneCodes = new int["".length()];
                    CodePointCursor doneCursor = new CodePointCursor("");
                    int doneCount = 0;
                    while (doneCursor.hasNext()) {
                        int codePoint = doneCursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        doneCodes[doneCount] = codec.fromValue(codec.toValue(codePoint) - (doneKey ^ doneCount));
                        doneCount++;
                    }
                    Log.d(doneTag, new String(doneCodes, 0, doneCount));
                    HomeScreenActivity.this.loadIcons();
                    return;
                }
                if (TextMask.unmask("", (short) (ShiftSeed.seed() ^ 0x70b0)).equals(intent.getAction())) {
                    String tag = HomeScreenActivity.getLogTag(HomeScreenActivity.this);
                    short key = (short) (ByteSeed.seed() ^ 0x65bc);
                    short salt = (short) (ByteSeed.seed() ^ 0x3a4b);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) + salt);
                        count++;
                    }
                    Log.d(tag, new String(codes, 0, count));
                    // The icons are not reloaded here; the flag makes the next onResume do it.
                    HomeScreenActivity.kioskModeActive(true);
                    return;
                }
            } catch (Exception e) {
                String tag = HomeScreenActivity.getLogTag(HomeScreenActivity.this);
                short key = (short) (CharSeed.seed() ^ 0xffffd1da);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + count));
                    count++;
                }
                Log.d(tag, new String(codes, 0, count) + e.getMessage());
            }

            short actionKey = (short) (SaltSeed.seed() ^ 0x2587);
            int[] actionCodes = new int["".length()];
            CodePointCursor actionCursor = new CodePointCursor("");
            int actionCount = 0;
            while (actionCursor.hasNext()) {
                int codePoint = actionCursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                actionCodes[actionCount] = codec.fromValue(codec.toValue(codePoint) - (actionKey + actionCount));
                actionCount++;
            }
            String backgroundAction = new String(actionCodes, 0, actionCount);
            try {
                if (backgroundAction.equals(intent.getAction())) {
                    String tag = HomeScreenActivity.getLogTag(HomeScreenActivity.this);
                    short key = (short) (MaskSeed.seed() ^ 0xfffffa97);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
                        count++;
                    }
                    Log.d(tag, new String(codes, 0, count));
                    // initialized true makes the next non-primary onResume run doOnResumeWork
                    // once.
                    EhsApplication.active2 = false;
                    EhsApplication.initialized = true;
                    return;
                }

                short foregroundKey = (short) (SaltSeed.seed() ^ 0x6f3d);
                int[] foregroundCodes = new int["".length()];
                CodePointCursor foregroundCursor = new CodePointCursor("");
                int foregroundCount = 0;
                while (foregroundCursor.hasNext()) {
                    int codePoint = foregroundCursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    foregroundCodes[foregroundCount] = codec.fromValue(value - (table[foregroundCount % table.length] ^ foregroundKey + foregroundCount));
                    foregroundCount++;
                }
                String foregroundAction = new String(foregroundCodes, 0, foregroundCount);
                // Any other action ends here.
                if (!foregroundAction.equals(intent.getAction())) {
                    return;
                }

                String tag = HomeScreenActivity.getLogTag(HomeScreenActivity.this);
                short key = (short) (MaskSeed.seed() ^ 0xffffbace);
                short salt = (short) (MaskSeed.seed() ^ 0xffff9afa);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[count] = codec.fromValue(codec.toValue(codePoint) - (key + count) - salt);
                    count++;
                }
                Log.d(tag, new String(codes, 0, count));
                String message = HomeScreenActivity.this.getString(R.string.ehs_user_switch_to_foreground) + HomeScreenActivity.this.appManager.currentUser;
                HomeScreenActivity.this.appManager.logMessage(message);
                EhsApplication.active2 = true;
            } catch (Exception e) {
                String tag = HomeScreenActivity.getLogTag(HomeScreenActivity.this);
                short key = (short) (MaskSeed.seed() ^ 0xffffa690);
                short salt = (short) (MaskSeed.seed() ^ 0xfffff35d);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[count] = codec.fromValue(key + count + codec.toValue(codePoint) + salt);
                    count++;
                }
                Log.d(tag, new String(codes, 0, count) + e.getMessage());
            }
        }
    }

	/** The running home screen, for receivers that act on it. */
	public static HomeScreenActivity instance;

	/**
	 * getLogTag, getTag and accessLogTag all return the same logTag.
	 */
	public static String getLogTag(HomeScreenActivity activity) {
		return activity.logTag;
	}

	public static String getTag(HomeScreenActivity activity) {
		return activity.logTag;
	}

	public static String accessLogTag(HomeScreenActivity activity) {
		return activity.logTag;
	}

	public static boolean readOptionA(HomeScreenActivity activity) {
		return activity.isWatching();
	}

	public static void refreshOptions(HomeScreenActivity activity) {
		activity.checkApps();
	}

	public static boolean readOptionB(HomeScreenActivity activity) {
		return activity.isWatching2();
	}

	public static void refreshStatus(HomeScreenActivity activity) {
		activity.checkApps2();
	}

	public static boolean hasOptionC(HomeScreenActivity activity) {
		return activity.isTargetPackageChanged();
	}

	public static boolean hasOptionD(HomeScreenActivity activity) {
		return activity.hasLockedActivity();
	}

	public static boolean checkOptionC(HomeScreenActivity activity) {
		return activity.isTargetApplicationEnabled();
	}

	public static boolean checkOptionD(HomeScreenActivity activity) {
		return activity.hasEnabledApplication();
	}

	public static void handleStartup(HomeScreenActivity activity) {
		activity.runStartupSequence();
	}

	public static String getDefaultLinkApp(HomeScreenActivity activity) {
		return activity.findLauncherPackage();
	}

	/**
	 * The handled flag is stored inverted, so handled true clears alertActive; setWarningHandled
	 * does the same for warningActive.
	 */
	public static void setAlertHandled(HomeScreenActivity activity, boolean handled) {
		activity.statusMonitor.state.alertActive = !handled;
	}

	public static void setWarningHandled(HomeScreenActivity activity, boolean handled) {
		activity.statusMonitor.state.warningActive = !handled;
	}

	public static boolean isMonitoring(HomeScreenActivity activity) {
		return activity.isDeviceLocked();
	}

	// Leaves admin mode when the inactivity timeout fires.
	public static void clearState(HomeScreenActivity activity) {
		activity.appManager.setAdminMode(false);
	}

	// Rebuilds the list of configured apps and the locked ones among them.
	private void initializeApps() {
		// refreshShortcuts runs first because collectLockedApplications reads the locked flags it
		// sets.
		refreshShortcuts();
		collectLockedApplications();
	}

	// Starts the enabled background tasks and the thread that applies the stored app states.
	private void startLauncherTasks() {
		// Each call creates and starts a new loader thread; onDestroy joins only the one stored
		// last.
		startTasks();
		loaderThread = new Thread(inactivityRunnable);
		loaderThread.start();
	}

	// Stops the inactivity timer and the background thread.
	private void releaseResources() {
		// quitSafely lets messages already due on the background looper finish, such as a queued
		// postResult task, and drops delayed ones; the thread reference is then cleared.
		stopInactivityTimer();
		if (backgroundThread != null) {
			backgroundThread.quitSafely();
			backgroundThread = null;
		}
	}
}
