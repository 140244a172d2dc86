/*
 * Runs a request to enable or disable one package through an EhsApplication and reports the
 * outcome. For a non-primary user the boolean returned by applyAppState goes to the StatusHolder
 * callback; otherwise verifyPackage is tried, with findEntry as the fallback when it throws
 * UnknownError. Any Exception is logged and also passed to logMessage as a text built from a
 * generated prefix, a string resource, the package name, a generated separator and the exception.
 */
package app.support;

import core.SeedSupplier;
import android.util.Log;

import com.symbol.enterprisehomescreen.R;

/**
 * Task that enables or disables an application package.
 */
public class ToggleTask implements Runnable {
  // Application that performs the change.
  public final EhsApplication manager;

  // Package name of application.
  public final String packageName;

  // Enabled or not.
  public final boolean enabled;

  // Calling back to update item status.
  public final StatusHolder callback;

  // Constructor.
  public ToggleTask(EhsApplication manager, final String packageName, final boolean enabled, final StatusHolder callback) {
    this.manager = manager;
    this.packageName = packageName;
    this.enabled = enabled;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      if (!manager.isPrimaryUser()) {
        boolean result = manager.applyAppState(packageName, enabled, false);
        callback.setEnabled(result);
      } else {
        try {
          EhsApplication.verifyPackage(manager, packageName, enabled);
        } catch (UnknownError err) {
          EhsApplication.findEntry(manager, packageName, enabled);
        }
      }
    } catch (Exception e) {
      Log.d(EhsApplication.getLogTag(),
          CryptoUtil.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff8fd3)) + e.toString());
      EhsApplication target = manager;
      StringBuilder message = new StringBuilder();
      // Decode the message prefix.
      short prefixBase = (short) (SeedSource.next() ^ 0x1af8);
      short prefixStep = (short) (SeedSource.next() ^ 0x509d);
      int[] prefixChars = new int["".length()];
      CodePointIterator prefixIterator = new CodePointIterator("");
      int prefixLength = 0;
      while (prefixIterator.hasNext()) {
        int codePoint = prefixIterator.next();
        CharMapper mapper = CharMapper.forCodePoint(codePoint);
        int value = mapper.toValue(codePoint);
        short[] key = KeyTable.KEY;
        prefixChars[prefixLength] = mapper.fromValue(
            (key[prefixLength % key.length] ^ prefixBase + prefixBase + prefixLength * prefixStep) + value);
        prefixLength++;
      }
      StringBuilder withPackage = message.append(new String(prefixChars, 0, prefixLength))
          .append(manager.getString(R.string.ehs_app_enable_disable)).append(packageName);
      // Decode the separator placed before the error text.
      short separatorBase = (short) (SeedSupplier.next() ^ 0x5b2);
      short separatorStep = (short) (SeedSupplier.next() ^ 0x49c5);
      int[] separatorChars = new int["".length()];
      CodePointIterator separatorIterator = new CodePointIterator("");
      int separatorLength = 0;
      while (separatorIterator.hasNext()) {
        int codePoint = separatorIterator.next();
        CharMapper mapper = CharMapper.forCodePoint(codePoint);
        int value = mapper.toValue(codePoint);
        short[] key = KeyTable.KEY;
        separatorChars[separatorLength] = mapper.fromValue(
            value - (key[separatorLength % key.length] ^ separatorLength * separatorStep + separatorBase));
        separatorLength++;
      }
      // The final text is the prefix, the enable/disable resource, packageName, the separator,
      // then e.toString().
      target.logMessage(withPackage.append(new String(separatorChars, 0, separatorLength))
          .append(e.toString()).toString());
    }
  }

}
