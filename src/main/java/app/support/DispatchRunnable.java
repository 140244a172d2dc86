/*
 * Wraps a call to EhsApplication.filterPackages so it can be posted or run later, passing along
 * the owner, item list and notify flag captured at construction.
 */
package app.support;

import java.util.ArrayList;

public class DispatchRunnable implements Runnable {

    public final EhsApplication owner;
    public final ArrayList items;
    public final boolean shouldNotify;

    public DispatchRunnable(EhsApplication owner, ArrayList items, boolean shouldNotify) {
        this.owner = owner;
        this.items = items;
        this.shouldNotify = shouldNotify;
    }

    @Override
    public void run() {
        EhsApplication.filterPackages(owner, items, shouldNotify);
    }
}
