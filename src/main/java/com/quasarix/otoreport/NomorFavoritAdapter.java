/*
 * Shows a searchable list of saved numbers with notes in a RecyclerView, each item a map with
 * nomor and keterangan keys. filteredList is what is displayed and counted. It starts as the very
 * same list object as data, and OpsiFilter replaces it with either a new filtered list or data
 * again. Row clicks and long clicks go to the two listener interfaces with the item captured at
 * bind time and the adapter position read at click time. deleteItem removes from filteredList,
 * which also removes from data whenever no filter is active, because both fields then refer to one
 * list.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class NomorFavoritAdapter extends RecyclerView.Adapter<NomorFavoritAdapter.ViewHolder> implements Filterable {
    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    /**
     * The displayed rows: either the same object as data or a list built by the filter.
     */
    private ArrayList<HashMap<String, String>> filteredList;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener longListener;
    private OpsiFilter opsiFilter;
    public NomorFavoritAdapter(Activity activity, ArrayList<HashMap<String, String>> data, OnItemClickListener listener, OnItemLongClickListener longListener) {
        this.activity = activity;
        this.data = data;
        this.filteredList = data;
        this.listener = listener;
        this.longListener = longListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.opsinomorfavorit, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull NomorFavoritAdapter.ViewHolder holder, int position) {
        HashMap<String, String> item = getItem(position);
        TextView nomor = holder.getNomorView();
        TextView keterangan = holder.getKeteranganView();
        nomor.setText(item.get("nomor"));
        keterangan.setText(item.get("keterangan"));
        // Backgrounds alternate by position within the filtered list, so the same item can change
        // color when a filter is applied.
        int drawable = isOdd(position) ? R.drawable.bgrow2 : R.drawable.bgrow;
        holder.getParentlistView().setBackgroundResource(drawable);
        holder.bind(filteredList.get(position), listener, longListener, position);
    }
    @Override
    public int getItemCount() {
        return filteredList.size();
    }
    /**
     * Removes the row at position2 of the displayed list and notifies a single removal so
     * RecyclerView animates it. The first argument does not affect the result.
     */
    public void deleteItem(int position, int position2) {
        if (data.size() != filteredList.size()) {
            filteredList.remove(position2);
        } else {
            filteredList.remove(position2);
        }
        notifyItemRemoved(position2);
    }
    private class OpsiFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Matching is a case-insensitive substring search on nomor or keterangan; for example,
            // constraint "AB" keeps an item whose keterangan is "Kabar". Every item must have both
            // keys, since requireNonNull throws on a missing one. A null or empty constraint
            // returns data itself.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<HashMap<String, String>> filtered = new ArrayList<>();
                for (HashMap<String, String> item : data) {
                    String nomor = Objects.requireNonNull(item.get("nomor")).toLowerCase();
                    String ket = Objects.requireNonNull(item.get("keterangan")).toLowerCase();
                    if (nomor.contains(constraint.toString().toLowerCase())
                            || ket.contains(constraint.toString().toLowerCase())) filtered.add(item);
                }
                filterResults.count = filtered.size();
                filterResults.values = filtered;
            } else {
                filterResults.count = data.size();
                filterResults.values = data;
            }
            return filterResults;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Filtering runs off the UI thread while results are published on it, so the displayed
            // list is swapped only here, followed by a full refresh.
            filteredList = (ArrayList<HashMap<String, String>>) filterResults.values;
            notifyDataSetChanged();
        }
    }
    public HashMap<String, String> getItem(int i) {
        return this.filteredList.get(i);
    }
    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item, View view, int position);
    }
    public interface OnItemLongClickListener {
        void onItemLongClick(HashMap<String, String> item, View view, int position);
    }
    boolean isOdd(int value) {
        return (value & 0x01) != 0;
    }
    @Override
    public Filter getFilter() {
        // A single filter instance is created lazily and reused on every call.
        if (opsiFilter == null) {
            opsiFilter = new OpsiFilter();
        }
        return opsiFilter;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nomor;
        private final TextView keterangan;
        private final View parentlist;
        public ViewHolder(View view) {
            super(view);
            nomor = view.findViewById(R.id.nomor);
            keterangan = view.findViewById(R.id.keterangan);
            parentlist = view.findViewById(R.id.parentlist);
        }
        public void bind(HashMap<String, String> item, OnItemClickListener listener, OnItemLongClickListener longListener, int position) {
            itemView.setOnClickListener(v -> {
                // The position is read when the row is clicked rather than at bind time, so rows
                // shifted by deleteItem report their current index. NO_POSITION, as for a row
                // being removed, makes the click do nothing. The item passed on is still the one
                // bound last.
                int current = getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    listener.onItemClick(item, parentlist, current);
                }
            });
            itemView.setOnLongClickListener(v -> {
                int current = getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    longListener.onItemLongClick(item, parentlist, current);
                }
                // Returns true so the long click is consumed even when it is ignored, and no
                // normal click follows.
                return true;
            });
        }
        public TextView getNomorView() {
            return nomor;
        }
        public View getParentlistView() {
            return parentlist;
        }
        public TextView getKeteranganView() {
            return keterangan;
        }
    }
}
