/*
 * Lets callers look up and register named lifecycle components, start an activity for a result,
 * and reach the underlying activity.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
  <T extends LifecycleCallback> T getComponent(String name, Class<T> type);
  void addComponent(String name, LifecycleCallback delegate);
  void startActivityForResult(Intent intent, int requestCode);
  Activity getActivity2();
}
