/*
 * Declares two abstract callbacks, onEnter and onExit, each taking a FabView.
 */
package app.support;

public abstract class ScopeVisitor {
    public abstract void onEnter(FabView fabView);

    public abstract void onExit(FabView fabView);
}
