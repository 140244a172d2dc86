package app.support;

import java.util.Set;

public final class ScopeSetHolder {

  public Set<Scope> scopes;
}
