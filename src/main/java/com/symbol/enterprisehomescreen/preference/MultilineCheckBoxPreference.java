/*
 * Lets a checkbox preference show a title that wraps over several lines. The constructors only
 * forward to CheckBoxPreference, and onBindView changes the title view after the superclass has
 * bound the row.
 */
package com.symbol.enterprisehomescreen.preference;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Wrapper for standard CheckBoxPreference that removes Android's single-line constraint
 * for titles.
 */
public class MultilineCheckBoxPreference extends CheckBoxPreference {
    public MultilineCheckBoxPreference(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MultilineCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultilineCheckBoxPreference(Context context) {
        super(context);
    }

    @Override
    protected void onBindView(View view) {
        // The superclass binds the row first, so the title view already holds its text when the
        // line setting is changed below.
        super.onBindView(view);

        TextView textView = (TextView) view.findViewById(android.R.id.title);
        // A row layout with no view of id android.R.id.title gives null here, and the row stays as
        // the superclass bound it.
        if (textView != null) {
            textView.setSingleLine(false);
        }
    }
}
