/*
 * Draws a row of category buttons from a list of strings, where the tokens "#filter#", "#harga#",
 * "#kuota#", "#masaaktif#" and "#semua#" are replaced by string resources and any other string is
 * shown as given. bind resets each button to the unselected look and reports a click with the
 * button itself, so the click handler can restyle it. setUnselectAll rebinds the other rows to
 * clear their selected look.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OpsiKategoriOperatorAdapter extends RecyclerView.Adapter<OpsiKategoriOperatorAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Button btnFilterKategori;
        private final View parentlist;

        public ViewHolder(View view) {
            super(view);
            btnFilterKategori = view.findViewById(R.id.btnFilterKategori);
            parentlist = view.findViewById(R.id.parentlist);
        }

        /**
         * Color and background are reset first on every bind, so a recycled holder never keeps a
         * selected look from another row.
         */
        public void bind(Activity activity, String item, int posisi, OnItemClickListener listener) {

            btnFilterKategori.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
            btnFilterKategori.setBackgroundResource(R.drawable.bgtombolqty);

            // "#filter#" also gets a start icon whose bounds are set to its intrinsic size, which
            // setCompoundDrawablesRelative needs in order to draw it.
            if("#filter#".equals(item)){
                @SuppressLint("UseCompatLoadingForDrawables")
                Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_filter);
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                btnFilterKategori.setText(R.string.filter);
                btnFilterKategori.setCompoundDrawablesRelative(icon, null, null, null);
                btnFilterKategori.setCompoundDrawablePadding((int) activity.getResources().getDimension(R.dimen.dp5));
            }else{
                // Clears the icon and padding left by a holder that earlier showed the "#filter#"
                // button.
                btnFilterKategori.setCompoundDrawablesRelative(null, null, null, null);
                btnFilterKategori.setCompoundDrawablePadding(0);
                if("#harga#".equals(item)){
                    btnFilterKategori.setText(R.string.filterharga);
                }else if("#kuota#".equals(item)){
                    btnFilterKategori.setText(R.string.filterkuota);
                }else if("#masaaktif#".equals(item)){
                    btnFilterKategori.setText(R.string.filtermasaaktif);
                }else if("#semua#".equals(item)){
                    btnFilterKategori.setText(R.string.tampilkansemua);
                }else{
                    btnFilterKategori.setText(item);
                }
            }

            // Clicks on the button itself are forwarded to the row, so both paths call the
            // listener once with the same item and position.
            itemView.setOnClickListener(v -> listener.onItemClick(item, btnFilterKategori, posisi));

            btnFilterKategori.setOnClickListener(v -> itemView.performClick());
        }
    }

    private final Activity activity;
    private final ArrayList<String> data;

    private final OnItemClickListener listener;

    public OpsiKategoriOperatorAdapter(Activity activity, ArrayList<String> data,
                                       OnItemClickListener listener) {
        this.activity = activity;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public OpsiKategoriOperatorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.opsikategorioperator, parent, false);

        return new OpsiKategoriOperatorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OpsiKategoriOperatorAdapter.ViewHolder holder, int position) {
        holder.bind(activity, data.get(position), position, listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Rebinds every row except posisi, and bind puts each one back to the unselected color and
     * background; with four rows and posisi 2, rows 0, 1 and 3 are redrawn while row 2 keeps what
     * the listener set. A posisi outside the list redraws all rows.
     */
    public void setUnselectAll(int posisi) {
        for(int i=0;i<data.size();i++) {
            if(i != posisi) {
                notifyItemChanged(i);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String item, Button btn, int posisi);
    }
}
