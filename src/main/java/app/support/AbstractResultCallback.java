/*
 * Turns a Boolean service response plus a stored result code and extras into an OperationStatus
 * for subclasses. onResult is the single entry point. A null response, a nonzero code, or a zero
 * code that canDeliver rejects each first resets the owning client through setStateWithoutService
 * with 1. After that reset, every case except a null response and code 10 hands a status to
 * deliver. Code 10 instead throws IllegalStateException, formatting the callback's class name and
 * the owner's service action and class name into the message. Subclasses supply deliver and
 * canDeliver, and onRelease does nothing.
 */
package app.support;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class AbstractResultCallback
        extends ListenerHolder {
    public final BaseServiceClient owner;
    public final int resultCode;
    public final Bundle extras;

    public AbstractResultCallback(BaseServiceClient owner,
                                     int responseCode,
                                     Bundle extras) {
        super(owner, Boolean.TRUE);
        this.owner = owner;
        this.resultCode = responseCode;
        this.extras = extras;
    }

    public abstract void deliver(OperationStatus status);

    public abstract boolean canDeliver();

    @Override
    public final void onResult(Object responseObj) {
        // The cast throws ClassCastException if the holder passes anything but a Boolean.
        Boolean result = (Boolean)responseObj;
        PendingIntent intent = null;
        // A null response only resets the owner's state, and no status is delivered.
        if (result == null) {
            BaseServiceClient.setStateWithoutService(this.owner, 1, null);
            return;
        }
        if (this.resultCode != 0) {
            if (this.resultCode == 10) {
                BaseServiceClient.setStateWithoutService(this.owner, 1, null);
                Object[] args = new Object[]{this.getClass().getSimpleName(), this.owner.getServiceAction(), this.owner.getServiceClassName()};
                String message = String.format(EncodedText.decode("",
                        (short) (MersenneTwister.nextInt() ^ 0x1842)), args);
                throw new IllegalStateException(message);
            }

            BaseServiceClient.setStateWithoutService(this.owner, 1, null);
            // The PendingIntent is looked up in extras under a key built from the cursor's code
            // points. Without extras the status carries a null intent.
            Bundle extras = this.extras;
            if (extras != null) {
                short key = (short) (NoiseGenerator.nextInt() ^ 0xffffccc8);
                short step = (short) (NoiseGenerator.nextInt() ^ 0xffffd813);
                int[] decoded = new int["".length()];
                StringCursor2 cursor = new StringCursor2("");
                int i = 0;
                while (cursor.hasNext()) {
                    int code = cursor.getNextId();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    decoded[i] = handler.mapIn(handler.mapOut(code) - (i * step ^ key));
                    i++;
                }
                intent = (PendingIntent) extras.getParcelable(new String(decoded, 0, i));
            }

            // Any nonzero code other than 10 is forwarded unchanged, so code 4 yields
            // OperationStatus(4, intent).
            this.deliver(new OperationStatus(this.resultCode, intent));
        } else if (!this.canDeliver()) {
            BaseServiceClient.setStateWithoutService(this.owner, 1, null);
            this.deliver(new OperationStatus(8, null));
        }
    }

    @Override
    public final void onRelease() {
    }
}
