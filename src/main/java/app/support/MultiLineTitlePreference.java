/*
 * Preference whose title can wrap over several lines.
 */
package app.support;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class MultiLineTitlePreference extends Preference {

    public MultiLineTitlePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


    }

    public MultiLineTitlePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineTitlePreference(Context context) {
        super(context);


    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        // The null check covers layouts that have no title view.
        TextView textView = view.findViewById(android.R.id.title);
        if (textView != null) {
            textView.setSingleLine(false);
        }
    }

}
