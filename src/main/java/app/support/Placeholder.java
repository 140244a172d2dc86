/*
 * Empty class whose only constructor just calls Object's constructor.
 */
package app.support;

public class Placeholder {
    public Placeholder() {
        super();
    }

}
