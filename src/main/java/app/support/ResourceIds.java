/*
 * Holds one integer resource id, assigned once in a static initializer.
 */
package app.support;

public final class ResourceIds {
	public static final int RES_ID;

	static {
		RES_ID = 2131689650;
	}
}
