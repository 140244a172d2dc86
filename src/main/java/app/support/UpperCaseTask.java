/*
 * Sets the shared UI title to the pending text in upper case, using the default locale's rules.
 */
package app.support;

public final class UpperCaseTask implements Runnable {
   @Override
   public final void run() {
      UiState.title = UiState.pendingText.toUpperCase();
   }
}
