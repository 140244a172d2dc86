/*
 * Runs a single resolution step for a caller and forwards the outcome with setResult before
 * finishing. Launched from the intent that createLaunchIntent builds, it either starts the
 * PendingIntent it carries for a result or, when only the integer extra is present, shows an error
 * dialog. pendingState is 1 while that step is outstanding. It is saved in onSaveInstanceState and
 * restored in onCreate, so a recreated activity does not launch the step a second time. Request
 * code 1 marks the PendingIntent path and 2 marks the dialog path, and onActivityResult tells them
 * apart by that code.
 */
package app.support;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.annotation.KeepName;

@KeepName
public class PendingIntentResolutionActivity extends Activity implements DialogInterface.OnCancelListener {
    /**
     * 0 means nothing has been launched; 1 means a launch or dialog is outstanding.
     */
    public int pendingState = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean rollbackOnFail;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // The flag defaults to true when the extra is missing, and the outcome is also
            // reported to ApiManager2 only while it is true.
            rollbackOnFail = getIntent().getBooleanExtra(StringDecoder.decodeShifted("", (short) (ConstKeyV.getKey() ^ 0xffff9e34), (short) (ConstKeyV.getKey() ^ 0xffffd238)), true);
            this.pendingState = 0;
            setResult(resultCode, data);
            if (rollbackOnFail) {
                ApiManager2 apiManager = ApiManager2.forContext(this);
                // 0 and -1 are Activity.RESULT_CANCELED and RESULT_OK. Any other code is still
                // passed back through setResult, but without a report.
                switch (resultCode) {
                    case 0: {
                        // A cancelled resolution is reported as status 13 with no message,
                        // together with the request integer extra, or -1 if that extra is absent.
                        OperationStatus status = new OperationStatus(13, null);
                        Intent intent = getIntent();
                        short key = (short) (ConstKeyV.getKey() ^ 0xffff90c2);
                        short step = (short) (ConstKeyV.getKey() ^ 0xffffd559);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharCodec codec = CharCodec.of(codePoint);
                            int value = codec.toIndex(codePoint);
                            short[] keys = KeyTable.keys;
                            codes[index] = codec.fromIndex(value - (keys[index % keys.length] ^ index * step + key));
                            index++;
                        }
                        apiManager.reportStatus(status, intent.getIntExtra(new String(codes, 0, index), -1));
                        break;
                    }
                    case -1:
                        apiManager.reportSuccess();
                        break;
                }
            }
        } else if (requestCode == 2) {
            this.pendingState = 0;
            setResult(resultCode, data);
        }
        // Both request codes, and any unexpected one, end the activity here.
        finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismissing the dialog ends the flow as cancelled, with result 0.
        this.pendingState = 0;
        setResult(0);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            short key = (short) (ConstKeyV.getKey() ^ 0xffffab03);
            short offset = (short) (ConstKeyV.getKey() ^ 0xffff94aa);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                codes[index] = codec.fromIndex(key + index + codec.toIndex(codePoint) - offset);
                index++;
            }
            // Restores the outstanding flag; getInt returns 0 when the key is absent, which leaves
            // a fresh launch possible.
            this.pendingState = savedInstanceState.getInt(new String(codes, 0, index));
        }
        // Skips launching again when the restored state says a step is already outstanding.
        if (this.pendingState != 1) {
            Bundle intentExtras = getIntent().getExtras();
            short tagKey = (short) (KeyProviderA.getKey() ^ 0x1852);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagIndex = 0;
            while (tagCursor.hasNext()) {
                int codePoint = tagCursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                tagCodes[tagIndex] = codec.fromIndex((tagKey ^ tagIndex) + codec.toIndex(codePoint));
                tagIndex++;
            }
            String tag = new String(tagCodes, 0, tagIndex);
            // Without extras there is nothing to resolve, so the activity logs an error and exits
            // without setting a result.
            if (intentExtras == null) {
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xfffff7bb);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.fromIndex(key + key + index + codec.toIndex(codePoint));
                    index++;
                }
                Log.e(tag, new String(codes, 0, index));
                finish();
                return;
            }
            short extraKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9abb);
            short extraOffset = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd5a6);
            int[] extraCodes = new int["".length()];
            CharCursor extraCursor = new CharCursor("");
            int extraIndex = 0;
            while (extraCursor.hasNext()) {
                int codePoint = extraCursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                extraCodes[extraIndex] = codec.fromIndex(codec.toIndex(codePoint) - (extraKey + extraIndex) + extraOffset);
                extraIndex++;
            }
            // These runtime-built keys must equal the ones createLaunchIntent writes, because a
            // missing key makes Bundle.get return null. A value of another type throws
            // ClassCastException at the cast.
            PendingIntent pendingIntent = (PendingIntent) intentExtras.get(new String(extraCodes, 0, extraIndex));
            Integer num = (Integer) intentExtras.get(ZipCrcChecker.decodeXorMix("", (short) (RandomSource2.nextInt() ^ 0xffff913e), (short) (RandomSource2.nextInt() ^ 0xfffffc1f)));
            // With neither value present there is nothing to launch, so the activity logs and
            // finishes.
            if (pendingIntent == null && num == null) {
                short key = (short) (ConstKeyV.getKey() ^ 0xffff95a8);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[index] = codec.fromIndex(key + index + codec.toIndex(codePoint));
                    index++;
                }
                Log.e(tag, new String(codes, 0, index));
                finish();
            } else if (pendingIntent != null) {
                try {
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
                    // The state is set only after the start call returns. If sending fails, the
                    // catch finishes the activity and the state stays 0.
                    this.pendingState = 1;
                } catch (IntentSender.SendIntentException e) {
                    Log.e(tag, IntegrityChecker.decodeTextReverse("", (short) (Blake2Hash.nextSeed() ^ 0x3d1c)), e);
                    finish();
                }
            } else {
                PlayServicesErrorHelper.getInstance().showErrorDialog(this, num, 2, this);
                // Marked outstanding as soon as the dialog is requested; onActivityResult with
                // request 2, or onCancel, resets it.
                this.pendingState = 1;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        int state = this.pendingState;
        short key = (short) (RandomSource2.nextInt() ^ 0xffff8011);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + key + index));
            index++;
        }
        // Stores the flag under a runtime-built key that onCreate must rebuild identically in
        // order to restore it.
        outState.putInt(new String(codes, 0, index), state);
        super.onSaveInstanceState(outState);
    }

    public static PendingIntent createPendingIntent(Context context, PendingIntent originalPendingIntent, int requestInt) {
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so an existing matching PendingIntent
        // with request code 0 gets its extras replaced instead of a new one being created. The
        // flag is always true on this path.
        return PendingIntent.getActivity(context, 0, createLaunchIntent(context, originalPendingIntent, requestInt, true), 134217728);
    }

    public static Intent createLaunchIntent(Context context, PendingIntent pendingIntent, int requestInt, boolean rollbackOnFail) {
        // Explicit intent to this activity carrying the three extras that onCreate and
        // onActivityResult read: the PendingIntent, the request integer and the boolean flag.
        Intent intent = new Intent(context, PendingIntentResolutionActivity.class);
        intent.putExtra(IntegrityChecker.decodeTextTable("", (short) (Blake2Hash.nextSeed() ^ 0x7053)), pendingIntent);
        intent.putExtra(StringDecoder.decodeKeyed("", (short) (KeyProviderA.getKey() ^ 0x2ff0), (short) (KeyProviderA.getKey() ^ 0x5c79)), requestInt);
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffcb4e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + index));
            index++;
        }
        intent.putExtra(new String(codes, 0, index), rollbackOnFail);
        return intent;
    }
}
