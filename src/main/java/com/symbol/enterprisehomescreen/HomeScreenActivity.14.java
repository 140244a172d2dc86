package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.ConditionVariable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import app.support.AboutDialogFactory;
import app.support.AppHelper;
import app.support.AppLister;
import app.support.CancelDialogListener;
import app.support.CharacterHandler;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import app.support.DeviceInfo;
import app.support.EhsApplication;
import support.ExcludedWildcardListener;
import app.support.HomeScreenDialogClickListener;
import app.support.IconsRefreshListener;
import support.KeySource;
import support.MaskSource;
import support.OffsetSource;
import support.PadSource;
import app.support.ReflectionHelper;
import support.RestrictAddRemoveListener;
import support.SaltSource;
import support.SeedSource;
import support.ShiftSource;
import app.support.StringCursor;
import app.support.StringDecoder;
import support.TextDecoder;
import support.TweakSource;
import java.util.Observer;

public class HomeScreenActivity extends Activity implements Observer {

	public EhsApplication appManager = null;

	public BroadcastReceiver externalStorageReceiver;
	
	public boolean bound;
	public AppLister config;
	
	public int addedCount;
	
	public Handler handler;
	
	public static int ICON_SIZE_SMALL_DP;
	public static int ICON_SIZE_DEFAULT_DP;
	public static int ICON_SIZE_MEDIUM_DP;
	public static int ICON_SIZE_LARGE_DP;
	public static int ICON_SIZE_XL_DP;
	public static int ICON_SIZE_XXL_DP;
	
	public AlertDialog dialog = null;
	public AlertDialog dialog2 = null;
	
	public ConditionVariable readyCondition;

	public String logTag = StringDecoder.decodeString("", (short) (SeedSource.key() ^ 0x5157),
			(short) (SeedSource.key() ^ 0xfec));

	public int iconSizeIndex;
	public int passwordAttempts;
	public boolean paused;
	public ApplicationInfo appInfo;
	public String selectedPackageName;
	public String selectedClassName;
	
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
	            short[] table = ConstantTable.KEYS;
	            codes[count] = charHandler.fromValue(value - (table[count % table.length] ^ count * step + key));
	            count++;
	        }
	        intent.putExtra(new String(codes, 0, count), config.primaryToolsExtra);
	        intent.putExtra(StringDecoder.decodeString("", (short) (SeedSource.key() ^ 0x3618),
	                (short) (SeedSource.key() ^ 0x75ad)), config.secondaryToolsExtra);
	        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        appManager.launch(this, intent);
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

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void launchActivity(final Object activityClass) {
	    try {
	        final Intent intent = new Intent(getBaseContext(), (Class)activityClass);
	        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        appManager.launch(this, intent);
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
		
	public void showDialog_RestrictAddRemoveWildcardApps(){
		//setting the message and the OK button for the alert dialog
		final AlertDialog.Builder restrictAddDialog = new AlertDialog.Builder(this,R.style.AlertDialogCustom);
		restrictAddDialog.setCancelable(false);
		restrictAddDialog.setTitle(getString(R.string.restricted));
		restrictAddDialog.setMessage(getString(R.string.add_remove_wildcard_def_app));
		restrictAddDialog.setPositiveButton(getString(android.R.string.ok),new RestrictAddRemoveListener(this));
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
	
	public void showDialog_restrictAddingExcludedWildcardApps(){
		final AlertDialog.Builder restrictAddDialog = new AlertDialog.Builder(this,R.style.AlertDialogCustom);
		restrictAddDialog.setTitle(getString(R.string.restricted));
		restrictAddDialog.setMessage(getString(R.string.excluded_wildcard_def_app));
		restrictAddDialog.setPositiveButton(getString(android.R.string.ok), new ExcludedWildcardListener(this));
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
	
	public int iconSize = 0;
	public String iconSizeKey;
	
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
	            short[] table = ConstantTable.KEYS;
	            codes[count] = charHandler.fromValue((table[count % table.length] ^ key + key + count * step) + value);
	            count++;
	        }
	        Log.d(logTag,new String(codes, 0, count) + e.getMessage());
	    }
	}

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
				short[] table = ConstantTable.KEYS;
				xxlCodes[xxlCount] = charHandler.fromValue((table[xxlCount % table.length] ^ xxlKey + xxlKey + xxlCount * xxlStep) + value);
				xxlCount++;
			}
	        if (iconSizeKey2.equalsIgnoreCase(new String(xxlCodes, 0, xxlCount))) return 4;
				
			return 1;
	}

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
}
