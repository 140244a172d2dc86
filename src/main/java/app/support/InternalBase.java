/*
 * Fragment base whose protected constructor passes null to the resolution fragment parent.
 */
package app.support;

public class InternalBase extends ResolutionFragment {
    protected InternalBase() {
        super(null);
    }

}
