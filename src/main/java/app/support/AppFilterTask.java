/*
 * Recomputes which entries of the shared static list EHSPrefsActivity.validAppList are selected,
 * then shows that list in the activity's dialog. doInBackground reloads the list and sets each
 * entry's selection from either the app lister's enabled and disabled sets or queryAppState.
 * AsyncTask then runs onPostExecute on the UI thread, which wraps the list in an AppListAdapter,
 * enables the dialog's positive button and hides the loading indicator.
 */
package app.support;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Button;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class AppFilterTask extends AsyncTask<String, Integer, String> {

	
	public AppFilterTask(EHSPrefsActivity ehsPrefsActivity) {
		super();
		activity=ehsPrefsActivity;
	}
	@Override
	public String doInBackground(String... params) {
		try
		{	
			// Refills the static list; the loop below edits it in place by index.
			EHSPrefsActivity.loadValidApps(activity);
			if(EHSPrefsActivity.validAppList != null && EHSPrefsActivity.validAppList.isEmpty()==false)
			{
				for(int i=0;i<EHSPrefsActivity.validAppList.size();i++)
				{
					String appPackageName=EHSPrefsActivity.validAppList.get(i).getTitle();
					if(EhsApplication.debugBuild){
					// The lister's sets are used only in debug builds, and only for one fixed
					// package name or the app's own package; every other case asks queryAppState.
					if(appPackageName.equalsIgnoreCase(StringCipher.decode("",(short) (KeySeed.get() ^ 0x70c))) || appPackageName.equalsIgnoreCase(EHSPrefsActivity.getEhsApp(activity).packageName))
					{
						// When a package is in both sets, the later check wins: enabled after a
						// config update, disabled otherwise.
						if(AppLister.configUpdated)
						{
							if(EHSPrefsActivity.getAppLister(activity).disabledApps.contains(appPackageName))
							{
								EHSPrefsActivity.validAppList.get(i).setSelected(false);
							}

							if(EHSPrefsActivity.getAppLister(activity).enabledApps.contains(appPackageName))
							{
								EHSPrefsActivity.validAppList.get(i).setSelected(true);
							}

						}
						else
						{
							if(EHSPrefsActivity.getAppLister(activity).enabledApps.contains(appPackageName))
							{
								EHSPrefsActivity.validAppList.get(i).setSelected(true);
							}


							if(EHSPrefsActivity.getAppLister(activity).disabledApps.contains(appPackageName))
							{
								EHSPrefsActivity.validAppList.get(i).setSelected(false);
							}

						}

					}
					else
					{
						int result = EHSPrefsActivity.getEhsApp(activity).queryAppState(appPackageName, true);
						// A state of 2 or 3 selects the entry; any other value clears it.
						if(result==2||result==3)
						{
							EHSPrefsActivity.validAppList.get(i).setSelected(true);
						}
						else
						{
							EHSPrefsActivity.validAppList.get(i).setSelected(false);
						}				
					}
					}
					else
					{
						int result = EHSPrefsActivity.getEhsApp(activity).queryAppState(appPackageName, true);
						if(result==2||result==3)
						{
							EHSPrefsActivity.validAppList.get(i).setSelected(true);
						}
						else
						{
							EHSPrefsActivity.validAppList.get(i).setSelected(false);
						}				
					}
				}
				// Reached only when the list was non-empty.
				EHSPrefsActivity.getEhsApp(activity).finishLoading();
			}
		}
		catch(Exception ex)
		{
			// Failures are only logged with the exception message; the task still returns, so
			// onPostExecute runs.
			String tag = EHSPrefsActivity.getLogTag();
			short s = (short)(StepSeed.get() ^ 0x7840);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int i = 0;
			while(cursor.hasMore())
			{
				int ch = cursor.next();
				CharTable table = CharTable.forChar(ch);
				codes[i] = table.charOf(table.codeOf(ch) - (s + i));
				i++;
			}
			Log.d(tag, new String(codes, 0, i) + ex.getMessage());
		}
		return "";
	}

	@Override
	public void onPostExecute(String result) {
		super.onPostExecute(result);
		// The adapter wraps the list as it stands, even if loading failed.
		AppListAdapter mListAdapter = new AppListAdapter(activity.getApplicationContext(), EHSPrefsActivity.validAppList);
		EHSPrefsActivity.getDisableAppListView(activity).setAdapter(mListAdapter);
		// The positive button is enabled only here, after the list is shown; the null check covers
		// a dialog without that button.
		Button posBtn = activity.disableAppDialog.getButton(DialogInterface.BUTTON_POSITIVE);
		if(posBtn != null)
		{
			posBtn.setEnabled(true);
		}
		EHSPrefsActivity.getLoadingManager(activity).hide();
	}
	public final EHSPrefsActivity activity;

}
