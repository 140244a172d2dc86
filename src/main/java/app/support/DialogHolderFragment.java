/*
 * Shows an already built Dialog through a DialogFragment. newInstance stores the dialog and an
 * optional cancel listener. onCreateDialog hands the stored dialog to the framework, and onCancel
 * forwards cancellation to the listener.
 */
package app.support;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A fragment that shows a {@link Dialog} created elsewhere and forwards cancel events to an
 * optional listener.
 */
public class DialogHolderFragment extends DialogFragment {

  public Dialog dialog = null;
  public DialogInterface.OnCancelListener cancelListener = null;

  /**
   * Return a new DialogFragment with the given Dialog object and OnCancelListener.
   */
  public static DialogHolderFragment newInstance(
      Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
    DialogHolderFragment fragment = new DialogHolderFragment();

    // Fails on a null dialog before any of its listeners are touched.
    Checks.checkNotNull(dialog, IntegrityChecker.decodeTextReverse("", (short)(KeyProviderA.get()^0x2c44)));
    // The dialog's own cancel and dismiss listeners are cleared because DialogFragment installs
    // itself as those listeners when it shows the dialog.
    dialog.setOnCancelListener(null);
    dialog.setOnDismissListener(null);
    fragment.dialog = dialog;
    if (cancelListener != null) {
      fragment.cancelListener = cancelListener;
    }

    return fragment;
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
  }

  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Fields are not saved, so an instance recreated without newInstance has no dialog; turning
    // showsDialog off keeps the framework from showing null.
    if (dialog == null) {
      setShowsDialog(false);
    }
    return dialog;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
  }
}
