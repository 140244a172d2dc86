/*
 * Lets an edit-text preference show a title that wraps over several lines. The constructors only
 * forward to EditTextPreference, and onBindView changes the title view after the superclass has
 * bound the row.
 */
package com.symbol.enterprisehomescreen.preference;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Wrapper for standard EditTextPreference that removes Android's single-line constraint
 * for titles.
 */
public class MultilineEditTextPreference extends EditTextPreference {
    public MultilineEditTextPreference(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MultilineEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilineEditTextPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        // Runs before the title change, so the change acts on the view the superclass has just
        // filled in.
        super.onBindView(view);

        TextView textView = (TextView) view.findViewById(android.R.id.title);
        // A row layout with no view of id android.R.id.title gives null, and the title is then
        // left as bound.
        if (textView != null) {
            textView.setSingleLine(false);    // Get rid of the one line limit.
        }
    }
}
