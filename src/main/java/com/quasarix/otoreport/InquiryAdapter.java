/*
 * A RecyclerView adapter that shows each map as a row with a left text, a right text and an
 * optional divider, and reports taps through a callback. onCreateViewHolder inflates a row,
 * onBindViewHolder passes the map at that position and the listener to the holder, and the holder
 * fills the views and installs the click handler.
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

public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {

    private final ArrayList<HashMap<String, String>> data;
    private final OnItemClickListener listener;

    public InquiryAdapter(Activity activity, ArrayList<HashMap<String, String>> d, OnItemClickListener onItemClickListener) {
        data = d;
        listener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listinquiry_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, String> item = data.get(position);
        holder.bind(item, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the tapped row's map and the row's parentlist view, not the whole itemView.
     */
    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> itemData, View view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView infokiri;
        private final TextView infokanan;
        private final View parentlist;
        private final View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            infokiri = itemView.findViewById(R.id.infokiri); // Nama
            infokanan = itemView.findViewById(R.id.infokanan); // Dari Konten
            parentlist = itemView.findViewById(R.id.parentlist); // parent item list (row)
            divider = itemView.findViewById(R.id.divider);
        }

        public void bind(final HashMap<String, String> itemData, final OnItemClickListener listener) {
            // Set nilai
            infokiri.setText(itemData.get("setkiri")); // Nama
            infokanan.setText(itemData.get("setkanan")); // Dari Konten

            // Only the exact string "1" shows the divider. A missing key or any other value hides
            // it, which also resets a reused holder.
            if ("1".equals(itemData.get("divider"))) {
                divider.setVisibility(View.VISIBLE);
            }else{
                divider.setVisibility(View.GONE);
            }

            // The handler is set again on every bind, so a reused holder reports the map of its
            // current item; the lambda captures itemData from this call.
            itemView.setOnClickListener(v -> listener.onItemClick(itemData, parentlist));
        }
    }
}
