/*
 * Empty subclass that inherits all of its behavior from DelegatingFrameLayout unchanged.
 */
package app.support;

public class ClientEmptyAdapter extends DelegatingFrameLayout {
}
