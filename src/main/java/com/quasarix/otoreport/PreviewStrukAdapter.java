/*
 * Shows each map in the list as one two-column line, with "setkiri" in infokiri, "setkanan" in
 * infokanan and titikdua between them. onCreateViewHolder inflates listpreviewstruk_row into a
 * ViewHolder that looks up its three views once. onBindViewHolder then passes the map at that
 * position to bind. A "setkiri" value of "--" turns the line into a single centred right-hand
 * text.
 */
package com.quasarix.otoreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class PreviewStrukAdapter extends RecyclerView.Adapter<PreviewStrukAdapter.ViewHolder> {

    private final ArrayList<HashMap<String, String>> data;

    public PreviewStrukAdapter(ArrayList<HashMap<String, String>> data){
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // Inflating against parent with attachToRoot false gives the row RecyclerView layout
        // params, while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listpreviewstruk_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position){
        HashMap<String, String> h = data.get(position);
        holder.bind(h);
    }

    @Override
    public int getItemCount(){
        // Read from the caller's list on each call, since the list is held by reference.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView infokiri;
        private final TextView infokanan;
        private final TextView titikdua;

        public ViewHolder(@NonNull View itemView){
            super(itemView);
            infokiri = itemView.findViewById(R.id.infokiri);
            infokanan = itemView.findViewById(R.id.infokanan);
            titikdua = itemView.findViewById(R.id.titikdua);
        }

        public void bind(HashMap<String, String> h){
            String setkiri = h.get("setkiri");
            // Only an exact "--" hides the left column; null or any other value shows both. Both
            // branches set visibility and alignment because holders are reused across rows.
            if("--".equals(setkiri)){
                infokiri.setVisibility(View.GONE);
                titikdua.setVisibility(View.GONE);
                infokanan.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }else{
                titikdua.setVisibility(View.VISIBLE);
                infokiri.setVisibility(View.VISIBLE);
                infokanan.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            }

            // The text is set in both cases; when the value is "--" the view is hidden, so it is
            // not seen.
            infokiri.setText(setkiri);
            infokanan.setText(h.get("setkanan"));
        }
    }
}
