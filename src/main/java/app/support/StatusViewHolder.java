/*
 * RecyclerView holder that looks up the statusTv text view once and sizes and pads it for the
 * orientation current at construction.
 */
package app.support;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symbol.enterprisehomescreen.R;

public class StatusViewHolder extends RecyclerView.ViewHolder {
    public final TextView statusView;

    public static TextView getStatusView(StatusViewHolder holder) {
        return holder.statusView;
    }

    public StatusViewHolder(View itemView) {
        super(itemView);
        statusView = itemView.findViewById(R.id.statusTv);
        int orientation = itemView.getContext().getResources().getConfiguration().orientation;
        // Text size comes from DeviceInfo.getTileSize for the orientation, in scaled pixels as
        // setTextSize(float) uses.
        statusView.setTextSize(DeviceInfo.getTileSize(orientation));
        // Only the bottom padding is set: 5 pixels in portrait, 2 in landscape or an undefined
        // orientation.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) statusView.setPadding(0, 0, 0, 5);
        else statusView.setPadding(0, 0, 0, 2);
    }
}
