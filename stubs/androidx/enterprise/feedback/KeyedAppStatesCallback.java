// Stand-in for androidx.enterprise:enterprise-feedback's KeyedAppStatesCallback (no registry serves it): callers pass null, so it has no members.
package androidx.enterprise.feedback;

public interface KeyedAppStatesCallback
{
}
