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
import support.KeySource;
import app.support.LoadAppsTask;
import app.support.MersenneTwister;
import app.support.QueueDrainTask;
import app.support.RefreshHomeTask;
import support.SeedSource;
import app.support.ShiftRegisterRandom;
import app.support.StartupMonitorTask;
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

public class HomeScreenActivity extends Activity implements Observer {
	public static boolean EHS_END;
	public static boolean GMS_IMAGE;
	public static int gridSpacingPx;
	public static int ICON_SIZE_DEFAULT_DP;
	public static int ICON_SIZE_LARGE_DP;
	public static int ICON_SIZE_MEDIUM_DP;
	public static int ICON_SIZE_SMALL_DP;
	public static int ICON_SIZE_XL_DP;
	public static int ICON_SIZE_XXL_DP;
	public static float scaleFactor;
	public static boolean appInForeground;
	public static int defaultLayoutMode;
	public static int checkCount;
	public static int SYSTEM_MAX_BITMAP_SIZE;
	public static int jpegQuality;
	public static boolean locked;
	public static int highDensityMode;
	public static float densityScale;
	public static int badgeLimit;
	public static int highDensityScale;
	public static float titleTextSize;
	public static int defaultGridColumns;
	public static KeyedAppStatesReporter appStatesReporter;
	public static boolean iconsReloadPending;
	public static int pendingCount;
	public static boolean enabled;
	public static float maxScale;
	public static int limitCount;
	public static String defaultLabel;
	public static String defaultValue;
	public EHSBroadcastReceiver ehsBroadcastReceiver;
	public EhsApplication appManager;
	public ShortcutInfo pinnedShortcut;
	public Toolbar toolbar;
	public AppLister config;
	public LauncherApps launcherApps;
	public ModifyKioskModeReceiver kioskModeReceiver;
	public NestedScrollView scrollView;
	public int currentPage;
	@SuppressLint("UseSparseArrays")
	public HashMap<Integer, String> iconLabels = new HashMap<>();
	public HashMap<Integer, String> appDescriptions = new HashMap<>();
	public int gridColumns = 4;
	public int gridRows = 2;
	public int iconSize2 = 96;
	public int textSize = 12;
	public int buttonWidth = 116;
	public int iconSize = 0;
	public boolean bound = false;
	public AlertDialog dialog = null;
	public DisplayMetrics displayMetrics = null;
	public String configKey = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x5157),
			(short) (MersenneTwister.nextInt() ^ 0xfec));
	public String homeTitle;
	public String configValue;
	public int layoutMode;
	public int maxAttempts;
	public int paddingTop;
	public boolean adminMode;
	public ArrayList<Integer> adminAddedIds;
	public ArrayList<Integer> addedIds;
	public ArrayList<Integer> hiddenIds;
	public boolean receiverRegistered;
	public boolean ready;
	public String iconSizeKey;
	public LoadAppsTask appRegistry;
	public List<ActivityState> appEntries;
	public boolean dismissed;
	public Thread workerThread;
	public Thread loaderThread;
	public String statusText;
	public boolean first_init;
	public boolean paused;
	public boolean registered;
	public boolean cancelled;
	public QueueDrainTask deviceInfo;
	public ItemProcessingTask appListTask;
	public ConnectTask dataStore;
	public WarmupTask controller;
	public AlertDialog dialog2;
	public List<ApplicationInfo> installedApps;
	public ApplicationInfo appInfo;
	public String gmsPackage;
	public String label;
	public String currentLabel;
	public TitleBarIconManager deviceState;
	public final Object lock;
	public AppRestrictionsReceiver restrictionsReceiver;
	public HandlerThread backgroundThread;
	public Handler backgroundHandler;
	public ConditionVariable readyCondition;
	public Runnable refreshTask;
	public Handler handler;
	public Runnable inactivityRunnable2;
	public BroadcastReceiver externalStorageReceiver;
	public int addedCount;
	public Runnable inactivityRunnable;

	static {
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
		int[] codePoints = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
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
			short[] table = ConstantTable.values;
			valueCodePoints[valueCount] = charHandler.fromValue(value - (table[valueCount % table.length] ^ key + valueCount));
			valueCount++;
		}
		HomeScreenActivity.defaultValue = new String(valueCodePoints, 0, valueCount);
	}

	public static String getIconSizeKey(HomeScreenActivity activity) {
		return activity.iconSizeKey;
	}

	public static void callShowHomeScreen(HomeScreenActivity activity) {
		activity.showHomeScreen();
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
		return activity.getColumnCount();
	}

	public static void callRegisterReceivers(HomeScreenActivity activity) {
		activity.registerReceivers();
	}

	public static boolean callIsLauncherDefault(HomeScreenActivity activity) {
		return activity.isLauncherDefault();
	}

	public static boolean callIsAdminMode(HomeScreenActivity activity) {
		return activity.isAdminMode();
	}

	public static void callStopServices(HomeScreenActivity activity) {
		activity.stopServices();
	}

	public static boolean callIsKioskMode(HomeScreenActivity activity) {
		return activity.isKioskMode();
	}

	public static void callStartServices(HomeScreenActivity activity) {
		activity.startServices();
	}

	public static boolean callIsUserMode(HomeScreenActivity activity) {
		return activity.isUserMode();
	}

	public static void callUpdateSetting(HomeScreenActivity activity, boolean value) {
		activity.updateSetting(value);
	}

	public static void callApplySetting(HomeScreenActivity activity, boolean value) {
		activity.applySetting(value);
	}

	public static int callGetRowCount(HomeScreenActivity activity) {
		return activity.getRowCount();
	}

	public static boolean getIsLoading() {
		return iconsReloadPending;
	}

	public static String setIconSizeKey(HomeScreenActivity activity, String iconSizeKey) {
		activity.iconSizeKey = iconSizeKey;
		return iconSizeKey;
	}

	public static void callReloadHomeScreen(HomeScreenActivity activity) {
		activity.reloadHomeScreen();
	}

	public static boolean kioskModeActive(boolean value) {
		HomeScreenActivity.iconsReloadPending = value;
		return value;
	}

	public static String callGetConfigPath(HomeScreenActivity activity) {
		return activity.getConfigPath();
	}

	public static boolean setDismissed(HomeScreenActivity activity, boolean value) {
		activity.dismissed = value;
		return value;
	}

	public static void callLoadApplications(HomeScreenActivity activity) {
		activity.loadApplications();
	}

	public static boolean callIsDebugMode(HomeScreenActivity activity) {
		return activity.isDebugMode();
	}

	public static boolean callHasPermissions(HomeScreenActivity activity) {
		return activity.hasPermissions();
	}

	public static boolean setLocked(boolean value) {
		locked = value;
		return value;
	}

	public static boolean callMatchesComponent(HomeScreenActivity activity, String first, String second) {
		return activity.matchesComponent(first, second);
	}

	public static boolean callIsConfigured(HomeScreenActivity activity) {
		return activity.isConfigured();
	}

	public static void callUpdateToolbar(HomeScreenActivity activity) {
		activity.updateToolbar();
	}

	public static boolean callIsPackageAllowed(HomeScreenActivity activity, String packageName) {
		return activity.isPackageAllowed(packageName);
	}

	public static int callScaleDimension(HomeScreenActivity activity, int value) {
		return activity.scaleDimension(value);
	}

	public static boolean setAppInForeground(boolean value) {
		appInForeground = value;
		return value;
	}

	public HomeScreenActivity() {
		// Decode the home title.
		short key = (short) (KeySource.nextKey() ^ 0xffffef36);
		int[] codePoints = new int["".length()];
		StringCursor cursor = new StringCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharacterHandler charHandler = CharacterHandler.forCodePoint(codePoint);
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
		gmsPackage = ZipCrcChecker.decodeSubShift("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffdd5c),
				(short) (ShiftRegisterRandom.computeSeed() ^ 0xffff82bf));
		label = ZipCrcChecker.decodeXorMix("", (short) (MersenneTwister.nextInt() ^ 0x45d7),
				(short) (MersenneTwister.nextInt() ^ 0x35bf));
		currentLabel = IntegrityChecker.decodeText("", (short) (MersenneTwister.nextInt() ^ 0x31e3));
		deviceState = null;
		lock = new Object();
		restrictionsReceiver = new AppRestrictionsReceiver();
		backgroundThread = null;
		backgroundHandler = null;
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
}
