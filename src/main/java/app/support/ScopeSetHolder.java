/*
 * Mutable holder for a set of Scopes, null until assigned.
 */
package app.support;

import java.util.Set;
import com.google.android.gms.common.api.Scope;

public final class ScopeSetHolder {

  public Set<Scope> scopes;
}
