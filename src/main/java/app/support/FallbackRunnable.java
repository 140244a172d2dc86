package app.support;

import android.util.Log;

public class FallbackRunnable implements Runnable {
      public final EhsApplication target;

      public FallbackRunnable(EhsApplication target) {
         this.target = target;
      }

      public void run() {
         try {
            EhsApplication.checkPermissions(this.target);
         } catch (UnknownError e) {
            try {
               EhsApplication.startMonitor(this.target);
            } catch (Exception e1) {
               Log.d(EhsApplication.getLogTag(), ZipCrcChecker.decodeAddShift("", (short)(MersenneTwister.nextInt() ^ 0x3935), (short)(MersenneTwister.nextInt() ^ 0x1f04)) + e1.toString());
            }
         }

      }
   }
