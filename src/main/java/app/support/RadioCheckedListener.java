/*
 * When the checked radio button changes, resets the activity's inactivity timer and finds the
 * button in container. It maps the button's label through getIdentifierType and writes the result,
 * wrapped between two LabelAffixes values, into input.
 */
package app.support;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class RadioCheckedListener
  implements RadioGroup.OnCheckedChangeListener
{
  public final EHSPrefsActivity activity;
  public final View container;
  public final EditText input;

  public RadioCheckedListener(EHSPrefsActivity activity, View view, EditText text)
  {
    this.activity = activity;
    this.container = view;
    this.input = text;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
      this.activity.resetInactivityTimer();
      // findViewById returns null when container has no view with checkedId, for example -1 after
      // the group is cleared, and getText then throws NullPointerException.
      RadioButton button=(RadioButton) this.container.findViewById(checkedId);
      String newLabel = EHSPrefsActivity.getIdentifierType(activity, button.getText().toString());
      String sb = LabelAffixes.carrierName + newLabel + LabelAffixes.cachedMode;
      this.input.setText(sb);
  }
}
