/*
 * Shows a list of plain option strings as buttons with one index drawn as selected. The adapter
 * keeps the selected index and copies it into each holder just before bind, and bind compares it
 * with the row's position to pick the background and text color. A tap reports the index, the text
 * and the row's background view to the listener.
 */
package com.quasarix.otoreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OpsiSimpelAdapter extends RecyclerView.Adapter<OpsiSimpelAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView iddata;
        private final TextView opsi;
        private final View parentlist;
        /**
         * Overwritten from the adapter on every bind; the 100 here only holds before the first
         * bind.
         */
        private int selectedPosition = 100;

        public ViewHolder(View view) {
            super(view);
            iddata = view.findViewById(R.id.iddata);
            opsi = view.findViewById(R.id.opsi);
            parentlist = view.findViewById(R.id.parentlist);
        }

        public void bind(String item, int position, OnItemClickListener listener) {
            // iddata holds the row index as text rather than a value from the list.
            iddata.setText(String.valueOf(position));
            opsi.setText(item);
            itemView.setOnClickListener(v -> listener.onItemClick(position, item, parentlist));

            int style;

            // Both branches run on each bind so a recycled holder never keeps the selected style
            // of an earlier row; with the selection at 2, only the holder bound to position 2 gets
            // bgselecttombolqty.
            if(selectedPosition == position){
                style = R.drawable.bgselecttombolqty;

                opsi.setTextColor(ContextCompat.getColor(parentlist.getContext(), R.color.selecttextopsitombol));
            }else{
                style = R.drawable.bgtombolqty;

                opsi.setTextColor(ContextCompat.getColor(parentlist.getContext(), R.color.textopsitombol));
            }

            parentlist.setBackgroundResource(style);
        }
    }

    private final ArrayList<String> data;

    private final OnItemClickListener listener;

    /**
     * Held per adapter and handed to the holder in onBindViewHolder before bind. 100
     * matches no row of a list shorter than 101 rows.
     */
    private int mSelectedPosition = 100;

    public OpsiSimpelAdapter(ArrayList<String> data, OnItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public OpsiSimpelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.opsisimpel, parent, false);

        return new OpsiSimpelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OpsiSimpelAdapter.ViewHolder holder, int position) {
        // Must come before bind, which reads this field to choose the style.
        holder.selectedPosition = mSelectedPosition;
        holder.bind(data.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the index only; visible rows keep their old style until the caller notifies the
     * adapter so they rebind.
     */
    public void setSelectedItemPosition(int position){
        mSelectedPosition = position;
    }

    public interface OnItemClickListener {
        void onItemClick(int index, String item, View view);
    }
}
