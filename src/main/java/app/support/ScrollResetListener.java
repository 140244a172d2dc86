/*
 * On each scroll change in the observed view tree, restarts the inactivity timer of the controller
 * reached through the owner's host.
 */
package app.support;

import android.view.ViewTreeObserver;

public class ScrollResetListener implements ViewTreeObserver.OnScrollChangedListener {
  public final ScrollOwner value;

  public ScrollResetListener(ScrollOwner value) {
    this.value = value;
  }


  @Override
  public void onScrollChanged() {
    this.value.host.controller.resetInactivityTimer();
  }
}
