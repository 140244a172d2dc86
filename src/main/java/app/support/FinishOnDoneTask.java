/*
 * Runs once, and only if the app reached through WirelessInfo.getApp reports it is stopping: it
 * then turns admin mode off and calls finish on info.
 */
package app.support;

import com.symbol.enterprisehomescreen.WirelessInfo;

public class FinishOnDoneTask implements Runnable {
   public final WirelessInfo info;

   public FinishOnDoneTask(WirelessInfo info) {
      this.info = info;
   }

   @Override
   public void run() {
      if(WirelessInfo.getApp(this.info).getStopping()) {
         WirelessInfo.getApp(this.info).setAdminMode(false);
         this.info.finish();
      }
   }
}
