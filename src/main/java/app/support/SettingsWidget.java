/*
 * An AnchorBehavior for FabView whose context-and-attributes constructor passes both arguments
 * unchanged to the superclass.
 */
package app.support;

import android.content.Context;
import android.util.AttributeSet;

public class SettingsWidget extends AnchorBehavior<FabView> {
    public SettingsWidget() {
    }

    public SettingsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
