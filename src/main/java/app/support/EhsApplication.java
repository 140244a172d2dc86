package app.support;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemProperties;
import android.os.UserManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.symbol.enterprisehomescreen.DummyMxWaitingActivity;
import com.symbol.enterprisehomescreen.R;
import com.symbol.mxmf.IMxFrameworkService;

import java.io.File;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import support.Orientation;

/**
 * The launcher's application: state shared by all screens (admin session, login attempts, settings pushed
 * from the configuration document), the watcher of the configuration file, the binding of the framework
 * service and the helpers the screens call on it.
 */
public class EhsApplication extends Application
{
    // Texts below are hidden texts of the product; their stand-in value is the empty text.

    // suffix added to every log tag: the user this process runs for
    public static String adbStatusKey = "";
    // extras and secure settings of the battery intent
    public static String EXTRA_BATTERY_TYPE = "";
    public static String EXTRA_HEALTH_PERCENTAGE = "";
    public static String EXTRA_CHARGE_CYCLES = "";
    public static String EXTRA_CYCLE_COUNT = "";
    public static String SETTING_CHARGE_CYCLES = "";
    public static String betweenMarkersText = "";
    public static String adbEnableKey = "";
    // battery types of the battery intent
    public static final int TYPE_CHARGE_CYCLE = 0;
    public static final int TYPE_HEALTH_PERCENTAGE = 1;
    // device identifiers a title can show, and the markers around them
    public static String idSerialNumber = "";
    public static String idMacAddress = "";
    public static String idHostName = "";
    public static String idBtAddress = "";
    public static String idBtName = "";
    public static String idImei = "";
    public static String identifierPrefix = "";
    public static String identifierSuffix = "";
    // prefix of the internal data setting holding the lock state
    public static String lockKey = "";
    // element and attribute names of the configuration document
    public static String appTag = "application";
    public static String shortcutTag = "shortcut";
    public static String nameAttribute = "name";
    public static String packageAttribute = "package";
    public static String activityAttribute = "activity";
    // texts of the enable/disable request
    public static String fullPrefix = "";
    public static String basePrefix = "";

    // attempts allowed once a lockout has run out
    public static final Integer configPathCode = 1;

    public static String appVersion = "";
    public static boolean debugBuild = false;
    public static boolean adminActive;
    public static boolean locked;
    public static boolean logEnabled;
    public static boolean settingsApplied;
    public static boolean isRebooting;
    public static boolean active2 = true;
    public static boolean blockEnabled;
    public static boolean bootCompletedLogged;
    public static boolean initialized;
    public static boolean startupDone;
    // lockout timer running / run out / counting attempts
    public static boolean flagActive;
    public static boolean dirty;
    public static boolean flagC;

    public static EhsApplication instance;
    public static String logTag = EhsApplication.class.getSimpleName();

    public String currentUser = "";
    public String packageName = "";
    public List<String> entries = new ArrayList<String>();
    public int elapsed;
    public String lastHash;
    public String targetPackage = "";
    public Date lastCheck;

    public SettingsStore settingsStore;
    public FileLogger fileLogger;
    public ConfigFileObserver fileWatcher;
    public IMxFrameworkService frameworkService;
    public MxServiceConnection serviceConnection;
    public Handler scheduler;
    public ProgressTimer timer;
    public PowerManager.WakeLock wakeLock;
    public Activity currentActivity;

    public boolean adminMode;
    public boolean fullScreen;
    public boolean kioskMode;
    public boolean menuVisible = true;
    public boolean sessionReset;
    public Orientation orientation;
    public String wallpaperPath = "";
    public String passwordToken = "";
    public int counter;
    public int limit;
    public int minLimit;
    public int maxLimit = Integer.MAX_VALUE;
    public int timeout;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        packageName = getPackageName();
        scheduler = new Handler(Looper.getMainLooper());
        loadStatusKey();
        fileLogger = new FileLogger(this);
        settingsStore = new SettingsStore(this, this);
        settingsStore.createInternalFolder();
        serviceConnection = new MxServiceConnection(this);
        try
        {
            active2 = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    || ((UserManager) getSystemService(Context.USER_SERVICE)).isUserForeground();
        }
        catch (Exception e)
        {
            Log.d(getLogTag(), e.toString());
        }
    }

    public static EhsApplication getInstance()
    {
        return instance;
    }

    public static String getLogTag()
    {
        return logTag + adbStatusKey;
    }

    /**
     * Sets the log tag suffix to the user this process runs for.
     */
    public static void loadStatusKey()
    {
        adbStatusKey = String.valueOf(Process.myUserHandle().hashCode()); // the user id
    }

    /**
     * Writes a message to the log and to the log file.
     */
    public void logMessage(String message)
    {
        Log.d(getLogTag(), message);
        fileLogger.writeLog(1, message);
    }

    public void postToast(final String message)
    {
        scheduler.post(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    public void showMessage(String message)
    {
        postToast(message);
        logMessage(message);
    }

    // ---- admin session and login attempts ----

    public boolean getStopping()
    {
        return adminMode;
    }

    public void setAdminMode(boolean adminMode)
    {
        this.adminMode = adminMode;
    }

    /**
     * A new home screen starts out of admin mode.
     */
    public void resetState()
    {
        adminMode = false;
    }

    /**
     * The token of the admin password.
     */
    public String getPassword()
    {
        return passwordToken;
    }

    public void setStatusMessage(String passwordToken)
    {
        this.passwordToken = passwordToken;
    }

    public Integer getCounter()
    {
        return counter;
    }

    public void setCounter(String counter)
    {
        this.counter = parseInt(counter, 0);
    }

    public void incrementCounter()
    {
        counter++;
    }

    public void resetCounter()
    {
        counter = 0;
    }

    public Integer getLimit()
    {
        return limit;
    }

    public void setLimit(String limit)
    {
        this.limit = parseInt(limit, 0);
    }

    public void setMinLimit(int minLimit)
    {
        this.minLimit = minLimit;
    }

    public void setMaxLimit(int maxLimit)
    {
        this.maxLimit = maxLimit;
    }

    public boolean isLimitReached()
    {
        return counter >= limit;
    }

    /**
     * True when the configured attempt limit is out of its allowed range.
     */
    public boolean isUnlimited()
    {
        return limit < minLimit || limit > maxLimit;
    }

    /**
     * Starts the lockout count down of the given minutes.
     */
    public void startTimer(int minutes)
    {
        cancelTimer();
        elapsed = 0;
        dirty = false;
        timer = new ProgressTimer(this, minutes * 60000L, 60000L);
        timer.start();
    }

    public void cancelTimer()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        elapsed = 0;
    }

    public int getRemainingMinutes(int minutes)
    {
        return Math.max(minutes - elapsed, 1);
    }

    // inactivity timeout of the admin screens, in minutes
    public int getTimeout()
    {
        return timeout;
    }

    public long getTimeoutMillis()
    {
        return timeout * 60000L;
    }

    public void setTimeout(int timeout)
    {
        this.timeout = timeout;
    }

    // ---- settings pushed from the configuration ----

    public boolean isEnabled()
    {
        return fullScreen;
    }

    public void setEnabled(boolean fullScreen)
    {
        this.fullScreen = fullScreen;
    }

    public boolean getKioskMode()
    {
        return kioskMode;
    }

    public void setKioskMode(boolean kioskMode)
    {
        this.kioskMode = kioskMode;
    }

    public boolean getMenuVisible()
    {
        return menuVisible;
    }

    public void setMenuVisible(boolean menuVisible)
    {
        this.menuVisible = menuVisible;
    }

    public void setCurrentActivity(Activity activity)
    {
        currentActivity = activity;
    }

    /**
     * Keeps the device awake, or lets it sleep again.
     */
    public void setLockMode(boolean keepAwake)
    {
        scheduler.post(new ApplyRunnable(this, keepAwake));
    }

    public static void applyWakeLock(EhsApplication app, boolean keepAwake)
    {
        if (app.wakeLock == null)
        {
            app.wakeLock = ((PowerManager) app.getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getLogTag());
        }
        if (keepAwake && !app.wakeLock.isHeld())
        {
            app.wakeLock.acquire();
        }
        else if (!keepAwake && app.wakeLock.isHeld())
        {
            app.wakeLock.release();
        }
    }

    public static void validateMode(EhsApplication app, boolean mode)
    {
        app.setKioskMode(mode);
    }

    public static void applyLock(EhsApplication app, boolean mode)
    {
        app.setKioskMode(mode);
    }

    /**
     * Asks the user to let the launcher draw over other apps when it may not yet.
     */
    public void requestOverlayPermission()
    {
        scheduler.post(new FallbackRunnable(this));
    }

    public static void checkPermissions(EhsApplication app)
    {
        if (!Settings.canDrawOverlays(app))
        {
            startMonitor(app);
        }
    }

    public static void startMonitor(EhsApplication app)
    {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", app.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    // ---- internal data file ----

    public void putSetting(String fileName, String setting)
    {
        settingsStore.updateSetting(fileName, setting);
    }

    public boolean getSettingBoolean(String fileName, String key, boolean defaultValue)
    {
        return settingsStore.getBooleanSetting(fileName, key, defaultValue);
    }

    public String getSettingString(String fileName, String key)
    {
        return settingsStore.getSetting(fileName, key);
    }

    public boolean isStoreReady()
    {
        return settingsStore.isInternalFolderPresent();
    }

    /**
     * Writes the lock state to the internal data file.
     */
    public void saveStatus(boolean locked)
    {
        putSetting(lockKey, lockKey + Boolean.toString(locked));
    }

    /**
     * The lock state saved in the internal data file.
     */
    public boolean readFlag()
    {
        return getSettingBoolean(lockKey, lockKey, false);
    }

    // ---- configuration file and its watcher ----

    /**
     * The folder of the configuration file.
     */
    public String getLabel()
    {
        return getFilesDir().getPath();
    }

    public static final String CONFIG_FILE = "config.xml";

    /**
     * The path of the configuration file.
     */
    public String describeState()
    {
        return new File(getFilesDir(), CONFIG_FILE).getPath();
    }

    public boolean hasMarkerFile()
    {
        return new File(describeState()).exists();
    }

    /**
     * True once when the configuration file changed since it was last read.
     */
    public boolean checkFileChanged()
    {
        String hash = XmlUtils.fileDigest(describeState());
        if (hash == null || hash.equals(lastHash))
        {
            return false;
        }
        lastHash = hash;
        lastCheck = new Date(new File(describeState()).lastModified());
        return true;
    }

    public static void resetSession(EhsApplication app)
    {
        app.lastHash = null;
        app.lastCheck = null;
        app.sessionReset = true;
    }

    public boolean isInitialized()
    {
        return sessionReset;
    }

    public void resetInitialized()
    {
        sessionReset = false;
    }

    public boolean hasPendingAction()
    {
        return sessionReset;
    }

    public void setPendingAction(boolean pending)
    {
        sessionReset = pending;
    }

    /**
     * Adds an app entry to the configuration document.
     */
    public void addChildElement(String name, String packageName, String activity, String tag)
    {
        try
        {
            File file = new File(describeState());
            Document document = XmlUtils.parseXml(file);
            Element element = document.createElement(tag);
            element.setAttribute(nameAttribute, name);
            element.setAttribute(packageAttribute, packageName);
            if (activity != null)
            {
                element.setAttribute(activityAttribute, activity);
            }
            Node firstEntry = document.getElementsByTagName(appTag).item(0);
            (firstEntry != null ? firstEntry.getParentNode() : document.getDocumentElement()).appendChild(element);
            AppLister.writeDocument(document, file);
        }
        catch (Exception e)
        {
            logMessage(e.toString());
        }
    }

    /**
     * Adds a pinned shortcut to the configuration document.
     */
    public void appendElement(String label, String packageName)
    {
        addChildElement(label, packageName, null, shortcutTag);
    }

    /**
     * Removes the app entries naming the package (and activity) from the configuration document.
     */
    public void removeConfigEntry(String name, String packageName, String activity)
    {
        try
        {
            File file = new File(describeState());
            Document document = XmlUtils.parseXml(file);
            NodeList nodes = document.getElementsByTagName(appTag);
            for (int i = nodes.getLength() - 1; i >= 0; i--)
            {
                Element element = (Element) nodes.item(i);
                if (element.getAttribute(packageAttribute).equalsIgnoreCase(packageName)
                        && (activity == null || element.getAttribute(activityAttribute).equalsIgnoreCase(activity)))
                {
                    element.getParentNode().removeChild(element);
                }
            }
            AppLister.writeDocument(document, file);
        }
        catch (Exception e)
        {
            logMessage(e.toString());
        }
    }

    public ConfigFileObserver getFileWatcher()
    {
        return fileWatcher;
    }

    public static ConfigFileObserver peekFileWatcher(EhsApplication app)
    {
        return app.fileWatcher;
    }

    public void createFileWatcher()
    {
        fileWatcher = new ConfigFileObserver(this, describeState(), FileObserver.ATTRIB | FileObserver.CLOSE_WRITE);
    }

    public void startObserving()
    {
        if (fileWatcher == null)
        {
            createFileWatcher();
        }
        fileWatcher.startWatching();
    }

    // ---- framework service ----

    public static void bindFrameworkService(EhsApplication app, IMxFrameworkService service)
    {
        app.frameworkService = service;
    }

    public static IMxFrameworkService getFrameworkService(EhsApplication app)
    {
        return app.frameworkService;
    }

    public boolean isServiceBound()
    {
        return frameworkService != null;
    }

    /**
     * Binds the framework service unless it is bound.
     */
    public static boolean isEnabled(EhsApplication app)
    {
        if (app.isServiceBound())
        {
            return true;
        }
        return isServiceReady(app);
    }

    public static boolean isServiceReady(EhsApplication app)
    {
        try
        {
            Intent intent = new Intent(IMxFrameworkService.class.getName())
                    .setPackage(IMxFrameworkService.class.getPackage().getName());
            return app.bindService(intent, app.serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }
        catch (Exception e)
        {
            Log.d(getLogTag(), e.toString());
            return false;
        }
    }

    public void setMxBound(boolean bind)
    {
        if (bind)
        {
            scheduler.post(new RunnableTask(this));
        }
    }

    /**
     * Waits up to 30 seconds for the framework service.
     */
    public boolean waitForMxmfService()
    {
        for (int i = 0; i < 300 && !isServiceBound(); i++)
        {
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return isServiceBound();
    }

    /**
     * Waits in the background for the framework service, then watches the configuration file.
     */
    public void runBackgroundCheck()
    {
        new ServiceStartTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static Handler peekScheduler(EhsApplication app)
    {
        return app.scheduler;
    }

    public void scheduleRefresh()
    {
        scheduler.post(new ConnectionResetTask(this));
    }

    public static boolean isDeveloperMode(EhsApplication app)
    {
        return Settings.Global.getInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /**
     * Binds the framework service again.
     */
    public static void resetConnection(EhsApplication app)
    {
        if (app.isServiceBound())
        {
            app.unbindService(app.serviceConnection);
            app.frameworkService = null;
        }
        isServiceReady(app);
    }

    /**
     * Marks the start-up done: the launcher tasks are not started again.
     */
    public void finishSetup()
    {
        startupDone = true;
    }

    public String processXml(String xml)
    {
        try
        {
            return frameworkService.processXML(xml);
        }
        catch (Exception e)
        {
            logMessage(e.toString());
            return "";
        }
    }

    /**
     * A value of the framework service, empty while it is not bound.
     */
    public String invokeStaticMethod(String key)
    {
        try
        {
            return isServiceBound() ? frameworkService.getValue(key) : "";
        }
        catch (Exception e)
        {
            Log.d(getLogTag(), e.toString());
            return "";
        }
    }

    // ---- system ----

    public long getLastUpdateTime()
    {
        try
        {
            return getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return 0;
        }
    }

    public boolean isPrimaryUser()
    {
        return ((UserManager) getSystemService(Context.USER_SERVICE)).isSystemUser();
    }

    /**
     * True once boot has completed: the system unlocks the user then.
     */
    public boolean queryEnabledViaReflection()
    {
        return ((UserManager) getSystemService(Context.USER_SERVICE)).isUserUnlocked();
    }

    /**
     * Reads a system property.
     */
    public String invokeStaticString(String key)
    {
        return SystemProperties.get(key);
    }

    /**
     * Turns USB debugging on or off.
     */
    public void applyAdbState(boolean enabled)
    {
        try
        {
            Settings.Global.putInt(getContentResolver(), Settings.Global.ADB_ENABLED, enabled ? 1 : 0);
        }
        catch (Exception e)
        {
            logMessage(e.toString());
        }
    }

    public void rebootDevice()
    {
        ((PowerManager) getSystemService(Context.POWER_SERVICE)).reboot(null);
    }

    /**
     * Shows the screen that waits for the framework service.
     */
    public void launchWaitingActivity()
    {
        Intent intent = new Intent(this, DummyMxWaitingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public String getWifiMacAddress()
    {
        try
        {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
            {
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0 || networkInterface.isLoopback())
                {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address)
                {
                    builder.append(builder.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                return builder.toString();
            }
        }
        catch (Exception e)
        {
            Log.d(getLogTag(), e.toString());
        }
        return ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    }

    public int getScreenWidth()
    {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight()
    {
        return getResources().getDisplayMetrics().heightPixels;
    }

    // ---- launching ----

    public void launchIntent(Context context, Intent intent)
    {
        try
        {
            context.startActivity(intent);
        }
        catch (Exception e)
        {
            logMessage(e.toString());
        }
    }

    /**
     * Starts the app of the item: package in url, activity in subtitle, extras, names of Intent flags in tags.
     */
    public void launchApp(ListItem item)
    {
        Intent intent;
        if (item.subtitle != null && item.subtitle.length() > 0)
        {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setClassName(item.url, item.subtitle);
        }
        else
        {
            intent = getPackageManager().getLaunchIntentForPackage(item.url);
            if (intent == null)
            {
                logMessage(item.url);
                return;
            }
        }
        intent.putExtras(item.extras);
        for (String tag : item.tags)
        {
            intent.addFlags(getLaunchFlag(tag));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        targetPackage = item.url;
        launchIntent(this, intent);
    }

    /**
     * The Intent flag of the given name, 0 for none.
     */
    public int getLaunchFlag(String name)
    {
        try
        {
            return Intent.class.getField(name).getInt(null);
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    // ---- package states ----

    public int queryAppState(String packageName, boolean log)
    {
        try
        {
            return getPackageManager().getApplicationEnabledSetting(packageName);
        }
        catch (Exception e)
        {
            if (log)
            {
                Log.d(getLogTag(), e.toString());
            }
            return -1;
        }
    }

    public int getOwnEnabledState()
    {
        return queryAppState(currentUser, false);
    }

    public void setAppEnabled(String packageName, boolean enabled)
    {
        getPackageManager().setApplicationEnabledSetting(packageName, enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, 0);
    }

    public boolean applyAppState(String packageName, boolean enabled, boolean log)
    {
        try
        {
            setAppEnabled(packageName, enabled);
            return true;
        }
        catch (Exception e)
        {
            logMessage(getString(R.string.ehs_app_enable_disable) + packageName + e.toString());
            return false;
        }
    }

    public boolean applyPackages(ArrayList<String> packages, boolean disable)
    {
        boolean done = true;
        for (String packageName : packages)
        {
            done &= applyAppState(packageName, !disable, false);
        }
        return done;
    }

    public void setEnabledAsync(String packageName, boolean enabled)
    {
        new Thread(new ToggleTask(this, packageName, enabled, new StatusHolder(enabled, packageName))).start();
    }

    public static void verifyPackage(EhsApplication app, String packageName, boolean enabled)
    {
        findEntry(app, packageName, enabled);
    }

    public static void findEntry(EhsApplication app, String packageName, boolean enabled)
    {
        try
        {
            app.getPackageManager().getApplicationInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return;
        }
        app.applyAppState(packageName, enabled, true);
    }

    /**
     * Keeps the installed packages of the list as the entries.
     */
    public void setAllowedPackages(ArrayList<String> packages)
    {
        scheduler.post(new DispatchRunnable(this, packages, true));
    }

    public static void filterPackages(EhsApplication app, ArrayList items, boolean log)
    {
        List<String> installed = new ArrayList<String>();
        for (Object item : items)
        {
            try
            {
                app.getPackageManager().getApplicationInfo(String.valueOf(item), 0);
                installed.add(String.valueOf(item));
            }
            catch (PackageManager.NameNotFoundException e)
            {
                if (log)
                {
                    Log.d(getLogTag(), String.valueOf(item));
                }
            }
        }
        app.entries = installed;
    }

    // ---- texts of the title ----

    public String escapeText(String text)
    {
        return TextUtils.htmlEncode(text);
    }

    public String unescapeText(String text)
    {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public String extractBeforeMarker(String text)
    {
        int start = text.indexOf(identifierPrefix);
        return start < 0 ? text : text.substring(0, start);
    }

    public String extractAfterMarker(String text)
    {
        int start = text.indexOf(identifierPrefix);
        int end = text.indexOf(identifierSuffix, start + identifierPrefix.length());
        return start < 0 || end < 0 ? "" : text.substring(end + identifierSuffix.length());
    }

    public String extractBetweenMarkers(String text)
    {
        int start = text.indexOf(identifierPrefix);
        int end = text.indexOf(identifierSuffix, start + identifierPrefix.length());
        return start < 0 || end < 0 ? "" : text.substring(start + identifierPrefix.length(), end);
    }

    public boolean isValidIdentifier(String id)
    {
        return id.equalsIgnoreCase(idSerialNumber) || id.equalsIgnoreCase(idMacAddress)
                || id.equalsIgnoreCase(idHostName) || id.equalsIgnoreCase(idBtAddress)
                || id.equalsIgnoreCase(idBtName) || id.equalsIgnoreCase(idImei);
    }

    /**
     * The title text with the device identifier between the markers put in place of its name.
     */
    public String decodeStringFromIdentifier(String text)
    {
        String id = extractBetweenMarkers(text);
        return unescapeText(extractBeforeMarker(text)) + readIdentifier(id) + unescapeText(extractAfterMarker(text));
    }

    private String readIdentifier(String id)
    {
        try
        {
            if (id.equalsIgnoreCase(idSerialNumber))
            {
                return Build.getSerial();
            }
            else if (id.equalsIgnoreCase(idMacAddress))
            {
                return getWifiMacAddress();
            }
            else if (id.equalsIgnoreCase(idHostName))
            {
                return Settings.Global.getString(getContentResolver(), Settings.Global.DEVICE_NAME);
            }
            else if (id.equalsIgnoreCase(idBtAddress))
            {
                return BluetoothAdapter.getDefaultAdapter().getAddress();
            }
            else if (id.equalsIgnoreCase(idBtName))
            {
                return BluetoothAdapter.getDefaultAdapter().getName();
            }
            else if (id.equalsIgnoreCase(idImei))
            {
                return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            }
        }
        catch (Exception e)
        {
            Log.d(getLogTag(), e.toString());
        }
        return "";
    }

    // ---- orientation ----

    public Orientation parseOrientation(String value)
    {
        String[] entries = getResources().getStringArray(R.array.ehs_pref_orientation_entries);
        for (Orientation candidate : Orientation.values())
        {
            if (entries[candidate.ordinal()].equalsIgnoreCase(value))
            {
                return candidate;
            }
        }
        return null;
    }

    public String formatOrientation(Orientation orientation)
    {
        return getResources().getStringArray(R.array.ehs_pref_orientation_entries)[orientation.ordinal()];
    }

    public void setOrientation(Orientation orientation)
    {
        this.orientation = orientation;
    }

    public void applyOrientation(Activity activity, Orientation orientation)
    {
        setOrientation(orientation);
        restoreOrientation(activity);
    }

    public void restoreOrientation(Activity activity)
    {
        if (orientation == Orientation.PORTRAIT)
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else if (orientation == Orientation.LANDSCAPE)
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    // ---- wallpaper and bars ----

    public void setWallpaperPath(String name)
    {
        wallpaperPath = name == null || name.length() == 0 ? "" : new File(getFilesDir(), new File(name).getName()).getPath();
    }

    public void loadWallpaper(Activity activity, int viewId)
    {
        ImageView view = (ImageView) activity.findViewById(viewId);
        Bitmap bitmap = wallpaperPath.length() == 0 ? null : BitmapFactory.decodeFile(wallpaperPath);
        if (view != null && bitmap != null)
        {
            view.setImageBitmap(bitmap);
        }
    }

    public void setActionBarIcon(ViewGroup actionBar, ImageView image, String iconPath)
    {
        Bitmap bitmap = iconPath == null || iconPath.length() == 0 ? null : BitmapFactory.decodeFile(iconPath);
        if (bitmap != null)
        {
            image.setImageBitmap(bitmap);
        }
    }

    public void setStatusBarTranslucent(Activity activity, boolean translucent)
    {
        if (translucent)
        {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        else
        {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static int parseInt(String value, int defaultValue)
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (Exception e)
        {
            return defaultValue;
        }
    }

    // ---- policies the home screen hands to the framework service ----

    public boolean flagEnabled;
    public boolean notifyEnabled;
    public boolean gateEnabled;
    public boolean monitorEnabled;
    public String cachedValue = "";
    public ArrayList<String> blockedPackages = new ArrayList<String>();

    public void setFlagEnabled(boolean flagEnabled)
    {
        this.flagEnabled = flagEnabled;
    }

    public void setCachedValue(String cachedValue)
    {
        this.cachedValue = cachedValue;
    }

    public void setNotifyEnabled(boolean notifyEnabled)
    {
        this.notifyEnabled = notifyEnabled;
    }

    public void setGateEnabled(boolean gateEnabled)
    {
        this.gateEnabled = gateEnabled;
    }

    public void setMonitorEnabled(boolean monitorEnabled)
    {
        this.monitorEnabled = monitorEnabled;
    }

    public void setBlockedPackages(ArrayList<String> packages)
    {
        blockedPackages = new ArrayList<String>(packages);
    }

    /**
     * Disables the installed packages that the configuration blocks.
     */
    public void syncPolicies()
    {
        for (String packageName : blockedPackages)
        {
            findEntry(this, packageName, false);
        }
    }

    /**
     * The request that enables or disables one package through the framework service.
     */
    public String formatKey(String packageName, boolean enable)
    {
        return "<app package=\"" + packageName + "\" enabled=\"" + enable + "\"/>";
    }

    public String buildUri(String packageName, boolean enable)
    {
        return Uri.fromParts("package", packageName, null).toString();
    }

    public String buildFullUri(String packageName, boolean enable)
    {
        return buildUri(packageName, enable);
    }

    /**
     * Writes the answer of the framework service to the log file.
     */
    public void routeMessage(String answer, String prefix)
    {
        logMessage(prefix + answer);
    }

    // a setting the framework service applies, posted while it is bound
    private void postSetting(final String name, final boolean value)
    {
        if (!isServiceBound())
        {
            return;
        }
        scheduler.post(new Runnable()
        {
            public void run()
            {
                routeMessage(processXml("<setting name=\"" + name + "\" value=\"" + value + "\"/>"), name);
            }
        });
    }

    public void postAction(boolean enabled)
    {
        postSetting("gate", enabled);
    }

    public void postAdbChange(boolean enabled)
    {
        postSetting("adb", enabled);
    }

    /**
     * The package states of the app list are read: the next load reads them anew.
     */
    public void finishLoading()
    {
        resetMxState();
    }

    public void resetMxState()
    {
        dirty = false;
    }

    public void applyPrimarySetting(String value)
    {
        setStatusMessage(value);
    }

    public void applySecondarySetting(String value)
    {
        setCounter(value);
    }
}
