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
			EHSPrefsActivity.loadLists(activity);
			if(EHSPrefsActivity.validAppList != null && EHSPrefsActivity.validAppList.isEmpty()==false)
			{
				for(int i=0;i<EHSPrefsActivity.validAppList.size();i++)
				{
					String appPackageName=EHSPrefsActivity.validAppList.get(i).getPackageName();
					if(EhsApplication.debugBuild){
					if(appPackageName.equalsIgnoreCase(StringCipher.decode("",(short) (KeySeed.get() ^ 0x70c))) || appPackageName.equalsIgnoreCase(EHSPrefsActivity.getController(activity).selfPackage))
					{
						if(AppLister.configUpdated)
						{
							if(EHSPrefsActivity.getFilterLists(activity).blockedList.contains(appPackageName))
							{
								EHSPrefsActivity.validAppList.get(i).setChecked(false);
							}

							if(EHSPrefsActivity.getFilterLists(activity).allowedList.contains(appPackageName))
							{
								EHSPrefsActivity.validAppList.get(i).setChecked(true);
							}

						}
						else
						{
							if(EHSPrefsActivity.getFilterLists(activity).allowedList.contains(appPackageName))
							{
								EHSPrefsActivity.validAppList.get(i).setChecked(true);
							}


							if(EHSPrefsActivity.getFilterLists(activity).blockedList.contains(appPackageName))
							{
								EHSPrefsActivity.validAppList.get(i).setChecked(false);
							}

						}

					}
					else
					{
						int result = EHSPrefsActivity.getController(activity).queryAppState(appPackageName, true);
						if(result==2||result==3)
						{
							EHSPrefsActivity.validAppList.get(i).setChecked(true);
						}
						else
						{
							EHSPrefsActivity.validAppList.get(i).setChecked(false);
						}				
					}
					}
					else
					{
						int result = EHSPrefsActivity.getController(activity).queryAppState(appPackageName, true);
						if(result==2||result==3)
						{
							EHSPrefsActivity.validAppList.get(i).setChecked(true);
						}
						else
						{
							EHSPrefsActivity.validAppList.get(i).setChecked(false);
						}				
					}
				}
				EHSPrefsActivity.getController(activity).finishLoading();
			}
		}
		catch(Exception ex)
		{
			String tag = EHSPrefsActivity.getTag();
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
		AppListAdapter mListAdapter = new AppListAdapter(activity.getApplicationContext(), EHSPrefsActivity.validAppList);
		EHSPrefsActivity.getListView(activity).setAdapter(mListAdapter);
		Button posBtn = activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		if(posBtn != null)
		{
			posBtn.setEnabled(true);
		}
		EHSPrefsActivity.getProgressDialog(activity).dismiss();
	}
	public final EHSPrefsActivity activity;

}
