/*
 * Shows a list of status strings in a RecyclerView, one inflated listview_status row per string,
 * with each row's status view text set from the list.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.symbol.enterprisehomescreen.R;

import java.util.ArrayList;
import java.util.List;

public class StatusListAdapter extends RecyclerView.Adapter<StatusViewHolder> {
    /**
     * The adapter owns this list. setItems copies into it, so later changes to the caller's list
     * are not seen.
     */
    public List<String> items;

    public StatusListAdapter () {
        this.items = new ArrayList<>();
    }

    public void setItems (List<String> newItems) {
        // Clears and refills the same list instance instead of replacing the reference.
        this.items.clear();
        this.items.addAll(newItems);
        // Notifies a change for positions 0 through newItems.size() - 1.
        this.notifyItemRangeChanged(
                0, newItems.size());
    }

    @Override
    public int getItemCount () {
        return this.items.size();
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listview_status, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(StatusViewHolder statusViewHolder, int i) {
        StatusViewHolder.getStatusView(statusViewHolder).setText(this.items.get(i));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when the list order changes.
        return position;
    }
}
