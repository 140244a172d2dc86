/*
 * Carries a service connection request, holding the account, scopes, extras, caller package,
 * binder and feature arrays, and writes them to a Parcel. The one-argument constructor starts a
 * request at version 4 with the library's version code and autoBind on. The full constructor
 * restores every field and adapts older versions by deriving the account from the binder.
 * writeToParcel emits each field under a fixed numeric tag inside a header that ParcelWriter opens
 * and closes.
 */
package app.support;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.AccountAccessor;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class ServiceRequest extends ParcelableBase {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
    public Account account;

    public Bundle extras;
    public Scope[] features;
    public String packageName;
    public ClientKey2[] requiredFeatures;
    public IBinder serviceBinder;

    public final int version;
    public final int requestId;
    public int clientVersionCode;
    public boolean autoBind;
    public ClientKey2[] optionalFeatures;

    /**
     * Fields not set here stay null until the caller fills them.
     */
    public ServiceRequest(int requestId) {
        version = 4;

        clientVersionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        this.requestId = requestId;
        autoBind = true;
    }

    public ServiceRequest(int version, int requestId, int clientVersionCode, String packageName, IBinder serviceBinder,
                          Scope[] features, Bundle extras,
                          Account account, ClientKey2[] requiredFeatures, ClientKey2[] optionalFeatures, boolean autoBind) {
        this.version = version;
        this.requestId = requestId;
        this.clientVersionCode = clientVersionCode;
        // Decodes a fixed label by mapping each code point out, subtracting step plus its
        // position, and mapping it back in; step is a generator output XORed with a mask.
        short step = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffdc36);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int seq = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(c);
            chars[seq] = handler.mapIn(handler.mapOut(c) - (step + seq));
            seq++;
        }
        String packageNameTemp = new String(chars, 0, seq);

        // Either branch stores text equal to packageName; on a match the decoded instance is kept
        // instead of the caller's. A null packageName fails equals and is stored as null.
        if (packageNameTemp.equals(packageName)) {
            this.packageName = packageNameTemp;
        } else {
            this.packageName = packageName;
        }
        // Before version 2 the account is read through the binder as an account accessor, the
        // passed account is ignored and serviceBinder stays null; from version 2 on, both are
        // stored as given.
        if (version < 2) {
            this.account = serviceBinder != null ? AccountAccessor.getAccountBinderSafe(IAccountAccessor.Stub.asInterface(serviceBinder)) : null;
        } else {
            this.serviceBinder = serviceBinder;
            this.account = account;
        }
        this.features = features;
        this.extras = extras;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.autoBind = autoBind;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the value finishHeader takes to close the block, so the two calls
        // must bracket every field write.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeInt(parcel, 2, this.requestId);
        ParcelWriter.writeInt(parcel, 3, this.clientVersionCode);
        ParcelWriter.writeString(parcel, 4, this.packageName, false);
        ParcelWriter.writeIBinder(parcel, 5, this.serviceBinder, false);
        ParcelWriter.writeTypedArray(parcel, 6, this.features, i, false);
        ParcelWriter.writeBundle(parcel, 7, this.extras, false);
        ParcelWriter.writeParcelable(parcel, 8, this.account, i, false);
        ParcelWriter.writeTypedArray(parcel, 10, this.requiredFeatures, i, false);
        ParcelWriter.writeTypedArray(parcel, 11, this.optionalFeatures, i, false);
        ParcelWriter.writeBoolean(parcel, 12, this.autoBind);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
