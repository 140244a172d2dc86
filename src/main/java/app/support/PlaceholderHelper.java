/*
 * Class with no members, holding no state and offering no behavior.
 */
package app.support;

public class PlaceholderHelper {
    
}
