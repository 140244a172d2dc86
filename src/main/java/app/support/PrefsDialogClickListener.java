package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefsDialogClickListener implements DialogInterface.OnClickListener {
  public PrefsDialogClickListener(EHSPrefsActivity paramEHSPrefsActivity) {}

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {}
}
