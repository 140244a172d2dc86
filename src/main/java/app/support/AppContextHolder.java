/*
 * Holds an application Context in one mutable static field, which is null until code assigns it.
 */
package app.support;

import android.content.Context;

public class AppContextHolder {
	public static Context appContext = null;
}
