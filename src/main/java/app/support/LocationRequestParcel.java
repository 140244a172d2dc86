/*
 * Carries a result code, an ItemListParcel and two binder-backed interfaces across a Parcel. The
 * constructor turns raw IBinders into interface objects and leaves either one null when its binder
 * is null. writeToParcel writes the four fields back out, converting the interfaces to binders
 * with asBinder.
 */
package app.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzal;
import com.google.android.gms.location.zzr;
import com.google.android.gms.location.zzs;

public final class LocationRequestParcel extends ParcelableBase {
 public static final Parcelable.Creator<LocationRequestParcel> CREATOR = new LocationRequestParcelCreator();

    public int resultCode;
    public ItemListParcel request;
    public zzr locationBinder;
    public zzaj callbackBinder;

    public LocationRequestParcel(int resultCode, ItemListParcel request, IBinder locationBinder, IBinder callbackBinder) {
        this.resultCode = resultCode;
        this.request = request;
        zzaj callback = null;
        this.locationBinder = (locationBinder == null) ? null : zzs.Jt(locationBinder);
        if (callbackBinder != null) {
            short key = (short) (SeedShift.get() ^ 0xffff8d64);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int c = reader.next();
                GlyphMapper mapper = GlyphMapper.forChar(c);
                int index = mapper.toIndex(c);
                short[] keys = KeyTable.KEYS;
                // Because + binds tighter than ^, each offset is keys[n % keys.length] XOR (2 *
                // key + n), cycling through the key table by position.
                chars[n] = mapper.fromIndex((keys[n % keys.length] ^ key + key + n) + index);
                n++;
            }
            IInterface local = callbackBinder.queryLocalInterface(new String(chars, 0, n));
            // queryLocalInterface returns an implementation only when the binder lives in this
            // process. If that object is not a zzaj, null included, the binder is wrapped in a new
            // zzal.
            callback = (local instanceof zzaj) ? (zzaj) local : new zzal(callbackBinder);
        }
        this.callbackBinder = callback;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned by beginObjectHeader must be passed to finishObjectHeader after
        // the four fields, tagged 1 to 4, are written.
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, resultCode);
        ParcelWriter.writeParcelable(dest, 2, request, flags, false);
        ParcelWriter.writeIBinder(dest, 3, (locationBinder == null ) ? (null) : (locationBinder.asBinder() ), false);
        ParcelWriter.writeIBinder(dest, 4, (callbackBinder == null ) ? (null) : (callbackBinder.asBinder() ), false);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
