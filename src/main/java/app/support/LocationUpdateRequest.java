/*
 * Carries a location update registration across a Binder boundary: the request, an optional
 * PendingIntent and up to three callback interfaces. The constructor turns raw IBinder arguments
 * into typed interfaces, and the two static factories fill in only the binder slot each one needs.
 * writeToParcel writes each interface back as its binder under fixed field ids 1 to 6, and CREATOR
 * rebuilds the object from those ids.
 */
package app.support;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzal;
import com.google.android.gms.location.zzu;
import com.google.android.gms.location.zzv;
import com.google.android.gms.location.zzx;
import com.google.android.gms.location.zzy;

public final class LocationUpdateRequest extends ParcelableBase {
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new ServiceStateCreator();
    public PendingIntent pendingIntent;
    public zzaj callbackHandler;
    public zzx callback;
    public InternalLocationRequest locationRequest;
    public zzu locationListener;
    /**
     * Both factories set this to 2; it is written as field 1.
     */
    public int versionCode;

    public LocationUpdateRequest(int versionCode, InternalLocationRequest locationRequest, IBinder callbackBinder, PendingIntent pendingIntent, IBinder locationListenerBinder, IBinder callbackHandlerBinder) {
        this.versionCode = versionCode;
        this.locationRequest = locationRequest;
        zzaj handler = null;
        if (callbackBinder == null) {
            this.callback = null;
        } else {
            this.callback = zzy.Jt(callbackBinder);
        }
        this.pendingIntent = pendingIntent;
        if (locationListenerBinder == null) {
            this.locationListener = null;
        } else {
            this.locationListener = zzv.Jt(locationListenerBinder);
        }
        // This is the standard Binder lookup. queryLocalInterface returns the in-process object
        // when one implements the runtime-built descriptor; otherwise the binder is wrapped in
        // zzal.
        if (callbackHandlerBinder != null && callbackHandlerBinder != null) {
            short key = (short) (SeedGenerator.getSeedInt() ^ 0xffff9601);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toIndex(codePoint);
                short[] keys = KeyTable.keys;
                // Because + binds tighter than ^, the mask is keys[i] XOR (key + i). The table
                // index wraps with i % keys.length, so position keys.length reuses entry 0.
                codes[index] = codec.fromIndex(value - (keys[index % keys.length] ^ key + index));
                index++;
            }
            IInterface queryLocalInterface = callbackHandlerBinder.queryLocalInterface(new String(codes, 0, index));
            if (queryLocalInterface instanceof zzaj) {
                handler = (zzaj) queryLocalInterface;
            } else {
                handler = new zzal(callbackHandlerBinder);
            }
        }
        // Stays null when no handler binder was passed in.
        this.callbackHandler = handler;
    }

    /**
     * Listener-only registration with no request, callback or PendingIntent; a null handler leaves
     * field 6 without a binder.
     */
    public static LocationUpdateRequest fromListener(zzu listener, zzaj handler) {
        return new LocationUpdateRequest(2, null, null, null, listener.asBinder(), handler != null ? handler.asBinder() : null);
    }

    /**
     * Same as fromListener, but fills the callback slot (field 3) instead of the listener slot
     * (field 5).
     */
    public static LocationUpdateRequest fromCallback(zzx callback, zzaj handler) {
        return new LocationUpdateRequest(2, null, callback.asBinder(), null, null, handler != null ? handler.asBinder() : null);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.locationRequest, flags, false);
        // Interfaces cannot be parceled directly, so each one is reduced to its asBinder(), and
        // absent ones pass null.
        ParcelWriter.writeBinder(parcel, 3, this.callback == null ? null : this.callback.asBinder(), false);
        ParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
        ParcelWriter.writeBinder(parcel, 5, this.locationListener == null ? null : this.locationListener.asBinder(), false);
        ParcelWriter.writeBinder(parcel, 6, this.callbackHandler != null ? this.callbackHandler.asBinder() : null, false);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
