/*
 * Mutable pair of a ScaleInfo and an AnimatorGroup, both null until assigned.
 */
package app.support;

public class SessionHolder {
    public ScaleInfo first;
    public AnimatorGroup second;

    public SessionHolder() {
    }
}
