/*
 * Shows a list of apps as rows with an icon, two text lines and a checkbox, and tracks which apps
 * the user marks. Each row view is inflated once and its child views are cached in a holder kept
 * in the row's tag. Tapping a row flips its checkbox and its selected flag, and moves the app's
 * title between the shared disabled and enabled lists held on EHSPrefsActivity. Every tap also
 * calls scheduleRefresh, which restarts a delayed task on this adapter's handler.
 */
package app.support;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;
import com.symbol.enterprisehomescreen.R;

import java.util.ArrayList;

public class AppListAdapter extends ArrayAdapter<ListItem2> {
    /**
     * getCount, getItem and getView all read this list.
     */
    public ArrayList<ListItem2> apps;
    public LayoutInflater appInflater;

    /**
     * Starts null and is read only through the static getPendingUpdate accessor.
     */
    public EhsApplication pendingUpdate = null;
    /**
     * The handler and the task are both built around this adapter, and scheduleRefresh posts one
     * to the other.
     */
    public Handler refreshHandler = new MessageHandler3(this);
    public Runnable refreshTask = new ResetPrefsRunnable(this);

    public AppListAdapter(Context context, ArrayList<ListItem2> theApps) {
        super(context, R.layout.disable_app_list_item, theApps);
        // decode the obfuscated system service name
        short key = (short) (KeyBase.get() ^ 0x580f);
        short step = (short) (KeyBase.get() ^ 0x24f4);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharMapper mapper = CharMapper.of(ch);
            int value = mapper.toValue(ch);
            short[] table = ConstantTable.table;
            // Because ^ binds looser than +, the table entry (wrapping by i % table.length) is
            // XORed with the whole sum key + key + i * step, and the result is then added to the
            // character's mapped value.
            codePoints[i] = mapper.fromValue((table[i % table.length] ^ key + key + i * step) + value);
            i++;
        }
        // The String is bounded by i, the count of characters produced. The result of
        // getSystemService is cast to LayoutInflater, so any other service object throws
        // ClassCastException here, and a null leaves appInflater null for getView.
        this.appInflater = (LayoutInflater) context.getSystemService(new String(codePoints, 0, i));
        this.apps = theApps;
    }

    @Override
    public int getCount() { return this.apps.size(); }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public ListItem2 getItem(int index) { return this.apps.get(index); }

    /**
     * The id is just the position, so an item's id changes when the list is reordered.
     */
    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public long getItemId(int index) { return index; }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int index, View convertView, ViewGroup parent) {
        ListItemView listItemView;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // holder is stored in the tag. Otherwise the holder from the recycled row is reused.
        if (convertView == null) {

            listItemView = new ListItemView(this, parent.getContext());
            // attachToRoot is false because the list view adds the returned row itself.
            convertView = this.appInflater.inflate(R.layout.disable_app_list_item, parent, false);

            listItemView.icon = (ImageView) convertView.findViewById(R.id.app_icon);
            listItemView.detailView = (TextView) convertView.findViewById(R.id.app_name);
            listItemView.titleView = (TextView) convertView.findViewById(R.id.app_package);
            listItemView.checkBox = (CheckBox) convertView.findViewById(R.id.cb_app);
            listItemView.container = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
            convertView.setTag(listItemView);
        } else {
            listItemView = (ListItemView) convertView.getTag();
        }
        if (!this.apps.isEmpty()) {
            listItemView.icon.setImageDrawable(this.apps.get(index).getIcon());
            listItemView.detailView.setText(this.apps.get(index).getSubtitle());
            listItemView.titleView.setText(this.apps.get(index).getTitle());
            listItemView.checkBox.setContentDescription(this.apps.get(index).getTitle());
            // Both states are set explicitly because a recycled row still shows the checkbox state
            // of the item it last displayed.
            if (this.apps.get(index).isSelected()) {
                listItemView.checkBox.setChecked(true);
            } else {
                listItemView.checkBox.setChecked(false);
            }
            final ListItemView listItemView1 = listItemView;
            // The listener is replaced on every bind, so a recycled row's click acts on the
            // current index and not on the one it was first built for.
            listItemView.container.setOnClickListener(v -> {
                // The new state is the opposite of what the checkbox shows now.
                boolean isChecked = !listItemView1.checkBox.isChecked();
                scheduleRefresh();
                if (isChecked) {
                    listItemView1.checkBox.setChecked(true);
                    // Checking marks the item at this index in EHSPrefsActivity.validAppList. It
                    // then adds the title to tempDisabledAppsList once and removes it from
                    // tempEnabledAppsList. For example, tapping an unchecked "Notes" row puts
                    // "Notes" only in the disabled list, and a second tap moves it back to the
                    // enabled list.
                    EHSPrefsActivity.validAppList.get(index).setSelected(true);
                    ListItem2 next = EHSPrefsActivity.validAppList.get(index);
                    if (!EHSPrefsActivity.tempDisabledAppsList.contains(next.getTitle())) {
                        EHSPrefsActivity.tempDisabledAppsList.add(next.getTitle());
                    }
                    EHSPrefsActivity.tempEnabledAppsList.remove(next.getTitle());
                    // Returning here skips the unchecking branch below.
                    return;
                }
                listItemView1.checkBox.setChecked(false);
                EHSPrefsActivity.validAppList.get(index).setSelected(false);
                ListItem2 next2 = EHSPrefsActivity.validAppList.get(index);
                if (!EHSPrefsActivity.tempEnabledAppsList.contains(next2.getTitle())) {
                    EHSPrefsActivity.tempEnabledAppsList.add(next2.getTitle());
                }
                EHSPrefsActivity.tempDisabledAppsList.remove(next2.getTitle());
            });
        }
        return convertView;
    }

    /**
     * Removing pending callbacks first leaves at most one post of refreshTask on this handler,
     * timed from the latest tap. When inactivityTimeout is 0 or negative, the pending task is only
     * cancelled.
     */
    public void scheduleRefresh() {
        this.refreshHandler.removeCallbacks(this.refreshTask);
        if (EHSPrefsActivity.getConfig().settings.inactivityTimeout > 0) {
            this.refreshHandler.postDelayed(this.refreshTask, EHSPrefsActivity.getConfig().getIntervalMillis().longValue());
        }
    }


    /**
     * A static accessor that returns the adapter's pendingUpdate field unchanged.
     */
    public static EhsApplication getPendingUpdate(AppListAdapter _appListAdapter) {
        return _appListAdapter.pendingUpdate;
    }

}
