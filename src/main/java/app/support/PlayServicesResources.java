package app.support;

import android.content.Context;
import android.content.res.Resources;

public final class PlayServicesResources extends GooglePlayChecker {
   @Deprecated
   public static int getVersionCode(Context context) {
      return isAvailable(context);
   }

   public static Resources getResources(Context context) {
      return GooglePlayChecker.getRemoteResources(context);
   }
}
