package app.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

/**
 * An OnClickListener implementation that starts an activity using
 * an Intent on click. If the Intent can't be resolved, display a toast.
 *
 */
public class IntentClickListener3 extends IntentClickListener4 {

  /**
   * Activity that launches the Intent.
   */
  public final HomeScreenActivity activity;

  public IntentClickListener3(HomeScreenActivity activity, Intent intent) {
    super(activity, intent);
    this.activity = activity;
  }

  /**
   * Starts an activity with an Intent on click.
   * If the Intent can't be resolved, displays a toast.
   */
  @Override
  public void onClick(View view) {
    // Decode the log message prefix.
    short prefixBase = (short) (SeededRandom.nextInt() ^ 0xffff9a0a);
    short prefixStep = (short) (SeededRandom.nextInt() ^ 0xffff960a);
    int[] prefixChars = new int["".length()];
    CodePointIterator prefixIterator = new CodePointIterator("");
    int prefixLength = 0;
    while (prefixIterator.hasNext()) {
      int codePoint = prefixIterator.next();
      CharMapper mapper = CharMapper.forCodePoint(codePoint);
      prefixChars[prefixLength] = mapper.fromValue(
          (prefixLength * prefixStep ^ prefixBase) + mapper.toValue(codePoint));
      prefixLength++;
    }
    String logPrefix = new String(prefixChars, 0, prefixLength);
    try {
      activity.appManager.launchIntent(activity, getIntent());
    } catch (ActivityNotFoundException e) {
      Context context = activity.getApplicationContext();
      // Decode the toast text.
      short messageBase = (short) (SeedGenerator.getSeedInt() ^ 0xffffe836);
      int[] messageChars = new int["".length()];
      CodePointIterator messageIterator = new CodePointIterator("");
      int messageLength = 0;
      while (messageIterator.hasNext()) {
        int codePoint = messageIterator.next();
        CharMapper mapper = CharMapper.forCodePoint(codePoint);
        messageChars[messageLength] = mapper.fromValue(
            messageBase + messageLength + mapper.toValue(codePoint));
        messageLength++;
      }
      Toast.makeText(
          context,
          new String(messageChars, 0, messageLength),
          Toast.LENGTH_LONG)
          .show();
      Log.d(HomeScreenActivity.getLogTag(activity), logPrefix + e.getMessage());
    } catch (Exception e) {
      Log.d(HomeScreenActivity.getLogTag(activity), logPrefix + e.getMessage());
    }
  }
}
