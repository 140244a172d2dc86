/*
 * Passes window insets to the target item and returns the same insets unchanged, so this listener
 * consumes nothing.
 */
package app.support;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListener implements OnApplyWindowInsetsListener {

  public final Item target;

  public InsetsListener(Item activity) {
    this.target = activity;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    target.applyInsets(insets);
    return insets;
  }
}
