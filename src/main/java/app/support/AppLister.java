package app.support;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import support.Orientation;

/**
 * The configuration document of the home screen: read from the configuration file in the app's files
 * directory, edited by the preference screens through {@link #attributeMap} and {@link #settings}, and
 * written back by {@link #saveDocument()}.
 */
public class AppLister
{
    public static final String TAG = AppLister.class.getSimpleName();

    // defaults of the item style (ItemStyleConfig)
    public static final int DEFAULT_TEXT_SIZE = 14;
    public static final int DEFAULT_GRAVITY = android.view.Gravity.CENTER;
    public static final int DEFAULT_PADDING_LEFT = 0;
    public static final int DEFAULT_PADDING_TOP = 0;
    public static final int DEFAULT_STYLE = 0;
    public static final int DEFAULT_ANIMATION_STYLE = 0;

    // default inactivity timeout in seconds (0 = never)
    public static final Integer defaultTimeout = 0;
    // default log file size
    public static final Integer retryCount = 100;
    // lowest value accepted by the number preference, and the value used below it
    public static final Integer minVersion = 1;
    public static final Integer defaultLimit = 1;
    // longest label shown in a header before it is cut
    public static final int headerLimit = 20;

    // set once a changed document has been saved in this process
    public static boolean configUpdated = false;

    public static Context appContext;

    /**
     * Values of the configuration, as typed fields.
     * The element of the document holding a field is named after the field.
     */
    public static class Settings extends ItemStyleConfig
    {
        public boolean active;
        public boolean adbChange;
        public boolean adbEnabled;
        public boolean anyAppDisabled;
        public boolean appListEnabled = true;
        public boolean bluetoothDisabled;
        public boolean bypassPinConfirmation;
        public boolean cameraDisabled;
        public boolean debugEnabled;
        public boolean deviceInfoEnabled;
        public boolean flagEnabled;
        public boolean gateEnabled;
        public boolean hideDns;
        public boolean hideGateway;
        public boolean hideIcon;
        public boolean hideLinkSpeed;
        public boolean hideMacAddress;
        public boolean hideSettingsMenu;
        public boolean hideSubnetMask;
        public boolean inCustom;
        public boolean itemListEnabled;
        public boolean keyFlag;
        public boolean kioskMode;
        public boolean lockEnabled;
        public boolean menuVisible = true;
        public boolean monitorEnabled;
        public boolean pinShortcutsEnabled;
        public boolean rebootOnInstall;
        public boolean recoveryEnabled;
        public boolean screenBlanking;
        public boolean screenBlankingEnabled;
        public boolean searchDisabled;
        public boolean secureEnabled;
        public boolean showApMacAddress;
        public boolean showBssid;
        public boolean showIcon;
        public boolean showIpAddress;
        public boolean showMacAddress;
        public boolean showScanResults;
        public boolean showSsid;
        public boolean startOnBoot;
        public boolean startOnLogin;
        public boolean statusBarEnabled;
        public boolean titleBarIconEnabled = true;
        public boolean toolbarEnabled = true;
        public boolean toolbarVisible = true;
        public boolean usbDisabled;
        public boolean userOptionsEnabled;
        public boolean wifiEnabled;

        public int backgroundColor = 0xff000000;
        public int blankingMessage;
        public int blankingTitle;
        public int borderColor = 0xff000000;
        public int buttonColor = 0xff000000;
        public int iconColor = 0xff000000;
        public int iconType;
        public int inactivityTimeout = defaultTimeout;
        public int limit;
        public int logFileSize = retryCount;
        public int maxLimit = Integer.MAX_VALUE;
        public int minLimit;
        public int port;
        public int recoveryTimeout = support.Defaults.DEFAULT_RECOVERY_TIMEOUT;
        public int reuseCustomIcon;
        public int screenBlankingMode = 1;
        public int screenBlankingTime;
        public int textColor = 0xffffffff;
        public int timeout;

        public String cachedValue = "";
        public String configPath = "";
        public String deviceModel = android.os.Build.MODEL;
        public String dynamicIdentifier = "";
        public String dynamicValue = "";
        public String extraValueA = "";
        public String extraValueB = "";
        public String iconPath = "";
        public String iconSize = "";
        public String sizeIndex = "";
        public String titleBarIconFile = "";
        public String titleIconFile = "";
        public String titleTemplate = "";
        public String titleText = "";
        public String wallpaper = "";
        public String wallpaperPath = "";

        public Orientation orientation;

        public Settings(AppLister owner)
        {
            super(owner);
        }

        public boolean isRebootOnInstallEnabled()
        {
            return rebootOnInstall;
        }
    }

    public final File file;
    public Document document;

    // element name -> text of the document; callers put changed values here before saveDocument()
    public final Map<String, String> attributeMap = new HashMap<String, String>();
    public final Settings settings;

    // packages the configuration disables / enables
    public ArrayList<String> disabledApps = new ArrayList<String>();
    public ArrayList<String> enabledApps = new ArrayList<String>();

    // applications, links and lists of the home screen
    public ListItem currentApp;
    public String currentName = "";
    public String currentText2 = "";
    public ArrayList<ItemInfo> addedGroups = new ArrayList<ItemInfo>();
    public ArrayList<ItemInfo> failedEntries = new ArrayList<ItemInfo>();
    public ArrayList<ClientInfo> shortcuts = new ArrayList<ClientInfo>();
    public ArrayList<String> allowedUrlsList = new ArrayList<String>();
    public ArrayList<String> blockedUrls = new ArrayList<String>();
    public ArrayList<String> exclusions = new ArrayList<String>();
    public ArrayList<String> excludedNames = new ArrayList<String>();
    // labels and descriptions of the extra entries of the options menu
    public ArrayList<String> excludedKeys = new ArrayList<String>();
    public ArrayList<String> descriptions = new ArrayList<String>();
    public String primaryToolsExtra = "";
    public String secondaryToolsExtra = "";
    // the applications the home screen shows in user mode, and those it starts after their delay (id, ms)
    public final ArrayList<ListItem> changedItems = new ArrayList<ListItem>();
    public final ArrayList<ListItem> items = new ArrayList<ListItem>();
    public final ArrayList<String> names = new ArrayList<String>();

    // admin mode waits up to this long (ms) for the launcher activities, checking at the interval
    public static final int LOAD_TIME = 5000;
    public static final int LOAD_INTERVAL = 500;

    public AppLister(Context context)
    {
        appContext = context.getApplicationContext();
        this.file = new File(((EhsApplication) appContext).describeState());
        this.settings = new Settings(this);
        this.loadDocument();
    }

    public static Context getAppContext()
    {
        return appContext;
    }

    /**
     * Inactivity timeout in seconds.
     */
    public Integer getIntervalSeconds()
    {
        return settings.inactivityTimeout;
    }

    /**
     * Inactivity timeout in milliseconds.
     */
    public Long getIntervalMillis()
    {
        return settings.inactivityTimeout * 1000L;
    }

    /**
     * True if the item's package is among the applications of the configuration.
     */
    public boolean containsApp(ListItem item)
    {
        for (String packageName : enabledApps)
        {
            if (packageName.equals(item.url) || isWildcardMatch(packageName, item.url))
                return true;
        }
        return false;
    }

    /**
     * True if the item is only listed through a wildcard entry of the configuration.
     */
    public boolean isWildcardApp(ListItem item)
    {
        if (enabledApps.contains(item.url))
            return false;
        for (String packageName : enabledApps)
        {
            if (isWildcardMatch(packageName, item.url))
                return true;
        }
        return false;
    }

    private static boolean isWildcardMatch(String pattern, String packageName)
    {
        return pattern.endsWith("*") && packageName != null
                && packageName.startsWith(pattern.substring(0, pattern.length() - 1));
    }

    /**
     * Reads the configuration file into the attribute map, the settings and the lists.
     */
    public void loadDocument()
    {
        this.document = XmlUtils.parseXml(this.file);
        if (this.document == null)
            return;
        collectValues(this.document.getDocumentElement());
        for (Field field : Settings.class.getFields())
        {
            String value = attributeMap.get(elementName(field.getName()));
            if (value == null || field.getDeclaringClass() != Settings.class)
                continue;
            try
            {
                if (field.getType() == boolean.class)
                    field.setBoolean(settings, value.equals("1") || value.equalsIgnoreCase(Boolean.TRUE.toString()));
                else if (field.getType() == int.class)
                    field.setInt(settings, value.startsWith("#") ? Color.parseColor(value) : Integer.parseInt(value.trim()));
                else if (field.getType() == String.class)
                    field.set(settings, value);
                else if (field.getType() == Orientation.class && !value.isEmpty())
                    field.set(settings, Orientation.valueOf(value.trim().toUpperCase()));
            }
            catch (Exception e)
            {
                Log.d(TAG, field.getName() + e);
            }
        }
        // the admin password (its token) is an element like the settings
        currentText2 = attributeMap.getOrDefault(elementName("currentText2"), currentText2);
        readList(elementName("disabledApps"), disabledApps);
        readList(elementName("enabledApps"), enabledApps);
        readList(elementName("allowedUrlsList"), allowedUrlsList);
        readList(elementName("blockedUrls"), blockedUrls);
        readList(elementName("exclusions"), exclusions);
        readList(elementName("excludedNames"), excludedNames);
        readItems(EhsApplication.appTag, changedItems, false);
        readItems(elementName("autoLaunch"), items, true);
    }

    // entries with a label, package and activity attribute; with delays, the delay in ms as the id
    private void readItems(String tag, ArrayList<ListItem> list, boolean delays)
    {
        NodeList nodes = this.document.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++)
        {
            Element element = (Element) nodes.item(i);
            ListItem item = new ListItem(element.getAttribute(EhsApplication.nameAttribute),
                    element.getAttribute(EhsApplication.packageAttribute), element.getAttribute(EhsApplication.activityAttribute));
            if (delays)
                item.id = Integer.parseInt("0" + element.getAttribute(elementName("delay")).trim());
            list.add(item);
        }
    }

    public boolean containsItem(ListItem item)
    {
        for (ListItem listed : changedItems)
        {
            if (listed.url.equals(item.url) && listed.subtitle.equals(item.subtitle))
                return true;
        }
        return false;
    }

    public void addItem(ListItem item)
    {
        changedItems.add(item);
    }

    public int getTotalLoadTime()
    {
        return LOAD_TIME;
    }

    public int getLoadInterval()
    {
        return LOAD_INTERVAL;
    }

    // leaf elements: tag name -> text
    private void collectValues(Element parent)
    {
        NodeList children = parent.getChildNodes();
        boolean leaf = true;
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE)
            {
                leaf = false;
                collectValues((Element) child);
            }
        }
        if (leaf && parent != this.document.getDocumentElement() && !attributeMap.containsKey(parent.getTagName()))
            attributeMap.put(parent.getTagName(), parent.getTextContent().trim());
    }

    // package names stored in one element, separated by any text that cannot be part of a package name
    private void readList(String name, ArrayList<String> list)
    {
        String value = attributeMap.get(name);
        if (value == null)
            return;
        for (String entry : value.split("[^A-Za-z0-9_.*]+"))
        {
            if (!entry.isEmpty() && !list.contains(entry))
                list.add(entry);
        }
    }

    /**
     * Name of the element holding a field: the field name in lower case words joined by '_'; the kiosk mode
     * is the element that ModifyKioskModeReceiver writes.
     */
    public static String elementName(String fieldName)
    {
        return (fieldName.equals("kioskMode") ? "kioskModeEnabled" : fieldName).replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    /**
     * Writes a document to a file as it is.
     */
    public static void writeDocument(Document document, File file) throws Exception
    {
        javax.xml.transform.TransformerFactory.newInstance().newTransformer()
                .transform(new javax.xml.transform.dom.DOMSource(document), new javax.xml.transform.stream.StreamResult(file));
    }

    /**
     * Writes the values of the attribute map into the document and the document into the configuration file.
     */
    public void saveDocument()
    {
        try
        {
            if (this.document == null)
            {
                this.document = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                this.document.appendChild(this.document.createElement(elementName("settings")));
            }
            Element root = this.document.getDocumentElement();
            for (Map.Entry<String, String> entry : attributeMap.entrySet())
            {
                if (entry.getKey() == null || entry.getKey().isEmpty())
                    continue;
                NodeList found = this.document.getElementsByTagName(entry.getKey());
                Element element = (Element) found.item(0);
                if (element == null)
                {
                    element = this.document.createElement(entry.getKey());
                    root.appendChild(element);
                }
                element.setTextContent(entry.getValue() == null ? "" : entry.getValue());
            }
            writeDocument(this.document, this.file);
            configUpdated = true;
        }
        catch (Exception e)
        {
            Log.d(TAG, e.toString());
        }
    }
}
