/*
 * Check-box preference whose title can wrap over several lines. After the framework binds the row,
 * onBindView finds the standard title TextView and turns off its single-line mode.
 */
package app.support;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * {@link CheckBoxPreference} subclass which supports multiline, wrapping text
 * in the label.
 */
public class MultiLineCheckBoxPreference extends CheckBoxPreference {
	public MultiLineCheckBoxPreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public MultiLineCheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MultiLineCheckBoxPreference(Context context) {
		super(context);
	}

	@Override
	public void onBindView(View view) {
		super.onBindView(view);
		TextView titleView = (TextView) view.findViewById(android.R.id.title);
		// The title is looked up by the platform title id; a layout without that view leaves the
		// row unchanged.
		if (titleView != null) {
			titleView.setSingleLine(false);
		}
	}
}
