/*
 * Renders a list of mutation rows into the listpiutangtrfsaldo_row layout. Each row is a string
 * map keyed by fields such as "idmutasi", "jenis" and "piutang". onCreateViewHolder inflates a
 * row, and ViewHolder looks up its views once and remembers the description's initial gravity and
 * typeface. onBindViewHolder fills the texts and picks the styling, then bind attaches click
 * handlers that report the row's map, container view and position. A row whose idmutasi is
 * "showmore" is drawn as a centered label, and because holders are recycled, the normal branch
 * undoes every style that label sets.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for displaying the mutasi list within the rekap piutang screen.
 */
public class RekapPiutangMutasiAdapter extends RecyclerView.Adapter<RekapPiutangMutasiAdapter.ViewHolder> {

    /**
     * Supplies the context for resolving colors and the "piutang" string resource.
     */
    private final Activity activity;
    /**
     * Held by reference rather than copied, so the caller owns the list and must notify the
     * adapter after changing it.
     */
    private final ArrayList<HashMap<String, String>> data;
    private final OnItemClickListener listener;
    private final OnItemLongClickListener longlistener;

    public RekapPiutangMutasiAdapter(Activity activity,
                                     ArrayList<HashMap<String, String>> data,
                                     OnItemClickListener listener,OnItemLongClickListener longlistener) {
        this.activity = activity;
        this.data = data;
        this.listener = listener;
        this.longlistener= longlistener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listpiutangtrfsaldo_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView waktu= holder.getWaktu();
        View parentList = holder.getParentList();
        TextView idMutasi = holder.getIdMutasi();
        TextView statusPiutang = holder.getStatusPiutang();
        TextView keterangan = holder.getKeterangan();
        TextView keteranganPiutang = holder.getKeteranganPiutang();
        TextView harga = holder.getHarga();
        TextView piutang = holder.getPiutang();
        HashMap<String, String> item = data.get(position);
        // The "jenis" value picks the styling below: "G" is failed, "T" is succeeded, and anything
        // else, including null, gets the in-process color.
        String statusTrxTsel = item.get("jenis");

        // Reads the container's padding and sets it back in the same left, top, right, bottom
        // order, so the padding stays as it was.
        int kanan= parentList.getPaddingLeft();
        int atas= parentList.getPaddingTop();
        int bawah= parentList.getPaddingRight();
        int kiri=parentList.getPaddingBottom();
         parentList.setPadding(kanan,atas,bawah,kiri);
        idMutasi.setText(item.get("idmutasi"));
        keterangan.setText(item.get("keterangan"));
        waktu.setText(item.get("tanggal"));
        keteranganPiutang.setText(item.get("keteranganpiutang"));
        harga.setText(item.get("jumlah"));
        piutang.setText(item.get("nominalpiutang"));
        statusPiutang.setText(item.get("piutang"));

        // Only an exact empty string hides the debt note; a missing key gives null, which leaves
        // the view visible with no text.
        if("".equals(item.get("keteranganpiutang"))) {
            keteranganPiutang.setVisibility(View.GONE);
        } else {
            keteranganPiutang.setVisibility(View.VISIBLE);
        }

        // A show-more row turns the description into a centered label with its own color, a normal
        // typeface and its own background, and blanks the debt label.
        if("showmore".equals(item.get("idmutasi"))) {
            keterangan.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            keterangan.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            keterangan.setTextColor(ContextCompat.getColor(activity,R.color.warnatextshowmore));
            keterangan.setTypeface(null, Typeface.NORMAL);
            parentList.setBackgroundResource(R.drawable.bgshowmore);
            // Adds centering rules to the RelativeLayout params; the normal branch removes them,
            // otherwise a recycled holder would keep its description centered.
            RelativeLayout.LayoutParams lparamsdata = (RelativeLayout.LayoutParams)
                    keterangan.getLayoutParams();
            lparamsdata.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lparamsdata.addRule(RelativeLayout.CENTER_VERTICAL);
            keterangan.setLayoutParams(lparamsdata);

            statusPiutang.setText("");
        } else {
            int isColor=0;
            if("G".equals(statusTrxTsel)){
                parentList.setBackgroundResource(R.drawable.gagal);
                isColor=R.color.warnatextstatusgagal;
            }else if("T".equals(statusTrxTsel)){
                // Alternates backgrounds by position: 4 gets bgrow and 5 gets bgrow2, while failed
                // rows always use the gagal background.
                parentList.setBackgroundResource((!isOdd(position)) ? R.drawable.bgrow : R.drawable.bgrow2);
                isColor=R.color.warnatextstatussukses;
            }else{
                parentList.setBackgroundResource((!isOdd(position)) ? R.drawable.bgrow : R.drawable.bgrow2);
                isColor=R.color.warnatextstatusproses;
            }

            // The debt label needs both jenis "1" and piutang "1"; such a row takes the in-process
            // color above, while "G" and "T" rows always get a blank label.
            if("1".equals(statusTrxTsel) && "1".equals(item.get("piutang"))) {
                statusPiutang.setText(activity.getString(R.string.piutang));
            } else {
                statusPiutang.setText("");
            }

            keterangan.setTextColor(ContextCompat.getColor(activity,isColor));
            // Restores the gravity and typeface captured when the holder was built, undoing an
            // earlier show-more binding of this recycled view.
            keterangan.setGravity(holder.keteranganGravity);
            keterangan.setTypeface(holder.keteranganTypeface);


            RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams)
                    keterangan.getLayoutParams();
            // Passing 0 as the anchor removes the centering rules that show-more rows add.
            lparams.addRule(RelativeLayout.CENTER_HORIZONTAL,0);
            lparams.addRule(RelativeLayout.CENTER_VERTICAL,0);
            keterangan.setLayoutParams(lparams);
        }
        // Handlers are re-attached on every bind so that the captured map and position match the
        // row now shown.
        holder.bind(data.get(position),
                listener,
                longlistener,
                position);
        }



    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView waktu;
        private final TextView idmutasi;
        private final View parentlist;
        private final TextView statuspiutang;
        private final TextView keterangan;
        private final TextView keteranganpiutang;
        private final TextView harga;
        private final TextView piutang;
        /**
         * These are the description's gravity and typeface as inflated, kept so that normal rows
         * can return to them after a show-more row changes them.
         */
        private final int keteranganGravity;
        private final Typeface keteranganTypeface;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            waktu= itemView.findViewById(R.id.waktu);
            parentlist= itemView.findViewById(R.id.parentlist);
            idmutasi = itemView.findViewById(R.id.idmutasi);
            statuspiutang = itemView.findViewById(R.id.statuspiutang);
            keterangan = itemView.findViewById(R.id.keterangan);
            keteranganGravity = keterangan.getGravity();
            keteranganTypeface = keterangan.getTypeface();
            keteranganpiutang = itemView.findViewById(R.id.keteranganpiutang);
            harga = itemView.findViewById(R.id.harga);
            piutang = itemView.findViewById(R.id.piutang);
        }
        /**
         * Replaces any earlier handlers on the row view; both listeners must be non-null, or a
         * click or long click throws a NullPointerException.
         */
        public void bind(final HashMap<String, String> item,
                         final OnItemClickListener listener,
                         final OnItemLongClickListener longListener,
                         final int position) {
            itemView.setOnClickListener(v -> listener.onItemClick(item, parentlist, position));
            // The listener's boolean goes back to the view system, where true marks the long click
            // as handled.
            itemView.setOnLongClickListener(v -> longListener.onItemLongClick(item,
                    parentlist, position));
        }

        public TextView getWaktu() {
            return waktu;
        }

        public View getParentList() {
            return parentlist;
        }

        public TextView getIdMutasi() {
            return idmutasi;
        }

        public TextView getStatusPiutang() {
            return statuspiutang;
        }

        public TextView getKeterangan() {
            return keterangan;
        }

        public TextView getKeteranganPiutang() {
            return keteranganpiutang;
        }

        public TextView getHarga() {
            return harga;
        }

        public TextView getPiutang() {
            return piutang;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item, View parentlist, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(HashMap<String, String> item, View parentlist, int position);
    }
    /**
     * Tests the lowest bit: 6 (binary 110) is even and 7 (binary 111) is odd.
     */
    boolean isOdd(int position){
        return (position & 1) != 0;
    }
}
