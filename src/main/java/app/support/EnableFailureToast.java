package app.support;

import android.widget.Toast;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.R;

public class EnableFailureToast implements Runnable {
      public final PrivilegeSyncTask holder;

      public EnableFailureToast(PrivilegeSyncTask holder) {
         this.holder = holder;
      }

      public void run() {
         Toast.makeText(this.holder.prefsActivity.getApplicationContext(), EHSPrefsActivity.resourcesOf(this.holder.prefsActivity).getString(R.string.ehs_apps_enable_disable_failed_see_log), Toast.LENGTH_LONG).show();
      }
   }
