/*
 * Empty class whose only constructor just calls Object's constructor.
 */
package app.support;

public class Marker {
    public Marker() {
        super();
    }

}
