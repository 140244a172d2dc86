/*
 * Holds three account strings and writes them into a Parcel as a numbered-field object. A header
 * is opened first, each string goes out under its own field id, and the header is then closed
 * using the position that opening returned.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfo extends ParcelableBase {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoParcelCreator();
    public final String displayName;
    public final String accountName;
    public final String packageName;

    public AccountInfo(String display, String name, String pkg) {
        this.displayName = display;
        this.accountName = name;
        this.packageName = pkg;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeStringField(parcel, 1, this.accountName, false);
        ParcelWriter.writeStringField(parcel, 2, this.packageName, false);
        // Field ids are not contiguous or in declaration order: displayName goes out as field 5,
        // after ids 1 and 2, so it is identified by its id rather than its position.
        ParcelWriter.writeStringField(parcel, 5, this.displayName, false);
        ParcelWriter.finishHeader(parcel, beginObjectHeader);
    }
}
