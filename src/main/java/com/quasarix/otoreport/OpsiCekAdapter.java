/*
 * Shows a searchable list of product rows as tappable buttons, where each row is a string map, and
 * narrows the list by a text query plus an optional price, quota, duration or keyword rule. The
 * adapter keeps the full list in data and draws from filteredList. OpsiFilter builds a new subset
 * from data on each filter call and swaps it into filteredList, so binding, getItem and the click
 * listener all count positions in the filtered list. The rule code must be stored with
 * setFilterDipilih before filter is called, and setSelectedItemPosition shows only on the next
 * rebind.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class OpsiCekAdapter extends RecyclerView.Adapter<OpsiCekAdapter.ViewHolder> implements Filterable {
    /**
     * Finds the row's views once per inflated layout so binding does no lookups; bind only wires
     * the click, while the adapter sets text and colors.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView kodeproduk;
        private final TextView keterangan;
        private final TextView keterangan2;
        private final TextView harga;
        private final TextView iddata;
        private final View parentlist;
        public ViewHolder(View view) {
            super(view);
            kodeproduk = view.findViewById(R.id.kodeproduk);
            keterangan = view.findViewById(R.id.keterangan);
            keterangan2 = view.findViewById(R.id.keterangan2);
            harga = view.findViewById(R.id.harga);
            iddata = view.findViewById(R.id.iddata);
            parentlist = view.findViewById(R.id.parentlist);
        }
        public void bind(HashMap<String, String> item, OnItemClickListener listener, int position) {
            // The lambda captures this bind's item and position, so each rebind replaces the
            // listener; the listener gets parentlist rather than the whole row so it can restyle
            // the button background.
            itemView.setOnClickListener(v -> listener.onItemClick(item, parentlist, position));
        }

        public TextView getKodeprodukView() {
            return kodeproduk;
        }

        public TextView getKeteranganView() {
            return keterangan;
        }
        public TextView getKeterangan2View() {
            return keterangan2;
        }

        public TextView getHargaView() {
            return harga;
        }

        public TextView getIddataView() {
            return iddata;
        }

        public View getParentlistView() {
            return parentlist;
        }
    }

    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    /**
     * Starts as the same list object as data and is replaced by publishResults; after a null query
     * it again points at data itself.
     */
    private ArrayList<HashMap<String, String>> filteredList;
    /**
     * Position in filteredList drawn as selected; 100 matches no row while the filtered list holds
     * 100 rows or fewer.
     */
    private int mSelectedPosition = 100;

    private final OnItemClickListener listener;

    /**
     * Rule code read by performFiltering; empty, "1-1", "2-1" and "3-1" mean text search only, and
     * the other codes add a price, quota, duration or keyword test.
     */
    private String filterDipilih = "";

    /**
     * Created lazily by getFilter and reused for every later call.
     */
    private OpsiFilter opsiFilter;

    public OpsiCekAdapter(Activity activity, ArrayList<HashMap<String, String>> data, OnItemClickListener listener) {
        this.activity = activity;
        this.data = data;
        this.filteredList = data;
        this.listener = listener;
    }

    @Override
    public OpsiCekAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.tombolopsicek, parent, false);

        return new OpsiCekAdapter.ViewHolder(view);
    }

    public HashMap<String,String> getItem(int x) {
        // Reads from the filtered list, so index 0 is the first match of the current query, not
        // the first row of data.
        return filteredList.get(x);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(OpsiCekAdapter.ViewHolder holder, int position) {

        HashMap<String, String> item = getItem(position);

        TextView kodeprodukh = holder.getKodeprodukView();
        TextView keteranganh = holder.getKeteranganView();
        TextView keterangan2h = holder.getKeterangan2View();
        TextView hargah = holder.getHargaView();

        // Rows flagged hideidproduk "1" show the description in keterangan2 alone; any other
        // value, or a missing key, shows code and description side by side.
        if(Objects.equals((item).get("hideidproduk"), "1")){
            kodeprodukh.setVisibility(View.GONE);
            keteranganh.setVisibility(View.GONE);
            keterangan2h.setVisibility(View.VISIBLE);
        }
        else{
            kodeprodukh.setVisibility(View.VISIBLE);
            keteranganh.setVisibility(View.VISIBLE);
            keterangan2h.setVisibility(View.GONE);
        }

        // keterangan and keterangan2 get the same text, so only the visibility above decides which
        // one appears.
        kodeprodukh.setText(item.get("kodeproduk"));
        keteranganh.setText(item.get("keterangan"));
        keterangan2h.setText(item.get("keterangan"));

        hargah.setText(item.get("harga"));

        holder.getIddataView().setText(item.get("itemId"));

        int style;

        // Both branches set every color and the background because holders are recycled; without
        // the else branch a holder reused from the selected row would keep the selected look.
        if(mSelectedPosition == position){
            style = R.drawable.bgselecttombolqty;

            kodeprodukh.setTextColor(ContextCompat.getColor(activity, R.color.selecttextopsitombol));
            keteranganh.setTextColor(ContextCompat.getColor(activity, R.color.selecttextopsitombol));
            keterangan2h.setTextColor(ContextCompat.getColor(activity, R.color.selecttextopsitombol));
            hargah.setTextColor(ContextCompat.getColor(activity, R.color.selecttextopsitombol));
        }else{
            style = R.drawable.bgtombolqty;

            kodeprodukh.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
            keteranganh.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
            keterangan2h.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
            hargah.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
        }

        holder.getParentlistView().setBackgroundResource(style);

            holder.bind(item, listener, position);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    /**
     * Only stores the index, counted in the filtered list; nothing is redrawn until the caller
     * notifies the adapter.
     */
    public void setSelectedItemPosition(int position){
        mSelectedPosition = position;
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item, View v, int position);
    }

    @Override
    public Filter getFilter() {
        if(opsiFilter == null){
            opsiFilter = new OpsiFilter();
        }
        return opsiFilter;
    }

    /**
     * Takes effect on the next filter call only; the list on screen stays as it is until then.
     */
    public void setFilterDipilih(String filter){
        filterDipilih = filter;
    }

    @SuppressLint("DefaultLocale")
    private class OpsiFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null query keeps every row of data whatever rule is set; an empty query string
            // matches every text and still applies the rule.
            if(constraint != null){
                ArrayList<HashMap<String,String>> filterList = new ArrayList<>();
                for(HashMap<String,String> opsiFilter: data){
                    // The empty code and the codes ending in "-1" fall through to the plain text
                    // test below; a code not named in this chain adds no rows at all.
                    if(!filterDipilih.isEmpty() && !"1-1".equals(filterDipilih) && !"2-1".equals(filterDipilih) && !"3-1".equals(filterDipilih)){
                        // The query matches case-insensitively as a substring of kodeproduk or
                        // keterangan; keterangan is read only when kodeproduk does not match, and
                        // a row missing a key that gets read throws NullPointerException.
                        if(Objects.requireNonNull(opsiFilter.get("kodeproduk")).toLowerCase().contains(constraint.toString().toLowerCase()) || Objects.requireNonNull(opsiFilter.get("keterangan")).toLowerCase().contains(constraint.toString().toLowerCase())){
                            // Price rules parse hargapolos as a float; for example "15000" passes
                            // only 1-3, and a non-numeric value throws NumberFormatException out
                            // of the filter.
                            if("1-2".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("hargapolos"))) < 10000){
                                    filterList.add(opsiFilter);
                                }
                            }else if("1-3".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("hargapolos"))) >= 10000 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("hargapolos"))) <= 25000){
                                    filterList.add(opsiFilter);
                                }
                            }else if("1-4".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("hargapolos"))) >= 25001 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("hargapolos"))) <= 50000){
                                    filterList.add(opsiFilter);
                                }
                            }else if("1-5".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("hargapolos"))) >= 50001 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("hargapolos"))) <= 100000){
                                    filterList.add(opsiFilter);
                                }
                            }else if("1-6".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("hargapolos"))) > 100000){
                                    filterList.add(opsiFilter);
                                }
                            }else if("2-2".equals(filterDipilih)){
                                // Quota rules use kuota: "5" passes 2-2, "6" passes 2-3 because
                                // 2-2 stops below 6, and "0" or a negative value passes none of
                                // them.
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("kuota"))) > 0 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("kuota"))) < 6){
                                    filterList.add(opsiFilter);
                                }
                            }else if("2-3".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("kuota"))) >= 6 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("kuota"))) < 16){
                                    filterList.add(opsiFilter);
                                }
                            }else if("2-4".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("kuota"))) >= 16 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("kuota"))) < 26){
                                    filterList.add(opsiFilter);
                                }
                            }else if("2-5".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("kuota"))) >= 26){
                                    filterList.add(opsiFilter);
                                }
                            }else if("2-6".equals(filterDipilih)){
                                // Keeps descriptions that contain "unl" but neither "gb" nor "mb"
                                // in any letter case, for example "Unlimited 30 Hari" but not
                                // "Unlimited 10GB".
                                if(Objects.requireNonNull(opsiFilter.get("keterangan")).toLowerCase().contains("unl") && !Objects.requireNonNull(opsiFilter.get("keterangan")).toLowerCase().contains("gb") && !Objects.requireNonNull(opsiFilter.get("keterangan")).toLowerCase().contains("mb")){
                                    filterList.add(opsiFilter);
                                }
                            }else if("3-2".equals(filterDipilih)){
                                // Duration rules use durasi with the upper bound included: "1"
                                // passes 3-2, "3" passes 3-3 and "7" passes 3-4.
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("durasi"))) > 0 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("durasi"))) <= 1){
                                    filterList.add(opsiFilter);
                                }
                            }else if("3-3".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("durasi"))) > 1 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("durasi"))) <= 3){
                                    filterList.add(opsiFilter);
                                }
                            }else if("3-4".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("durasi"))) > 3 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("durasi"))) <= 7){
                                    filterList.add(opsiFilter);
                                }
                            }else if("3-5".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("durasi"))) > 7 && Float.parseFloat(Objects.requireNonNull(opsiFilter.get("durasi"))) <= 15){
                                    filterList.add(opsiFilter);
                                }
                            }else if("3-6".equals(filterDipilih)){
                                if(Float.parseFloat(Objects.requireNonNull(opsiFilter.get("durasi"))) > 15){
                                    filterList.add(opsiFilter);
                                }
                            }
                        }
                    }else if(Objects.requireNonNull(opsiFilter.get("kodeproduk")).toLowerCase().contains(constraint.toString().toLowerCase()) || Objects.requireNonNull(opsiFilter.get("keterangan")).toLowerCase().contains(constraint.toString().toLowerCase())){
                        filterList.add(opsiFilter);
                    }
                }
                // count is filled for the Filter contract; publishResults reads only values.
                filterResults.count = filterList.size();
                filterResults.values = filterList;
            }else{
                filterResults.count = data.size();
                filterResults.values = data;
            }

            return filterResults;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering, which Filter runs on a worker
            // thread; the cast holds because both branches store an ArrayList of maps.
            filteredList = (ArrayList<HashMap<String, String>>)results.values;
            // Rebinds every row, which also reapplies the selected style to whichever row now sits
            // at mSelectedPosition.
            notifyDataSetChanged();
        }
    }

}
