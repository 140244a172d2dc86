/*
 * Abstract unit of work whose subclasses define what execute runs.
 */
package app.support;

public abstract class SimpleTask {
    public abstract void execute();
}
