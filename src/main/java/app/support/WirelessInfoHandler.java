/*
 * A Handler that ignores its activity argument and drops every message it receives. The implicit
 * Handler() call binds it to the creating thread's Looper.
 */
package app.support;

import android.os.Handler;
import android.os.Message;

import com.symbol.enterprisehomescreen.WirelessInfoHidePrefsActivity;

public class WirelessInfoHandler extends Handler
{
  public WirelessInfoHandler(WirelessInfoHidePrefsActivity paramWirelessInfoHidePrefsActivity)
  {
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
  }
}
