package app.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusResultParcel extends ParcelableBase {

	public static final Parcelable.Creator<StatusResultParcel> CREATOR = new StatusResultParcelCreator();
	public final int version;

	public final AccountRequest2 payload;

	public StatusResultParcel(int version, AccountRequest2 payload) {
		this.version = version;
		this.payload = payload;
	}

	public StatusResultParcel(AccountRequest2 payload) {
		this(1, payload);
	}

	public final void writeToParcel(Parcel dest, int flags) {
		int size = ParcelWriter.beginObjectHeader(dest);
		ParcelWriter.writeInt(dest, 1, this.version);
		ParcelWriter.writeParcelable(dest, 2, this.payload, flags, false);
		ParcelWriter.finishObjectHeader(dest, size);
	}

}
