/*
 * A settings screen for the title bar icon that lets the user switch the icon on or off, pick an
 * icon file in a file browser dialog, and choose whether to reuse a custom icon. onResume copies
 * the shared config from EHSPrefsActivity.getConfig() into the preference widgets and then
 * registers this activity as a SharedPreferences listener. onSharedPreferenceChanged writes
 * changes back into the config's settings and attributeMap, then calls saveDocument. An inactivity
 * countdown posted on mHandler runs closePrefsRunnable unless user interaction restarts it, and
 * onStop cancels it. The file browser fills lvFileList through loadDirectory, and
 * onFileItemClicked resolves the clicked row through the parallel path list.
 */
package com.symbol.enterprisehomescreen;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.support.ActivityHandler;
import app.support.AppHelper;
import app.support.CancelOnClickListener;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import app.support.EhsApplication;
import app.support.FileListScrollListener;
import app.support.FilePathWatcher;
import app.support.FinishPrefsRunnable;
import app.support.InactivityDialogListener2;
import app.support.IntegrityChecker;
import core.KeyStream;
import app.support.MersenneTwister;
import app.support.MultiLineCheckBoxPreference;
import app.support.MultiLineTitlePreference;
import app.support.NoiseSource;
import app.support.PrefsItemClickListener;
import app.support.RandomSource;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StorageScanner;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TextCipher;
import app.support.TitleBarIconManager;
import app.support.TitlebarIconClickListener;
import app.support.TitlebarIconDialogListener;

public class TitlebarIconPrefsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	// The shared preference key values
	public static String EHS_PREF_TITLE_ICON_DISABLED = "";
	public static String EHS_PREF_TITLE_ICON_FILE = "";
	public static String EHS_PREF_REUSE_CUSTOM_ICON = "";
	
	/**
	 * Set in the static block, then extended in onCreate with EhsApplication.adbStatusKey before
	 * it is used as the tag for log calls.
	 */
	public static String logTag = "";
	// Decode the log tag and the preference keys
	static {
		// Each decoder call in this block takes one or two short keys, made by XORing a runtime
		// seed with a constant and truncating the result to 16 bits.
		logTag = AppHelper.decodeStringAlt("", (short) (MersenneTwister.nextInt() ^ 0x4bf5));
		{
			// The loop converts each code point to an offset through its CharacterHandler, adds
			// the key XORed with the index, and converts back; with a key of 1 at index 3 the
			// offset grows by 1^3 = 2.
			short fileKey = (short) (RandomSource.nextSeed() ^ 0x41b1);
			// One int per char is enough because a string never has more code points than chars,
			// and fileIndex limits the new String to the slots that were filled.
			int[] fileChars = new int["".length()];
			StringCursor fileCursor = new StringCursor("");
			int fileIndex = 0;
			while (fileCursor.hasNext())
			{
				int codePoint = fileCursor.next();
				CharacterHandler handler = CharacterHandler.of(codePoint);
				fileChars[fileIndex] = handler.fromOffset((fileKey ^ fileIndex) + handler.toOffset(codePoint));
				fileIndex++;
			}
			EHS_PREF_TITLE_ICON_FILE = new String(fileChars, 0, fileIndex);
		}
		// findPreference in updatePreferences depends on these decoded keys matching the keys in
		// R.xml.title_bar_icon_prefs.
		EHS_PREF_TITLE_ICON_DISABLED = CryptoUtil.decodeStringWithKey("", (short) (SeedGenerator.nextSeed() ^ 0xfffff759), (short) (SeedGenerator.nextSeed() ^ 0xffffb22c));
		EHS_PREF_REUSE_CUSTOM_ICON = TextCipher.decode("", (short) (MersenneTwister.nextInt() ^ 0x697), (short) (MersenneTwister.nextInt() ^ 0x55ca));
	}
	
	
	// Various other globals
	public EditText etPath = null;
	/**
	 * etPath and lvFileList stay null until showFileBrowserDialog inflates the dialog, so
	 * loadDirectory and onFileItemClicked need that dialog to exist first.
	 */
	public ListView lvFileList = null;
	/**
	 * Full file paths, in the same order as the display names shown in lvFileList; loadDirectory
	 * replaces the list on every call.
	 */
	public List<String> path = null;
	public StorageScanner fileBrowser = null;
	public EhsApplication myApp = null;
    /**
     * Assigned only by showReuseIconToast; the file browser dialog is never stored here.
     */
    public AlertDialog dialog = null;
	/**
	 * Static, so all instances share it; resetInactivityTimer clears it, and onStop dismisses the
	 * stored dialog only while it is true.
	 */
	public static boolean dismissOnStop = false;

	public TitleBarIconManager titleManager = null;
	
	/**
	 * Holds the single pending closePrefsRunnable that counts down inactivity.
	 */
	public Handler mHandler = new ActivityHandler(this);
	
	public Runnable closePrefsRunnable = new FinishPrefsRunnable(this);
	
    /**
     * Attached to the icon file preference on every updatePreferences call.
     */
    public Preference.OnPreferenceClickListener prefTitlebarIconFileClickListener = new TitlebarIconClickListener(this);

    private void updatePreferences()
	{
		try
		{
			// The checkbox under the "disabled" key is checked when titleBarIconEnabled is true,
			// and onSharedPreferenceChanged reads it back the same way, as an enabled flag.
			MultiLineCheckBoxPreference titleBarIconDisabledPref = (MultiLineCheckBoxPreference)findPreference(EHS_PREF_TITLE_ICON_DISABLED);
			titleBarIconDisabledPref.setChecked(EHSPrefsActivity.getConfig().settings.titleBarIconEnabled);
			
			MultiLineTitlePreference titleBarIconFilePref = (MultiLineTitlePreference)findPreference(EHS_PREF_TITLE_ICON_FILE);
            titleBarIconFilePref.setOnPreferenceClickListener(prefTitlebarIconFileClickListener);
            // A null titleBarIconFile throws here and ends in the catch block, which leaves the
            // reuse checkbox unset.
            if (!EHSPrefsActivity.getConfig().settings.titleBarIconFile.isEmpty())
            {
            	titleBarIconFilePref.setSummary(EHSPrefsActivity.getConfig().settings.titleBarIconFile);
            }
            else
            {
            	titleBarIconFilePref.setSummary(getString(R.string.ehs_pref_title_bar_icon_file_summary));
            }
            
            MultiLineCheckBoxPreference reuseIconPref = (MultiLineCheckBoxPreference)findPreference(EHS_PREF_REUSE_CUSTOM_ICON);
            // reuseCustomIcon is stored as an int; only 1 counts as checked, so any other value
            // shows unchecked.
            if (EHSPrefsActivity.getConfig().settings.reuseCustomIcon == 1)
            {
                reuseIconPref.setChecked(true);
            }
            else
            {
                reuseIconPref.setChecked(false);
            }
			
		}
		catch (Exception e)
		{
			// Any failure in this method is logged at debug level, for example a missing
			// preference, a wrong cast or a null config field. The message prefix is built by
			// subtracting the key XORed with the index from each code point offset.
			short messageKey = (short) (SeedGenerator.nextSeed() ^ 0xffffa77b);
			int[] messageChars = new int["".length()];
			StringCursor messageCursor = new StringCursor("");
			int messageIndex = 0;
			while (messageCursor.hasNext())
			{
				int codePoint = messageCursor.next();
				CharacterHandler handler = CharacterHandler.of(codePoint);
				messageChars[messageIndex] = handler.fromOffset(handler.toOffset(codePoint) - (messageKey ^ messageIndex));
				messageIndex++;
			}
			Log.d(logTag, new String(messageChars, 0, messageIndex) + e.getMessage());
		}
	}
    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The application is cast to EhsApplication, so this activity needs that application
        // class.
        super.onCreate(savedInstanceState);

        myApp = (EhsApplication)this.getApplication();
        fileBrowser = new StorageScanner();
        titleManager = TitleBarIconManager.getInstance();

        // Full screen while preferences are displayed
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
         
        addPreferencesFromResource(R.xml.title_bar_icon_prefs);

        // The suffix is added on each onCreate.
        logTag += EhsApplication.adbStatusKey;
    }

    @Override
    public void onResume()
    {
    	super.onResume();
    	// The widgets are refreshed before the listener is registered, so the values that
    	// setChecked writes during this sync do not reach onSharedPreferenceChanged.
    	updatePreferences();
    	resetInactivityTimer();
    	// onCreate always turns on fullscreen; here the setting is made again on each resume from
    	// the application's isEnabled state.
    	setFullScreen(EhsApplication.getInstance().isEnabled());
    	myApp.restoreOrientation(this);
    	titleManager.setupActionBar(this.getString(R.string.ehs_pref_title_bar_icon_title), this, EHSPrefsActivity.getConfig());
 
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }
       
    @Override
    public void onPause()
    {
    	super.onPause();
        // Pairs with the registration in onResume, so preference changes are not handled while the
        // activity is paused.
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }    
    
    @Override
    public void onStop()
    {
    	super.onStop();
    	// Cancels the pending close so it cannot run while the activity is stopped; onResume posts
    	// it again.
    	stopInactivityTimer();
    	
    	if ((dialog != null) && (dialog.isShowing()))
    	{
    		if (TitlebarIconPrefsActivity.dismissOnStop)
    			dialog.dismiss();
    	}
    }
    
    private void setFullScreen(boolean fullScreen)
    {
    	if (fullScreen)
    	{
    	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	}
    	else
    	{
    	    // A zero value under the fullscreen mask clears the flag.
    	    this.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    	}
    }
    
    @Override
    public void onUserInteraction()
    {
    	// Each touch or key press restarts the countdown.
    	resetInactivityTimer();
    }
    
	/**
	 * Reset inactivity timer
	 */   
    public void resetInactivityTimer()
    {
        // Removing the callback first keeps at most one close pending at a time.
        mHandler.removeCallbacks(closePrefsRunnable);
        
        // A timeout of zero or less turns the automatic close off, although the delay itself comes
        // from getIntervalMillis.
        if (EHSPrefsActivity.getConfig().settings.inactivityTimeout > 0)
        {
        	long timeout = EHSPrefsActivity.getConfig().getIntervalMillis();
        	mHandler.postDelayed(closePrefsRunnable, timeout);
        }

        TitlebarIconPrefsActivity.dismissOnStop = false;
    }

	/**
	 * Stop inactivity timer
	 */   
    public void stopInactivityTimer()
    {
        mHandler.removeCallbacks(closePrefsRunnable);
    }    
         
    @Override
    public void onDestroy()
    {
    	super.onDestroy();
    }
  
	/**
	 * Builds the dialog, lists the starting directory and wires up the click, scroll and text
	 * listeners; OK goes to TitlebarIconDialogListener and Cancel to InactivityDialogListener2.
	 */
	private void showFileBrowserDialog()
	{
        // Get reference to our layout
        short serviceKey = (short) (SeedGenerator.nextSeed() ^ 0xffffa52c);
        // Here each offset grows by (index * step) XOR key; with step 2, key 1 and index 3 that is
        // 6^1 = 7.
        short serviceStep = (short) (SeedGenerator.nextSeed() ^ 0xffffe729);
        int[] serviceChars = new int["".length()];
        StringCursor serviceCursor = new StringCursor("");
        int serviceIndex = 0;
        while (serviceCursor.hasNext())
        {
            int codePoint = serviceCursor.next();
            CharacterHandler handler = CharacterHandler.of(codePoint);
            serviceChars[serviceIndex] = handler.fromOffset((serviceIndex * serviceStep ^ serviceKey) + handler.toOffset(codePoint));
            serviceIndex++;
        }
        // The system service name is the string decoded above.
        LayoutInflater factory = (LayoutInflater)this.getSystemService(new String(serviceChars, 0, serviceIndex));
        View inputDialog = factory.inflate(R.layout.dialog_file_browser, null, false);
         
        // Set controls to variables so we can manually modify during on-click events
        etPath = (EditText)inputDialog.findViewById(R.id.etFilePath);
        lvFileList = (ListView)inputDialog.findViewById(R.id.lvFileList);
        
        TextView dialogTitle = new TextView(this);
        dialogTitle.setText(getString(R.string.ehs_pref_title_bar_icon_file));
        dialogTitle.setPadding(getResources().getInteger(R.integer.file_browser_dialog_title_left_padding), 0, 0, 0);
        dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getInteger(R.integer.file_browser_dialog_title_text_size));

        // Show the current icon file
        etPath.setText(EHSPrefsActivity.getConfig().settings.titleBarIconFile);

        // Needs lvFileList to be assigned first, because loadDirectory sets its adapter.
        loadDirectory(IntegrityChecker.decodeText("", (short) (SeedGenerator.nextSeed() ^ 0xffffe7a1)));
        lvFileList.setOnItemClickListener(new PrefsItemClickListener(this));
        lvFileList.setOnScrollListener(new FileListScrollListener(this));
        etPath.addTextChangedListener(new FilePathWatcher(this));
         
        // Now display the dialog
        AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);
        // This dialog is not kept in the dialog field, so onStop never dismisses it.
        dlgBuilder.setView(inputDialog)
        	.setCustomTitle(dialogTitle)
        	.setNegativeButton(getString(android.R.string.cancel), new InactivityDialogListener2(this))
            .setPositiveButton(getString(android.R.string.ok), new TitlebarIconDialogListener(this))
            .show();    
	}
	

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// replacementString is the value written when a box is checked and alternateString the
		// value written when it is unchecked. The second loop subtracts key plus index from each
		// offset; a key of 4 at index 2 subtracts 6.
		String replacementString = StringDecoder.decodeWithKey("", (short) (SeedGenerator.nextSeed() ^ 0xffff9ddf));
		short alternateKey = (short) (SeededRandom.nextInt() ^ 0xffff8fd9);
		int[] alternateChars = new int["".length()];
		StringCursor alternateCursor = new StringCursor("");
		int alternateIndex = 0;
		while (alternateCursor.hasNext())
		{
			int codePoint = alternateCursor.next();
			CharacterHandler handler = CharacterHandler.of(codePoint);
			alternateChars[alternateIndex] = handler.fromOffset(handler.toOffset(codePoint) - (alternateKey + alternateIndex));
			alternateIndex++;
		}
		String alternateString = new String(alternateChars, 0, alternateIndex);
		if (key.equals(EHS_PREF_TITLE_ICON_DISABLED))
		{
			// If the preference has never been stored, it defaults to enabled.
			boolean titleBarIconEnabled = sharedPreferences.getBoolean(key, true);
			Map<String,String> testMap = EHSPrefsActivity.getConfig().attributeMap;
			if (!titleBarIconEnabled)
			{
				replacementString = alternateString;
			}
			short mapKeySeed = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffcff9);
			int[] mapKeyChars = new int["".length()];
			StringCursor mapKeyCursor = new StringCursor("");
			int mapKeyIndex = 0;
			while (mapKeyCursor.hasNext())
			{
				int codePoint = mapKeyCursor.next();
				CharacterHandler handler = CharacterHandler.of(codePoint);
				// Each offset grows by three times the seed plus the index; seed 2 at index 1 adds
				// 7.
				mapKeyChars[mapKeyIndex] = handler.fromOffset(mapKeySeed + mapKeySeed + mapKeySeed + mapKeyIndex + handler.toOffset(codePoint));
				mapKeyIndex++;
			}
			testMap.put(new String(mapKeyChars, 0, mapKeyIndex), replacementString);
			EHSPrefsActivity.getConfig().settings.titleBarIconEnabled = titleBarIconEnabled;
		}
		else if (key.equals(EHS_PREF_REUSE_CUSTOM_ICON))
		{
			// Reuse is recorded only when an icon file path is set and non-empty.
			boolean iconFileSet = ((EHSPrefsActivity.getConfig().settings.titleBarIconFile != null) & (EHSPrefsActivity.getConfig().settings.titleBarIconFile.length() > 0));
			if (iconFileSet)
			{
				boolean reuseIcon = sharedPreferences.getBoolean(key, true);
				Map<String,String> testMap = EHSPrefsActivity.getConfig().attributeMap;
				if (!reuseIcon)
				{
					replacementString = alternateString;
				}
				testMap.put(AppHelper.decodeString("", (short) (RandomSource.nextSeed() ^ 0xdda)), replacementString);
				// Stored as 1 or 0 to match the check in updatePreferences.
				EHSPrefsActivity.getConfig().settings.reuseCustomIcon = reuseIcon ? 1 : 0;
			}
			else
			{
				// Disable reuse checkbox because we don't yet have an icon
				boolean reuseIcon = sharedPreferences.getBoolean(key, true);
				// Unchecking the box through setChecked writes false, which calls this method
				// again; that call takes this branch with reuseIcon false and only saves.
				if (reuseIcon)
				{
					showReuseIconToast();
					CheckBoxPreference pref = (CheckBoxPreference)findPreference(key);
					pref.setChecked(false);
				}
			}
		}
		
		// Runs for every changed key, including keys not handled above and the branch that has no
		// icon.
		EHSPrefsActivity.getConfig().saveDocument();
	}
	
	/**
	 * collectStorageRoots fills item with display names and path with full paths, and the adapter
	 * shows item; onFileItemClicked indexes path by the clicked row, so the two lists must stay in
	 * the same order.
	 */
	private void loadDirectory(String newPath)
	{
		ArrayList<String> item = new ArrayList<String>();
		path = new ArrayList<String>();
		fileBrowser.collectStorageRoots(newPath, item, (ArrayList<String>) path, getApplicationContext());
		 
		ArrayAdapter<String> fileList = new ArrayAdapter<String>(this,
		android.R.layout.simple_list_item_1, item);
		lvFileList.setAdapter(fileList);
	}

	/** Opens the clicked folder or selects the clicked file. */
	public void onFileItemClicked(int itemNo)
	{
		try
		 {
			 // An out-of-range position or a null path list throws, and the catch block logs it.
			 File file = new File(path.get(itemNo));
			 if (file.isDirectory())
			 {
				 String fileName = file.getPath();
				 
				 // One decoded directory path is swapped for a second decoded path before listing;
				 // any other directory is listed as it is.
				 if (!fileName.equals(StringDecoder.decodeWithKeys("", (short) (KeyStream.nextInt() ^ 0x44a0), (short) (KeyStream.nextInt() ^ 0x1ea2))))
				{
					  loadDirectory(path.get(itemNo));
				 }
				 else
				 {
					 short rootKey = (short) (RandomSource.nextSeed() ^ 0x1776);
					 short rootOffset = (short) (RandomSource.nextSeed() ^ 0x542d);
					 int[] rootChars = new int["".length()];
					 StringCursor rootCursor = new StringCursor("");
					 int rootIndex = 0;
					 while (rootCursor.hasNext())
					 {
						 int codePoint = rootCursor.next();
						 CharacterHandler handler = CharacterHandler.of(codePoint);
						 // Each offset grows by both keys plus the index.
						 rootChars[rootIndex] = handler.fromOffset(rootKey + rootIndex + handler.toOffset(codePoint) + rootOffset);
						 rootIndex++;
					 }
					 fileName = new String(rootChars, 0, rootIndex);
					 loadDirectory(fileName);
				 }
			}
			 else
			 {
				 // Picking a file only fills in the path field; the OK button listener acts on it.
				 etPath.setText(file.getPath());
			}
		} 
		 catch (Exception e)
		 {
			short messageKey = (short) (NoiseSource.nextInt() ^ 0xffffe80f);
			int[] messageChars = new int["".length()];
			StringCursor messageCursor = new StringCursor("");
			int messageIndex = 0;
			while (messageCursor.hasNext())
			{
				int codePoint = messageCursor.next();
				CharacterHandler handler = CharacterHandler.of(codePoint);
				int offset = handler.toOffset(codePoint);
				short[] table = ConstantTable.table;
				// Each offset grows by the table entry at index modulo table length XORed with
				// twice the key plus the index, because + binds tighter than ^.
				messageChars[messageIndex] = handler.fromOffset((table[messageIndex % table.length] ^ messageKey + messageKey + messageIndex) + offset);
				messageIndex++;
			}
			// Logged at error level, where updatePreferences logs at debug level.
			Log.e(logTag,
			new String(messageChars, 0, messageIndex) + e.getMessage());
		}		  
	}
	
	// Display a dialog telling the user to select an icon file before enabling icon reuse
	private void showReuseIconToast()
	{
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(myApp.getString(R.string.ehs_pref_reuse_custom_icon_toast_title));
        alertDialog.setMessage(myApp.getString(R.string.ehs_pref_reuse_custom_icon_toast_description));
        alertDialog.setPositiveButton(this.getString(android.R.string.ok), new CancelOnClickListener(this));
        // Stored in dialog so that onStop can dismiss it when dismissOnStop is set.
        dialog = alertDialog.create();   
        dialog.show();
	}

	public static String getLogTag()
	{
		return logTag;
	}

	/**
	 * Returns the value that was just stored.
	 */
	public static boolean setDismissOnStop(boolean value)
	{
		dismissOnStop = value;
		return dismissOnStop;
	}
	
	/**
	 * Static accessors like this one and the two below give outside classes access to the
	 * instance's fields and its private dialog method.
	 */
	public static EditText getFilePathField(TitlebarIconPrefsActivity obj)
	{
		return obj.etPath;
	}

	public static void showFileBrowserDialogFor(TitlebarIconPrefsActivity obj)
	{
		obj.showFileBrowserDialog();
	}

	public static EhsApplication getApp(TitlebarIconPrefsActivity obj)
	{
		return obj.myApp;
	}
}
