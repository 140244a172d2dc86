/*
 * Holds an account-access request made of an account-accessor binder, an OperationStatus and two
 * flags. It writes them into a Parcel as one block of numbered fields, 1 to 5, through
 * ParcelWriter. The static CREATOR is the reading side, so the field numbers written here must
 * match what ParcelableCreator reads. Equality looks only at the status and at the accessor
 * obtained from the binder.
 */
package app.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.IAccountAccessor;

public class AccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new ParcelableCreator();
    public final int versionCode;
    public IBinder accountBinder;
    public OperationStatus connectionResult;
    public boolean allowAccountAccess;
    public boolean saveDefaultAccount;

    public AccountRequest(int version, IBinder binder, OperationStatus result, boolean allowAccess, boolean saveDefault) {
        this.versionCode = version;
        this.accountBinder = binder;
        this.connectionResult = result;
        this.allowAccountAccess = allowAccess;
        this.saveDefaultAccount = saveDefault;
    }

    public boolean getSaveDefaultAccount() {
        return this.saveDefaultAccount;
    }

    public IAccountAccessor getAccountAccessor() {
        // The stored binder is wrapped through the generated Stub on every call rather than
        // cached, and asInterface returns null when the binder is null.
        return IAccountAccessor.Stub.asInterface(this.accountBinder);
    }

    public boolean getAllowAccountAccess() {
        return this.allowAccountAccess;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountRequest)) {
            return false;
        }
        AccountRequest request = (AccountRequest) other;
        // versionCode and the two flags take no part in equality, so two requests that differ only
        // in those values compare equal.
        return this.connectionResult.equals(request.connectionResult) && this.getAccountAccessor().equals(request.getAccountAccessor());
    }

    public OperationStatus getConnectionResult() {
        return this.connectionResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginBlock returns the position where the block starts, and endBlock needs that position
        // to close the block. Both calls must therefore bracket all of the field writes, with the
        // fields written in between.
        int startPosition = ParcelWriter.beginBlock(dest);
        ParcelWriter.writeInt(dest, 1, this.versionCode);
        ParcelWriter.writeBinder(dest, 2, this.accountBinder, false);
        ParcelWriter.writeParcelable(dest, 3, this.getConnectionResult(), flags, false);
        ParcelWriter.writeBoolean(dest, 4, this.getAllowAccountAccess());
        ParcelWriter.writeBoolean(dest, 5, this.getSaveDefaultAccount());
        ParcelWriter.endBlock(dest, startPosition);
    }
}
