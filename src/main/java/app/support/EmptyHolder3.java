/*
 * Stateless class whose only member is a public no-argument constructor.
 */
package app.support;

public class EmptyHolder3 {
    public EmptyHolder3 () {
    }
}
