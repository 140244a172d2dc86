/*
 * A Handler subclass with no added behavior. Only the implicit no-argument constructor exists, so
 * an instance binds to the Looper of the thread that creates it.
 */
package app.support;

import android.os.Handler;

public class UiHandler extends Handler {

}
