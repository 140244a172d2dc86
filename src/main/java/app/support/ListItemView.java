/*
 * Holds references to one list row's title, detail, checkbox, container and icon views. The
 * constructor sets none of them and ignores the adapter, so callers must assign each field.
 */
package app.support;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/* View Holder Metoda */

public class ListItemView extends View {

    public TextView titleView;
    public TextView detailView;
    public CheckBox checkBox;
    public RelativeLayout container;

    public ImageView icon;

    public ListItemView(AppListAdapter appListAdapter, Context context) {
        super(context);
    }
}
