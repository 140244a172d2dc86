/*
 * Callback contract extending EventListener with two notifications: one for a named event with a
 * Bundle, and one that also carries a list of items.
 */
package app.support;

import android.os.Bundle;

import java.util.List;

public interface EventCallback extends EventListener {
    void notifyEvent(String name, Bundle extras);

    void notifyBroadcast(String name, List<?> items, Bundle extras);
}
