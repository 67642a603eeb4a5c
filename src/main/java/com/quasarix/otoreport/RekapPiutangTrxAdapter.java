/*
 * Renders transaction rows into the listpiutang_row layout. Each row is a string map with keys
 * such as "idtrx", "status", "notujuan" and "piutang". onBindViewHolder copies the texts and then
 * styles the row by its status code: "0" to "3" are waiting, "20" is success, and anything else is
 * failed. A row whose idtrx is "showmore" turns the destination-number view into a centered label,
 * so the normal branch resets that view's color, typeface, gravity and layout rules for recycled
 * holders. bind then attaches click handlers that report the map, container view and position.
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
 * Adapter for displaying the transaction list within the rekap piutang screen.
 */
public class RekapPiutangTrxAdapter extends RecyclerView.Adapter<RekapPiutangTrxAdapter.ViewHolder> {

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

    public RekapPiutangTrxAdapter(Activity activity,
                                  ArrayList<HashMap<String, String>> data,
                                  OnItemClickListener listener,
                                  OnItemLongClickListener longlistener) {
        this.activity = activity;
        this.data = data;
        this.listener = listener;
        this.longlistener= longlistener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listpiutang_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HashMap<String, String> item = data.get(position);

        TextView noTujuan = holder.getNoTujuan();
        TextView noTujuanCp = holder.getNoTujuanCp();
        TextView statusTrx = holder.getStatusTrx();
        TextView waktu= holder.getWaktu();
        View parentList = holder.getParentList();
        // Read once for the branch below; null matches none of the known codes and so lands in the
        // failed branch.
        String statusOto = item.get("status");
        TextView idTrx = holder.getIdTrx();
        TextView statusPiutang = holder.getStatusPiutang();
        TextView keteranganPiutang = holder.getKeteranganPiutang();
        TextView harga = holder.getHarga();
        TextView piutang = holder.getPiutang();

        // Reads the container's padding and sets it back in the same left, top, right, bottom
        // order, leaving it unchanged.
        int kanan= parentList.getPaddingLeft();
        int atas= parentList.getPaddingTop();
        int bawah= parentList.getPaddingRight();
        int kiri=parentList.getPaddingBottom();
        parentList.setPadding(kanan,atas,bawah,kiri);
        noTujuan.setText(item.get("notujuan"));
        noTujuanCp.setText(item.get("notujuancp"));
        // The status line first shows the description text; waiting rows clear it again below.
        statusTrx.setText(item.get("keterangan"));
        waktu.setText(item.get("waktu"));
        idTrx.setText(item.get("idtrx"));
        keteranganPiutang.setText(item.get("keteranganpiutang"));
        harga.setText(item.get("harga"));
        piutang.setText(item.get("nominalpiutang"));

        // Only an exact empty string hides the debt note; a missing key gives null and leaves the
        // view visible with no text.
        if("".equals(item.get("keteranganpiutang"))) {
            keteranganPiutang.setVisibility(View.GONE);
        } else {
            keteranganPiutang.setVisibility(View.VISIBLE);
        }

        // In a show-more row the destination number becomes a centered label with its own color,
        // normal typeface and background, and the debt label is blanked.
        if("showmore".equals(item.get("idtrx"))) {
            noTujuan.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            noTujuan.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            noTujuan.setTextColor(ContextCompat.getColor(activity,R.color.warnatextshowmore));
            noTujuan.setTypeface(null, Typeface.NORMAL);
            parentList.setBackgroundResource(R.drawable.bgshowmore);
            // Adds centering rules that the normal branch later removes, so a recycled holder does
            // not stay centered.
            RelativeLayout.LayoutParams lparamsdata = (RelativeLayout.LayoutParams)
                    noTujuan.getLayoutParams();
            lparamsdata.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lparamsdata.addRule(RelativeLayout.CENTER_VERTICAL);
            noTujuan.setLayoutParams(lparamsdata);

            statusPiutang.setText("");
        } else {
            int isColor=0;
            // Codes "0" to "3" mean waiting: the row gets the menunggu background, the status and
            // debt labels are cleared, and the text uses the in-process color.
            if("0".equals(statusOto) || "1".equals(statusOto) ||
                    "2".equals(statusOto) || "3".equals(statusOto)) {
                parentList.setBackgroundResource(R.drawable.menunggu);
                statusTrx.setText("");
                statusPiutang.setText("");
                isColor=R.color.warnatextstatusproses;
            } else if ("20".equals(statusOto)) {
                parentList.setBackgroundResource((!isOdd(position)) ? R.drawable.bgrow : R.drawable.bgrow2);
                isColor=R.color.warnatextstatussukses;
                if("1".equals(item.get("piutang"))) {
                    statusPiutang.setText(activity.getString(R.string.piutang));
                } else {
                    statusPiutang.setText("");
                }
            } else {
                // Any other code, such as "40" or a missing status, gets the failed background and
                // color and no debt label.
                parentList.setBackgroundResource(R.drawable.gagal);
                isColor=R.color.warnatextstatusgagal;
                statusPiutang.setText("");
            }

            // Each of the three branches sets isColor, so getColor always receives a real color
            // resource here.
            statusTrx.setTextColor(ContextCompat.getColor(activity,isColor));
            // Brings the destination number back to the content color, bold type and its inflated
            // gravity, all of which a show-more binding changes.
            noTujuan.setTextColor(ContextCompat.getColor(activity,R.color.warnatextkonten));
            noTujuan.setTypeface(null, Typeface.BOLD);
            noTujuan.setGravity(holder.notujuanGravity);
            RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams)
                    noTujuan.getLayoutParams();
            // Passing 0 as the anchor removes the centering rules that show-more rows add.
            lparams.addRule(RelativeLayout.CENTER_HORIZONTAL,0);
            lparams.addRule(RelativeLayout.CENTER_VERTICAL,0);
            noTujuan.setLayoutParams(lparams);
        }

        // Handlers are re-attached on every bind so the captured map and position match the row
        // now shown.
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

        private final TextView notujuan;
        private final TextView notujuancp;
        private final TextView statustrx;
        private final TextView waktu;
        private final TextView idtrx;
        private final View parentlist;
        private final TextView statuspiutang;
        private final TextView keteranganpiutang;
        private final TextView harga;
        private final TextView piutang;
        /**
         * Only the gravity is saved, because normal rows set the typeface to bold explicitly
         * instead of restoring it.
         */
        private final int notujuanGravity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            notujuan = itemView.findViewById(R.id.notujuan);
            notujuancp = itemView.findViewById(R.id.notujuancp);
            statustrx = itemView.findViewById(R.id.statustrx);
            waktu= itemView.findViewById(R.id.waktu);
            parentlist= itemView.findViewById(R.id.parentlist);
            idtrx = itemView.findViewById(R.id.idtrx);
            statuspiutang = itemView.findViewById(R.id.statuspiutang);
            keteranganpiutang = itemView.findViewById(R.id.keteranganpiutang);
            harga = itemView.findViewById(R.id.harga);
            piutang = itemView.findViewById(R.id.piutang);
            notujuanGravity = notujuan.getGravity();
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

        public TextView getNoTujuan() {
            return notujuan;
        }

        public TextView getNoTujuanCp() {
            return notujuancp;
        }

        public TextView getStatusTrx() {
            return statustrx;
        }

        public TextView getWaktu() {
            return waktu;
        }

        public View getParentList() {
            return parentlist;
        }

        public TextView getIdTrx() {
            return idtrx;
        }

        public TextView getStatusPiutang() {
            return statuspiutang;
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
