package app.support;

import android.accounts.Account;

// Provides access to Account instance
public interface AccountSource extends MarkerInterface {
    public Account getAccount();
}
