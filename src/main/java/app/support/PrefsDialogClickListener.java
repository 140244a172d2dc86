/*
 * A dialog click listener that keeps nothing from its activity argument and does nothing on any
 * click.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefsDialogClickListener implements DialogInterface.OnClickListener {
  public PrefsDialogClickListener(EHSPrefsActivity activity) {}

  @Override
  public void onClick(DialogInterface dialog, int which) {}
}
