/*
 * Holds a single public static int counter that starts at zero.
 */
package app.support;

public class InstanceCounter {
	public static int instanceCount = 0;
}
