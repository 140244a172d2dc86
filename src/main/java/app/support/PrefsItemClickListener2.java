/*
 * Sends a tap on a preferences list item to the activity's file item handler, passing only the
 * position and ignoring the view and row id.
 */
package app.support;

import android.view.View;
import android.widget.AdapterView;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefsItemClickListener2 implements AdapterView.OnItemClickListener {

  public final EHSPrefsActivity activity;

  public PrefsItemClickListener2(EHSPrefsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    activity.onFileItemClicked(position);

  }
}
