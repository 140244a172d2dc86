package app.support;

import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TableLayout;

import com.symbol.enterprisehomescreen.HomeScreenActivity;
import com.symbol.enterprisehomescreen.R;

/**
 * Asynchronous task to load the applications and links for this
 * Enterprise Home Screen, updating icon views in the home screen with appropriate app
 * or link icons.
 */
public class LoadAppsTask  extends AsyncTask<Void, Integer, Boolean>{

	//Keeps references to the parent activity
	public final HomeScreenActivity activity;
	
	public LoadAppsTask(HomeScreenActivity activity){
		this.activity = activity;
	}

	public LoadAppsTask(HomeScreenActivity activity, AccessMarker tag){
		this(activity);
	}
	
	/**
	 * This runs on a background thread, and loads applications and links.
	 */
	@Override
	public Boolean doInBackground(Void... noInputs) {
		
		String exitMessage = StringCodec.decode("", (short) (KeySeed.value() ^ 0xffffc7b7));
		
		String tag = HomeScreenActivity.getLogTag(activity);
		short startKey = (short) (ShiftSeed.value() ^ 0xfffffb94);
		int[] startCodes = new int["".length()];
		CharCursor startCursor = new CharCursor("");
		int startLength = 0;
		while (startCursor.hasNext()) {
			int ch = startCursor.next();
			Glyph glyph = Glyph.of(ch);
			startCodes[startLength] = glyph.fromCode(startKey + startKey + startKey + startLength + glyph.toCode(ch));
			startLength++;
		}
		Log.d(tag, new String(startCodes, 0, startLength));
		
		int countRemaining = activity.config.getTotalLoadTime();
		
		int loadInterval = activity.config.getLoadInterval();
		
		for (int idx = 0; 
			 (activity.adminAddedIds.size() != activity.hiddenIds.size() &&
			  idx < countRemaining); 
			 idx  += loadInterval) {
			
			try {
				short serviceKey = (short) (MixSeed.value() ^ 0x1a66);
				int[] serviceCodes = new int["".length()];
				CharCursor serviceCursor = new CharCursor("");
				int serviceLength = 0;
				while (serviceCursor.hasNext()) {
					int ch = serviceCursor.next();
					Glyph glyph = Glyph.of(ch);
					int code = glyph.toCode(ch);
					short[] keys = KeyTable.keys;
					serviceCodes[serviceLength] = glyph.fromCode(code - (keys[serviceLength % keys.length] ^ serviceKey + serviceLength));
					serviceLength++;
				}
				String serviceName = new String(serviceCodes, 0, serviceLength);
				
				((WindowManager) activity.getSystemService(serviceName)).getDefaultDisplay();
				activity.screenWidth = activity.appManager.getScreenWidth();
				activity.screenHeight = activity.appManager.getScreenHeight();
				activity.state = 1;
				
				// the result of the last checked entry carries over to entries that are empty or unmatched
				boolean success = false;
				
				for (int idx2 = 0; idx2 < activity.adminAddedIds.size(); idx2 += 1) {
					
					int iconIdx = activity.adminAddedIds.get(idx2).intValue();
					String appAdd = activity.appDescriptions.get(iconIdx);
					
					if (appAdd != null && appAdd.length() != 0) {
						
						short splitKey = (short) (XorSeed.value() ^ 0x2168);
						short splitMask = (short) (XorSeed.value() ^ 0x3359);
						int[] splitCodes = new int["".length()];
						CharCursor splitCursor = new CharCursor("");
						int splitLength = 0;
						while (splitCursor.hasNext()) {
							int ch = splitCursor.next();
							Glyph glyph = Glyph.of(ch);
							splitCodes[splitLength] = glyph.fromCode(glyph.toCode(ch) - (splitKey + splitLength) - splitMask);
							splitLength++;
						}
						String splitPattern = new String(splitCodes, 0, splitLength);
						
						String[] splitStr = appAdd.split(splitPattern);
						String splitLabel = splitStr[0];
						
						short labelKey = (short) (MixSeed.value() ^ 0x698);
						short labelMask = (short) (MixSeed.value() ^ 0x3b3a);
						int[] labelCodes = new int["".length()];
						CharCursor labelCursor = new CharCursor("");
						int labelLength = 0;
						while (labelCursor.hasNext()) {
							int ch = labelCursor.next();
							Glyph glyph = Glyph.of(ch);
							labelCodes[labelLength] = glyph.fromCode(labelKey + labelLength + glyph.toCode(ch) + labelMask);
							labelLength++;
						}
						String primaryLabel = new String(labelCodes, 0, labelLength);
						
						if (splitLabel.equalsIgnoreCase(primaryLabel)){
							
							if (splitStr.length == 4){
								success = HomeScreenActivity.callMatchesComponent(activity, splitStr[2], splitStr[3]);
							}
							
							if (splitStr.length == 3){
								success = HomeScreenActivity.callMatchesComponent(activity, splitStr[2], "");
							}
						}
						
						else {
							String secondaryLabel = TextCodec.decode("", (short) (OffsetSeed.value() ^ 0xffff987a));
							
							if (splitLabel.equalsIgnoreCase(secondaryLabel)){
								if ( splitStr.length == 3){
									String appName = HomeScreenActivity.getDefaultLinkApp(activity); 
									success = HomeScreenActivity.callMatchesComponent(activity, appName, "");
								}
								
								if ( splitStr.length == 5){
									success = HomeScreenActivity.callMatchesComponent(activity, splitStr[3], splitStr[4]);
								}
							}
						}
					}
					
					if (success == true){
						
						if (activity.hiddenIds.contains(idx2) == false) {
							activity.hiddenIds.add(idx2);
						}
						
						if (HomeScreenActivity.isReady(activity) == false && activity.appRegistry.isCancelled() == false) {
							publishProgress(iconIdx);
						}	
					}
				}
				
			} catch (Exception e) {
				String errorTag = HomeScreenActivity.getLogTag(activity);
				StringBuilder builder = new StringBuilder();
				short errorKey = (short) (MixSeed.value() ^ 0x51c9);
				short errorMask = (short) (MixSeed.value() ^ 0x31e1);
				int[] errorCodes = new int["".length()];
				CharCursor errorCursor = new CharCursor("");
				int errorLength = 0;
				while (errorCursor.hasNext()) {
					int ch = errorCursor.next();
					Glyph glyph = Glyph.of(ch);
					errorCodes[errorLength] = glyph.fromCode(glyph.toCode(ch) - (errorLength * errorMask ^ errorKey));
					errorLength++;
				}
				Log.d(errorTag, builder.append(new String(errorCodes, 0, errorLength)).append(e.getMessage()).toString());
			} finally {
				// break up the wait times a bit, so the task can exit quickly once the home screen has focus or the task is cancelled
				int iterations = loadInterval / 50;
				for (int idx2 = 0; idx2 < iterations; idx2 +=1) {
					if (HomeScreenActivity.isReady(activity) || activity.appRegistry.isCancelled()) {
						Log.d(HomeScreenActivity.getLogTag(activity), exitMessage);
						return true;
					}
					activity.sleep(50L);
				}
			}
			
		}
		
		String endTag = HomeScreenActivity.getLogTag(activity);
		short endKey = (short) (XorSeed.value() ^ 0x59c7);
		int[] endCodes = new int["".length()];
		CharCursor endCursor = new CharCursor("");
		int endLength = 0;
		while (endCursor.hasNext()) {
			int ch = endCursor.next();
			Glyph glyph = Glyph.of(ch);
			endCodes[endLength] = glyph.fromCode(glyph.toCode(ch) - (endKey + endKey + endLength));
			endLength++;
		}
		Log.d(endTag, new String(endCodes, 0, endLength));
		
		return true;
	}
	
	/** 
	 * This runs on the UI thread, and loads the appropriate app/link.
	 */
	@Override
	public void onProgressUpdate(Integer... iconIdx) {
		
		try{
			TableLayout appTable = (TableLayout)activity.findViewById(R.id.app_table);
			
			//No icon index was published
			if(iconIdx[0] == null){
				return;
			}
			
			String tag = HomeScreenActivity.getLogTag(activity);
			short progressKey = (short) (StepSeed.value() ^ 0xd4b);
			int[] progressCodes = new int["".length()];
			CharCursor progressCursor = new CharCursor("");
			int progressLength = 0;
			while (progressCursor.hasNext()) {
				int ch = progressCursor.next();
				Glyph glyph = Glyph.of(ch);
				progressCodes[progressLength] = glyph.fromCode((progressKey ^ progressLength) + glyph.toCode(ch));
				progressLength++;
			}
			Log.d(tag, new String(progressCodes, 0, progressLength) + iconIdx[0].toString());
			
			int index = iconIdx[0];
			
			int buttonIdx = HomeScreenActivity.callScaleDimension(activity, index);
			
			String appAdd = activity.appDescriptions.get(index);
			
			if(appAdd == null){
				return;
			}
			
			if (appAdd.length() == 0){
				return;
			}
			
			String[] splitStr = appAdd.split(StringCodec.unmask("", (short) (BaseSeed.value() ^ 0xffffcc8d)));
			String splitLabel = splitStr[0];

			short primaryKey = (short) (BaseSeed.value() ^ 0xffffc7ed);
			short primaryMask = (short) (BaseSeed.value() ^ 0xfffff654);
			int[] primaryCodes = new int["".length()];
			CharCursor primaryCursor = new CharCursor("");
			int primaryLength = 0;
			while (primaryCursor.hasNext()) {
				int ch = primaryCursor.next();
				Glyph glyph = Glyph.of(ch);
				primaryCodes[primaryLength] = glyph.fromCode(glyph.toCode(ch) - (primaryKey + primaryLength) + primaryMask);
				primaryLength++;
			}
			String primaryLabel = new String(primaryCodes, 0, primaryLength);

			if (splitLabel.equalsIgnoreCase(primaryLabel)){

				if(splitStr.length == 4){
					activity.loadFailedAppIcon(index, buttonIdx, splitStr[1], splitStr[2], splitStr[3]);
				}

				if(splitStr.length == 3){
					activity.loadFailedAppIcon(index, buttonIdx, splitStr[1], splitStr[2], "");
				}
			} else {
				short secondaryKey = (short) (TwistSeed.value() ^ 0xffff8efd);
				short secondaryMask = (short) (TwistSeed.value() ^ 0xffff8595);
				int[] secondaryCodes = new int["".length()];
				CharCursor secondaryCursor = new CharCursor("");
				int secondaryLength = 0;
				while (secondaryCursor.hasNext()) {
					int ch = secondaryCursor.next();
					Glyph glyph = Glyph.of(ch);
					secondaryCodes[secondaryLength] = glyph.fromCode((secondaryLength * secondaryMask ^ secondaryKey) + glyph.toCode(ch));
					secondaryLength++;
				}
				String secondaryLabel = new String(secondaryCodes, 0, secondaryLength);

				if (splitLabel.equalsIgnoreCase(secondaryLabel)){

					if(splitStr.length == 3){
						activity.loadFailedLinkIcon(index, buttonIdx, splitStr[1], splitStr[2],"","");
					}

					if(splitStr.length == 5){
						activity.loadFailedLinkIcon(index, buttonIdx, splitStr[1], splitStr[2], splitStr[3],splitStr[4]);
					}
				}
			}

			appTable.invalidate();
			appTable.refreshDrawableState();
		} catch(Exception e) {
			Log.d(HomeScreenActivity.getLogTag(activity), TextCodec.unmask("", (short) (OffsetSeed.value() ^ 0xffffff17)) + e.getMessage());
		}
	}
	
	/**
	 * This runs on the UI thread after cancellation of the background task, and 
	 * clears the arraylists of apps and links.
	 */
	@Override
	public void onCancelled(){
		Log.d(HomeScreenActivity.getLogTag(activity), PairCodec.decode("", (short) (XorSeed.value() ^ 0x6d5b), (short) (XorSeed.value() ^ 0xca5)));
		activity.appDescriptions.clear();
		if(activity.adminAddedIds != null)activity.adminAddedIds.clear();
		if(activity.hiddenIds != null)activity.hiddenIds.clear();
		if(activity.addedIds != null)activity.addedIds.clear();
	}
	
	/**
	 * This runs on the UI thread after execution of the background task, and 
	 * clears the arraylists of apps and links.
	 */
	@Override
	public void onPostExecute(Boolean result){
		String tag = HomeScreenActivity.getLogTag(activity);
		short doneKey = (short) (XorSeed.value() ^ 0x5eb1);
		short doneMask = (short) (XorSeed.value() ^ 0x783a);
		int[] doneCodes = new int["".length()];
		CharCursor doneCursor = new CharCursor("");
		int doneLength = 0;
		while (doneCursor.hasNext()) {
			int ch = doneCursor.next();
			Glyph glyph = Glyph.of(ch);
			int code = glyph.toCode(ch);
			short[] keys = KeyTable.keys;
			doneCodes[doneLength] = glyph.fromCode(code - (keys[doneLength % keys.length] ^ doneLength * doneMask + doneKey));
			doneLength++;
		}
		Log.d(tag, new String(doneCodes, 0, doneLength));
		activity.appDescriptions.clear();
		if(activity.adminAddedIds != null)activity.adminAddedIds.clear();
		if(activity.hiddenIds != null)activity.hiddenIds.clear();
		if(activity.addedIds != null)activity.addedIds.clear();
	}
	
	/**
	 * This runs on the UI thread before execution begins for the background task.
	 */
	@Override
	public void onPreExecute(){
		Log.d(HomeScreenActivity.getLogTag(activity), PairCodec.unmask("", (short) (XorSeed.value() ^ 0x3b78), (short) (XorSeed.value() ^ 0x7758)));
	}
	
}
