package com.symbol.enterprisehomescreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TableLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import app.support.AppLister;
import app.support.CharacterHandler;
import app.support.ClientInfo;
import app.support.ConstantKey;
import app.support.DeviceInfo;
import app.support.EhsApplication;
import app.support.KeyRandom;
import app.support.KeyTable;
import app.support.KeyedDecoder;
import app.support.ListItem;
import app.support.LoadAppsTask;
import app.support.MersenneTwister;
import app.support.MixDecoder;
import app.support.OffsetDecoder;
import app.support.RandomSource;
import app.support.ReverseDecoder;
import app.support.SecondaryRandom;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StringCursor;
import app.support.TableDecoder;
import app.support.TitleBarIconManager;

/**
 * Represents an Enterprise Homescreen.
 * 
 */
public class HomeScreenActivity extends Activity implements Observer{
	
	/**
	 * A hash table comprised of text associated with each view in the grid.
	 */
	@SuppressLint("UseSparseArrays")
	public HashMap<Integer, String> iconLabels = new HashMap<Integer,String>();
	public HashMap<Integer, String> appDescriptions = new HashMap<Integer,String>();

	public boolean bound;
	public ArrayList<Integer> addedIds;
	public ArrayList<Integer> adminAddedIds;
	public ArrayList<Integer> hiddenIds;
	public boolean adminMode;
	
	public AppLister config;
	
	/**
	 * Screen density thresholds used to pick the icon cell size.
	 */
	public static float scaleFactor;
	public static float densityScale;
	public static float cellHeight;
	
	/**
	 * Returns the number of icon columns that fit the screen width for the current density.
	 * @return
	 */
	private int computeColumnCount(){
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
			return width / (int) (sf * 120.0f);
		}
		
		return result;
	}
	
	/**
	 * Returns the number of icon rows that fit the screen height for the current density.
	 * @return
	 */
	private int computeRowCount(){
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
	 * Counter variable responsible for keeping track of grid index.
	 */
	public int addedCount;
	public int gridColumns = 4;
	public int gridRows = 2;
	
	public int iconSize2=96;
	
	public int buttonWidth = 116;
	
	/**
	 * Method is used to load icons and set their appropriate sizes and paddings.
	 */
	public void loadIcons(){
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
							if (e.displayName!=null){
								if (e.accountName!=null && e.uri!=null){
									addURIlinkLauncher(componentCount, e.accountName, e.uri, e.displayName, "");
								}
							}else if (e.avatarUrl!=null){
								if (e.accountName!=null && e.uri!=null){
									addURIlinkLauncher(componentCount, e.accountName, e.uri, "", e.avatarUrl);
								}
							}else if (e.displayName==null && e.avatarUrl==null){
								addURIlinkLauncher(componentCount, e.accountName, e.uri, "", "");
							}
							componentCount++;
						}else if (e.scope.equals(ReverseDecoder.decode(
								"", (short) (SecondaryRandom.nextInt() ^ 0xffffdb97), (short) (SecondaryRandom.nextInt() ^ 0xffffe51b)))){
							if (e.accountName!=null && e.extra!=null){
								addPinnedShortcut(componentCount, e.accountName, e.extra);
							}
							componentCount++;
						}
					}
					for (i = this.config.changedItems.iterator(); i.hasNext(); ) {
						ListItem al = i.next();
						addAppLauncher(componentCount, al);
						componentCount++;
					}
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

	public AlertDialog dialog = null;
	public DisplayMetrics displayMetrics = null;
	public EhsApplication appManager;
	public String logTag = OffsetDecoder.decode("", (short) (MersenneTwister.nextInt() ^ 0x5157), (short) (MersenneTwister.nextInt() ^ 0xfec));
	
	public int iconSize = 0;
	
	public LoadAppsTask appRegistry;
	
	public AlertDialog dialog2;
	public TitleBarIconManager deviceState;
}
