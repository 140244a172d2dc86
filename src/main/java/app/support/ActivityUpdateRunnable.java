package app.support;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class ActivityUpdateRunnable implements Runnable {
      public final HomeScreenActivity activity;

      public ActivityUpdateRunnable(HomeScreenActivity activity) {
         this.activity = activity;
      }

      public void run() {
         HomeScreenActivity.callShowHomeScreen(this.activity);
      }
   }
