/*
 * Binds a list of string maps to two-column rows, putting the "setkiri" value in the left text and
 * "setkanan" in the right. Row backgrounds alternate by position, and a tap passes the row's map
 * and its background view to the listener.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class RekapAdapter  extends RecyclerView.Adapter<RekapAdapter.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes show up
     * after the adapter is notified.
     */
    private final ArrayList<HashMap<String, String>> data;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item, View view);
    }
    public RekapAdapter(Activity act, ArrayList<HashMap<String, String>> data, OnItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listrekap_row, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(data.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView infokiri;
        private final TextView infokanan;
        private final View parentlist;
        int bgparent;
        public ViewHolder(View itemView) {
            super(itemView);
            infokiri = itemView.findViewById(R.id.infokiri);
            infokanan = itemView.findViewById(R.id.infokanan);
            parentlist = itemView.findViewById(R.id.parentlist);
        }

        public void bind(final HashMap<String, String> item, final OnItemClickListener listener, int position) {
            infokiri.setText(item.get("setkiri"));
            infokanan.setText(item.get("setkanan"));
            // Odd positions get bgrow and even positions get bgrow2; for example, row 0 gets
            // bgrow2 and row 1 gets bgrow. The choice is made on every bind, so a recycled row
            // gets the shade for its new position.
            boolean lapis = isOdd(position);
            if (lapis) {
                bgparent = R.drawable.bgrow;
            } else {
                bgparent = R.drawable.bgrow2;
            }
            parentlist.setBackgroundResource(bgparent);

            // Set on every bind so the lambda captures the map now shown in this row.
            itemView.setOnClickListener(v -> listener.onItemClick(item, parentlist));
        }
        /**
         * Tests the lowest bit: 5 & 1 is 1, so 5 is odd; 4 & 1 is 0, so 4 is even.
         */
        boolean isOdd(int id) {
            return (id & 1) != 0;
        }

    }
}
