/*
 * Lets a plain preference show a title that wraps over several lines. The constructors only
 * forward to Preference, and onBindView changes the title view after the superclass has bound the
 * row.
 */
package com.symbol.enterprisehomescreen.preference;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Wrapper for standard Preference that removes Android's single-line constraint
 * for titles.
 */
public class MultilinePreference extends Preference {
    public MultilinePreference(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MultilinePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilinePreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        // The superclass binds the row first, so the title view already holds its text here.
        super.onBindView(view);

        TextView textView = (TextView) view.findViewById(android.R.id.title);
        // A row layout with no view of id android.R.id.title gives null, and the row is left
        // unchanged.
        if (textView != null) {
            textView.setSingleLine(false);    // Get rid of the one line limit.
        }
    }
}
