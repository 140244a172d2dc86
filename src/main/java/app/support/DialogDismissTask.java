package app.support;

import android.app.Dialog;

public final class DialogDismissTask extends SimpleTask {
  public final ConnectionErrorResolver resolver;

  public final Dialog dialog;

  public DialogDismissTask(ConnectionErrorResolver connectionErrorResolver, Dialog dialog) {
    this.resolver = connectionErrorResolver;
    this.dialog = dialog;
  }
  
  @Override
  public final void execute() {
    this.resolver.listener.onDismissed();
    if (this.dialog.isShowing())
      this.dialog.dismiss(); 
  }
}
