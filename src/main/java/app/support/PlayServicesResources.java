/*
 * Thin static wrappers that pass a Context to GooglePlayServicesUtilLight.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class PlayServicesResources {
   @Deprecated
   public static int getVersionCode(Context context) {
      // Despite the name, this returns the availability result code from
      // isGooglePlayServicesAvailable, not a version number.
      return GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context);
   }

   public static Resources getResources(Context context) {
      return GooglePlayServicesUtilLight.getRemoteResource(context);
   }
}
