/*
 * Lists strings such as numbers as tappable rows and passes the tapped string and its background
 * view to a listener. Each holder finds its views once, and bind sets the text and the click
 * handler for each row.
 */
package com.quasarix.otoreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OpsiNomorAdapter extends RecyclerView.Adapter<OpsiNomorAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView iddata;
        private final TextView nomor;
        private final View parentlist;

        public ViewHolder(View view) {
            super(view);
            iddata = view.findViewById(R.id.iddata);
            nomor = view.findViewById(R.id.nomor);
            parentlist = view.findViewById(R.id.parentlist);
        }

        public void bind(String item, int position, OnItemClickListener listener) {
            // iddata holds the row's adapter index as text, not a value taken from the data.
            iddata.setText(String.valueOf(position));
            nomor.setText(item);
            // The listener gets parentlist so it can restyle the tapped row; nothing in this
            // adapter tracks or resets a selection.
            itemView.setOnClickListener(v -> listener.onItemClick(item, parentlist));
        }
    }

    private final ArrayList<String> data;

    private final OnItemClickListener listener;

    public OpsiNomorAdapter(ArrayList<String> data, OnItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.opsinomor, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OpsiNomorAdapter.ViewHolder holder, int position) {
        holder.bind(data.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String item, View view);
    }
}
