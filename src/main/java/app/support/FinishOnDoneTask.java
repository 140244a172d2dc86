package app.support;

import com.symbol.enterprisehomescreen.WirelessInfo;

public class FinishOnDoneTask implements Runnable {
   public final WirelessInfo info;

   public FinishOnDoneTask(WirelessInfo info) {
      this.info = info;
   }

   @Override
   public void run() {
      if(WirelessInfo.getApp(this.info).isDone()) {
         WirelessInfo.getApp(this.info).setDone(false);
         this.info.finish();
      }
   }
}
