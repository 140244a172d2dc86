/*
 * Tracks at most one pending error resolution, an OperationStatus paired with an index, in an
 * atomic reference and reports how it ends through two abstract callbacks. postResult stores a
 * result only when none is pending and posts a ConnectionErrorResolver to the main looper.
 * onActivityResult and onCancel decide whether the resolution succeeded, clearing the pending
 * result, or failed, reporting it to the subclass. onSaveInstanceState and onCreate carry the
 * pending result across recreation through the bundle.
 */
package app.support;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResolutionFragment extends LifecycleCallback implements DialogInterface.OnCancelListener {
    /**
     * Request codes handled by onActivityResult: 1 for a resolution activity, 2 for a re-check of
     * Play services availability.
     */
    private static final int RESOLVE_CODE = 1;
    private static final int PLAY_SERVICES_STATUS = 2;
    /**
     * Null whenever no resolution is pending; compareAndSet in postResult relies on that to admit
     * only one at a time.
     */
    public final AtomicReference<IndexedValue> pendingResult = new AtomicReference<IndexedValue>(null);
    /**
     * Bound to the main looper so the resolver runs on the UI thread whichever thread calls
     * postResult.
     */
    public final Handler handler = new LooperHandler(Looper.getMainLooper());
    public final PlayServicesErrorHelper availability;
    /**
     * True between onStart and onStop.
     */
    public volatile boolean started;

    public ResolutionFragment(final ActivityHost host) {
        this(host, PlayServicesErrorHelper.getInstance());
    }

    public ResolutionFragment(final ActivityHost host, final PlayServicesErrorHelper availability) {
        super(host);
        this.availability = availability;
    }

    /**
     * Returns -1 when nothing is pending, otherwise the index stored with the result.
     */
    public static int getResultCode(final IndexedValue result) {
        return result == null ? -1 : result.getIndex();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = false;
        IndexedValue lastResult = pendingResult.get();

        switch (requestCode) {
            case PLAY_SERVICES_STATUS: {
                // A status of 0 counts as available and resolves the result. With no pending
                // result the method returns straight away, and so does not clear anything even
                // when status is 0.
                final int status = availability.getPlayServicesAvailability(getActivity());
                result = status == 0;
                if (lastResult == null) {
                    return;
                }
                // Same status as the pending result: keep waiting
                if (lastResult.getValue().getErrorCode() == 18 && status == 18) {
                    return;
                }
                break;
            }

            case RESOLVE_CODE: {
                switch (resultCode) {
                    // Android reports RESULT_OK as -1 and RESULT_CANCELED as 0.
                    case -1:
                        result = true;
                        break;

                    case 0: {
                        // 13 is the fallback error code, replaced by an int extra from the
                        // returned intent when one is present.
                        int errorCode = 13;

                        if (data != null) {
                            short key = (short) (KeyProviderA.nextValue() ^ 0x1af4);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int length = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                int value = codec.toValue(codePoint);
                                short[] table = CipherTable.keys;
                                codes[length] = codec.fromValue(value - (table[length % table.length] ^ key + length));
                                length++;
                            }
                            errorCode = data.getIntExtra(new String(codes, 0, length), 13);
                        }
                        final OperationStatus wProgress = new OperationStatus(errorCode, null);
                        // Replaces the pending result with the new code but keeps the old index.
                        // Example: pending index 3, no data, gives status 13 with index 3, and
                        // onResolutionFailed then receives both.
                        lastResult = new IndexedValue(wProgress, getResultCode(lastResult));
                        pendingResult.set(lastResult);
                        break;
                    }

                    default:
                        break;
                }
                break;
            }

            default:
                break;
        }

        // Success clears the pending result and calls onResolutionFinished. Otherwise any pending
        // result, including an unchanged one from an unknown request or result code, is reported
        // as failed and stays stored.
        if (result)
            clearPendingResult();
        else if (lastResult != null)
            onResolutionFailed(lastResult.getValue(), lastResult.getIndex());
    }

    /**
     * The reference is emptied before the subclass is told, so postResult can accept a new result
     * from within onResolutionFinished.
     */
    public final void clearPendingResult() {
        pendingResult.set(null);
        onResolutionFinished();
    }

    public abstract void onResolutionFailed(final OperationStatus result, final int index);

    public abstract void onResolutionFinished();

    public final void postResult(final OperationStatus status, final int index) {
        final IndexedValue newResult = new IndexedValue(status, index);
        // A second call while one is pending is dropped silently; only the first result gets a
        // resolver posted.
        if(pendingResult.compareAndSet(null, newResult))
            handler.post(new ConnectionErrorResolver(this, newResult));
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * Restores state only on recreation: if the saved flag is set, the error code, resolution and
     * index (default -1) are read back. Otherwise the reference is set to null.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            IndexedValue pendingResult = null;
            if (bundle.getBoolean(StringDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc0e3),
                    (short) (SeedGenerator.getSeedInt() ^ 0xffffce45)), false)) {
                short key = (short) (MersenneTwister.nextInt() ^ 0x3646);
                short offset = (short) (MersenneTwister.nextInt() ^ 0x74fa);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    codes[length] = codec.fromValue(key + length + codec.toValue(codePoint) + offset);
                    length++;
                }
                // The key strings built here have to equal the ones written in
                // onSaveInstanceState, or the restore reads default values.
                final int code = bundle.getInt(new String(codes, 0, length));
                final PendingIntent resolution = bundle.getParcelable(TextDecoder.decode("",
                        (short) (SeededRandom.nextInt() ^ 0xffffa6f1)));
                final OperationStatus status = new OperationStatus(code, resolution);
                short indexKey = (short) (ConstKeyV.nextKey() ^ 0xffffe6cd);
                short indexStep = (short) (ConstKeyV.nextKey() ^ 0xffffc112);
                int[] indexCodes = new int["".length()];
                CodePointReader indexReader = new CodePointReader("");
                int indexLength = 0;
                while (indexReader.hasNext()) {
                    int codePoint = indexReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    indexCodes[indexLength] = codec.fromValue(codec.toValue(codePoint) - (indexLength * indexStep ^ indexKey));
                    indexLength++;
                }
                final int index = bundle.getInt(new String(indexCodes, 0, indexLength), -1);
                pendingResult = new IndexedValue(status, index);
            }
            this.pendingResult.set(pendingResult);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog is reported as error code 13 with the pending index, or -1, and
        // then cleared, so the subclass gets onResolutionFailed followed by onResolutionFinished.
        int errorCode = 13;
        onResolutionFailed(new OperationStatus(errorCode, null), getResultCode(pendingResult.get()));
        clearPendingResult();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        final IndexedValue result = pendingResult.get();
        // Nothing is written when no result is pending, so the flag is missing on restore and
        // onCreate leaves the reference null.
        if(result != null) {
            short key = (short) (SeededRandom.nextInt() ^ 0xffffd980);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
                length++;
            }
            outState.putBoolean(new String(codes, 0, length), true);
            outState.putInt(KeyDecoder.decode("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff9681),
                    (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa0bc)), result.getIndex());
            outState.putInt(ValueDecoder.decode("", (short) (ConstKeyV.nextKey() ^ 0xffffa0ef),
                    (short) (ConstKeyV.nextKey() ^ 0xffffc298)), result.getValue().getErrorCode());
            outState.putParcelable(KeyDecoder.unscramble("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffe0af),
                    (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd122)), result.getValue().getResolution());
        }
    }
}
