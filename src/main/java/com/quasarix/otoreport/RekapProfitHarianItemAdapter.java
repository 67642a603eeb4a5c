/*
 * Shows daily profit rows, each with the date and profit text of a KeuntunganDailyItem, in the
 * rekap_item_daily layout. The adapter keeps its own copy of the items, and updateData replaces
 * the whole copy and redraws.
 */
package com.quasarix.otoreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.library.dataitem.KeuntunganDailyItem;

import java.util.ArrayList;
import java.util.List;

public class RekapProfitHarianItemAdapter extends RecyclerView.Adapter<RekapProfitHarianItemAdapter.ViewHolder> {

    /**
     * This is the adapter's own list, so later changes to the caller's list do not reach the rows
     * until updateData is called.
     */
    private final List<KeuntunganDailyItem> items = new ArrayList<>();

    /**
     * A null list leaves the adapter empty.
     */
    public RekapProfitHarianItemAdapter(@Nullable List<KeuntunganDailyItem> initialItems) {
        if (initialItems != null) {
            items.addAll(initialItems);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rekap_item_daily, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeuntunganDailyItem item = items.get(position);
        holder.tvTanggal.setText(item.getTanggal());
        holder.tvKeuntungan.setText(String.format(item.getKeuntungan()));
        // Odd positions use bgrow and even ones use bgrow2, so position 0 gets bgrow2 and position
        // 1 gets bgrow.
        int bgRes = (isOdd(position)) ? R.drawable.bgrow : R.drawable.bgrow2;
        holder.itemView.setBackgroundResource(bgRes);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears first, so a null argument empties the list; notifyDataSetChanged then redraws every
     * row, since no finer change information is passed.
     */
    public void updateData(@Nullable List<KeuntunganDailyItem> updated) {
        items.clear();
        if (updated != null) {
            items.addAll(updated);
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTanggal;
        final TextView tvKeuntungan;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTanggal = itemView.findViewById(R.id.itemtanggal);
            tvKeuntungan = itemView.findViewById(R.id.itemkeuntungan);
        }
    }

    boolean isOdd(int position){
        return (position & 1) != 0;
    }
}
