/*
 * Static accessors read the action id, display name, icon resource and extras from an untyped
 * object, which must be a PlaybackState.CustomAction.
 */
package app.support;

import android.media.session.PlaybackState;
import android.os.Bundle;

public final class CustomActionReader {
	 public static String getAction(Object customAction) {
   // No type check is made first, so any other type fails with ClassCastException, and null fails
   // with NullPointerException.
   return ((PlaybackState.CustomAction) customAction).getAction();
 }

 public static CharSequence getName(Object customAction) {
   return ((PlaybackState.CustomAction) customAction).getName();
 }

 public static int getIcon(Object customAction) {
   return ((PlaybackState.CustomAction) customAction).getIcon();
 }

 public static Bundle getExtras(Object customAction) {
   return ((PlaybackState.CustomAction) customAction).getExtras();
 }

}
