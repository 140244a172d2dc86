/*
 * Holds a name plus hidden and locked flags as public mutable fields.
 */
package app.support;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class ActivityState {

    public String name;
    public boolean hidden;
    public boolean locked;

    public ActivityState(HomeScreenActivity activity) {

    }
}
