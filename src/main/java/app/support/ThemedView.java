/*
 * HeaderBehavior specialised to Item, providing a no-argument constructor and a Context plus
 * AttributeSet constructor so it can be created in code or from layout attributes.
 */
package app.support;

import android.content.Context;
import android.util.AttributeSet;

@SuppressWarnings("unused")
public class ThemedView extends HeaderBehavior<Item> {

    @SuppressWarnings("unused")
    public ThemedView() {
        super();
    }

    @SuppressWarnings("unused")
    public ThemedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
