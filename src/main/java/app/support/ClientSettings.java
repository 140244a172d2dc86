/*
 * Holds an account, requested scopes and per-API option holders for a client, plus a mutable
 * session id. The constructor derives allScopes as the union of the direct scopes and the scopes
 * of every holder, wrapped read-only. getAccountOrDefault supplies a freshly built fallback
 * Account when none was given.
 */
package app.support;

import android.accounts.Account;
import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    public final Set<AccessScope> allScopes;
    public final SettingsSnapshot clientCallbacks;
    public final String packageName;
    public final String realClassName;
    public final Set<AccessScope> scopes;
    public final Map<ApiDescriptor<?>, ScopeSetHolder> optionsMap;
    /**
     * Stays null until setSessionId is called; it is the only field that can change after
     * construction.
     */
    public Integer sessionId = null;

    public final Account getAccountOrDefault() {
        Account account = this.account;
        // The fallback is rebuilt on every call while account is null; nothing caches it.
        if (account != null) {
            return account;
        }
        String name = TextDecoder.decodePair("", (short) (RandomSource.nextSeed() ^ 0x7b94),
                (short) (RandomSource.nextSeed() ^ 0x57fc));
        short typeKey = (short) (RandomSource.nextSeed() ^ 0x6e1e);
        short typeShift = (short) (RandomSource.nextSeed() ^ 0x3643);
        int[] typeChars = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            int nextChar = stringCursor.nextChar();
            CharacterHandler forCode = CharacterHandler.forCode(nextChar);
            // Each code point gets typeKey plus its position added and typeShift subtracted; with
            // typeKey 10 and typeShift 4, position 2 moves up by 8.
            typeChars[i] = forCode.mapIn(typeKey + i + forCode.mapOut(nextChar) - typeShift);
            i++;
        }
        String type = new String(typeChars, 0, i);
        return new Account(name, type);
    }

    public final void setSessionId(Integer num) {
        this.sessionId = num;
    }

    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getRealClassName() {
        return this.realClassName;
    }

    public final Set<AccessScope> getScopes() {
        return this.scopes;
    }

    public final Set<AccessScope> getAllScopes() {
        return this.allScopes;
    }

    public final SettingsSnapshot getClientCallbacks() {
        return this.clientCallbacks;
    }

    public final Account getRawAccount() {
        return this.account;
    }

    public final Map<ApiDescriptor<?>, ScopeSetHolder> getOptionsMap() {
        return this.optionsMap;
    }

    public ClientSettings(Account account, Set<AccessScope> set, Map<ApiDescriptor<?>, ScopeSetHolder> map, int i, View view, String str, String str2, SettingsSnapshot clientCallbacks) {
        this.account = account;
        // A null set becomes the shared empty set. Otherwise the caller's set is wrapped, not
        // copied, so later changes to it show through this read-only view.
        this.scopes = set == null ? Collections.<AccessScope>emptySet() : Collections.unmodifiableSet(set);
        // The map is stored as given, without a read-only wrapper.
        this.optionsMap = map == null ? Collections.<ApiDescriptor<?>, ScopeSetHolder>emptyMap() : map;
        packageName = str;
        realClassName = str2;
        this.clientCallbacks = clientCallbacks;
        // Reads the fields assigned above, so it must stay after them; the HashSet collapses
        // scopes that appear both directly and in a holder, so each one appears only once in
        // allScopes.
        Set<AccessScope> combinedScopes = new HashSet<>(scopes);
        for (ScopeSetHolder value : optionsMap.values()) {
        	combinedScopes.addAll(value.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(combinedScopes);
    }
}
