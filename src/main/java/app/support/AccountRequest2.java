/*
 * Immutable parcelable request carrying a version, an Account, a session id and a SyncEntry.
 * writeToParcel emits them as numbered fields inside an object header, and the static CREATOR
 * rebuilds instances from a parcel.
 */
package app.support;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public class AccountRequest2 extends ParcelableBase {
  public static final Parcelable.Creator<AccountRequest2> CREATOR = new AccountDataCreator();
  public final int version;
  public final Account account;
  public final int sessionId;
  public final SyncEntry scopes;

  /**
   * Convenience constructor that fixes the version at 2.
   */
  public AccountRequest2(Account account, int sessionId, SyncEntry scopes) {
    this(2, account, sessionId, scopes);
  }

  public AccountRequest2(int version, Account account, int sessionId, SyncEntry scopes) {
    this.version = version;
    this.account = account;
    this.sessionId = sessionId;
    this.scopes = scopes;
  }

  public SyncEntry getScopes() {
    return scopes;
  }

  public Account getAccount() {
    return account;
  }

  public int getSessionId() {
    return sessionId;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The start offset returned here must be handed back to finishObjectHeader once every field is
    // written; fields are tagged 1 to 4 in declaration order.
    int start = ParcelWriter.beginObjectHeader(out);
    ParcelWriter.writeInt(out, 1, version);
    ParcelWriter.writeParcelable(out, 2, getAccount(), flags, false);
    ParcelWriter.writeInt(out, 3, getSessionId());
    ParcelWriter.writeParcelable(out, 4, getScopes(), flags, false);
    ParcelWriter.finishObjectHeader(out, start);
  }
}
