/*
 * Shows linked devices in a RecyclerView, one card per device, and reports a tap on a card's
 * button to the listener given at construction. setDevices swaps in a whole new list and redraws
 * every row. onCreateViewHolder inflates a row and its ViewHolder looks up the child views once.
 * onBindViewHolder then fills the texts and tints the icon and card with a colour pair chosen by
 * row position.
 */
package com.quasarix.otoreport;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.pairing.model.LinkedDevice;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class ParalelLoginAdapter extends RecyclerView.Adapter<ParalelLoginAdapter.ViewHolder> {

    /**
     * Receives the device whose logout button was tapped; the adapter itself changes no data.
     */
    public interface OnRevokeClickListener {
        void onRevokeClick(LinkedDevice device);
    }

    private List<LinkedDevice> devices = new ArrayList<>();
    private final OnRevokeClickListener listener;

    // Warna icon & background untuk setiap device
    private final int[] iconColors = {
            R.color.device_icon_1,
            R.color.device_icon_2,
            R.color.device_icon_3,
            R.color.device_icon_4,
            R.color.device_icon_5
    };

    /**
     * Indexed with the same position-based index as iconColors, so both arrays must keep the same
     * length.
     */
    private final int[] bgColors = {
            R.color.device_bg_1,
            R.color.device_bg_2,
            R.color.device_bg_3,
            R.color.device_bg_4,
            R.color.device_bg_5
    };

    public ParalelLoginAdapter(OnRevokeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself and refreshes all rows, since no per-item change is computed;
     * the list must not be null because getItemCount calls size on it.
     */
    public void setDevices(List<LinkedDevice> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_paralel_login, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder h, int pos) {
        LinkedDevice d = devices.get(pos);

        h.tvName.setText(d.deviceName);
        h.tvDeviceInfo1.setText(d.deviceInfo1);

        // Both branches set visibility because rows are reused: a row that hid the second line
        // must show it again when rebound. deviceInfo2 must not be null since isEmpty is called on
        // it.
        if (!d.deviceInfo2.isEmpty()) {
            h.tvDeviceInfo2.setText(d.deviceInfo2);
            h.tvDeviceInfo2.setVisibility(View.VISIBLE);
        } else {
            h.tvDeviceInfo2.setVisibility(View.GONE);
        }

        // Set warna icon dan background
        int colorIndex = pos % iconColors.length;
        // The index cycles through the five colour pairs by position: row 7 gives 7 % 5 = 2, so
        // device_icon_3 with device_bg_3.
        int iconColor = ContextCompat.getColor(h.itemView.getContext(), iconColors[colorIndex]);
        int bgColor = ContextCompat.getColor(h.itemView.getContext(), bgColors[colorIndex]);

        h.icon.setImageTintList(ColorStateList.valueOf(iconColor));
        h.cardbg.setCardBackgroundColor(bgColor);

        // The lambda captures d, so the tap reports the device bound at this moment; rebinding the
        // holder replaces the previous listener.
        h.btnLogoutkan.setOnClickListener(v -> listener.onRevokeClick(d));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDeviceInfo1, tvDeviceInfo2;
        MaterialButton btnLogoutkan;
        AppCompatImageView icon;
        MaterialCardView cardbg;

        /**
         * Looks up the row's views once per inflated row so each bind only sets values.
         */
        ViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tvDeviceName);
            tvDeviceInfo1 = v.findViewById(R.id.tvDeviceInfo1);
            tvDeviceInfo2 = v.findViewById(R.id.tvDeviceInfo2);
            btnLogoutkan = v.findViewById(R.id.btnLogoutkan);
            icon = v.findViewById(R.id.imgDevice);
            cardbg = v.findViewById(R.id.cardbg);
        }
    }
}
