package app.support;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
  <T extends ActivityDelegate> T getComponent(String name, Class<T> type);
  void addComponent(String name, ActivityDelegate delegate);
  void startActivityForResult(Intent intent, int requestCode);
  Activity getActivity2();
}
