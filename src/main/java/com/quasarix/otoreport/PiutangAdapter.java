/*
 * Binds each map of string fields in the list to a row inflated from listpiutang_row, for a list
 * view driven by a BaseAdapter. getView reuses convertView when one is given and copies the map's
 * fields into the row's text views. It then styles the row along one of two paths: an entry whose
 * idtrx is "showmore" becomes a centred placeholder row, and any other entry is coloured by its
 * "status" code. Recycled rows can carry styling from either path, so each path resets the
 * gravity, colour, typeface, background and centring rules it depends on. The field
 * notujuanGravity is shared by all rows and is refreshed whenever a new row is inflated.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class PiutangAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Held by reference, so getCount and getView always read the caller's current list.
     */
    private final ArrayList<HashMap<String, String>> data;
    /** Gravity of the destination text as inflated from the layout. */
    private int notujuanGravity = Gravity.TOP | Gravity.START;
    private LayoutInflater inflater=null;

    /**
     * The activity supplies the inflater and the colour and string resources used in getView, so
     * it must not be null.
     */
    public PiutangAdapter(Activity a, ArrayList<HashMap<String, String>> d){
        activity = a;
        data = d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the map, so callers that want a row's fields must read
        // them from their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if(convertView==null){
            vi = inflater.inflate(R.layout.listpiutang_row, null);
        }
        TextView notujuan = vi.findViewById(R.id.notujuan);
        // Gravity is sampled only from a freshly inflated row, before any styling runs, so it
        // holds the layout's value rather than the centred gravity the showmore path may have left
        // on a recycled row.
        if(convertView==null){
            notujuanGravity = notujuan.getGravity();
        }
        TextView notujuancp = vi.findViewById(R.id.notujuancp);
        TextView statustrx = vi.findViewById(R.id.statustrx);
        TextView waktu = vi.findViewById(R.id.waktu);
        View parentlist = vi.findViewById(R.id.parentlist);
        TextView idtrx = vi.findViewById(R.id.idtrx);
        TextView statuspiutang = vi.findViewById(R.id.statuspiutang);
        TextView keteranganpiutang = vi.findViewById(R.id.keteranganpiutang);
        TextView harga = vi.findViewById(R.id.harga);
        TextView piutang = vi.findViewById(R.id.piutang);

        // A missing key gives null, which TextView.setText shows as empty text.
        HashMap<String, String> h = data.get(position);
        int lefts   = parentlist.getPaddingLeft();
        int top     = parentlist.getPaddingTop();
        int rights  = parentlist.getPaddingRight();
        int bottom  = parentlist.getPaddingBottom();

        parentlist.setPadding(lefts, top, rights, bottom);

        notujuan.setText(h.get("notujuan"));
        notujuancp.setText(h.get("notujuancp"));
        statustrx.setText(h.get("keterangan"));
        waktu.setText(h.get("waktu"));
        idtrx.setText(h.get("idtrx"));
        keteranganpiutang.setText(h.get("keteranganpiutang"));
        harga.setText(h.get("harga"));
        piutang.setText(h.get("nominalpiutang"));

        // Only an exact empty string hides the note; a missing key (null) leaves it visible but
        // empty.
        if("".equals(h.get("keteranganpiutang"))){
            keteranganpiutang.setVisibility(View.GONE);
        }else{
            keteranganpiutang.setVisibility(View.VISIBLE);
        }

        String idTrx = h.get("idtrx");
        String status = h.get("status");

        if("showmore".equals(idTrx)){
            notujuan.setGravity(Gravity.CENTER);
            notujuan.setGravity(Gravity.CENTER);
            notujuan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            notujuan.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);

            // The cast requires notujuan's parent in listpiutang_row to be a RelativeLayout; any
            // other parent throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)notujuan.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            // yang paling atas disesuaikan
            notujuan.setLayoutParams(layoutParams);

            statuspiutang.setText("");
        }else{

            // Each of the three branches below assigns a colour, so getColor never receives 0.
            int idres = 0;
            // Status "0" to "3" gets the waiting background and blanks both status texts, and "20"
            // gets alternating row backgrounds. Any other value, including null or "21", falls to
            // the failure background.
            if ("0".equals(status) || "1".equals(status) || "2".equals(status) || "3".equals(status)) {
                parentlist.setBackgroundResource(R.drawable.menunggu);
                statustrx.setText("");
                statuspiutang.setText("");
                idres = R.color.warnatextstatusproses;
            } else if ("20".equals(status)) {
                parentlist.setBackgroundResource(
                    isOdd(position) ? R.drawable.bgrow2 : R.drawable.bgrow
                );
                // The label appears only when the "piutang" field is exactly "1".
                if ("1".equals(h.get("piutang"))) {
                    statuspiutang.setText(activity.getString(R.string.piutang));
                } else {
                    statuspiutang.setText("");
                }
                idres = R.color.warnatextstatussukses;
            } else {
                parentlist.setBackgroundResource(R.drawable.gagal);
                statuspiutang.setText("");
                idres = R.color.warnatextstatusgagal;
            }
            statustrx.setTextColor(ContextCompat.getColor(activity, idres));
            // Restoring the saved gravity, the content colour and the bold typeface undoes
            // whatever the showmore path set on a recycled view.
            notujuan.setGravity(notujuanGravity);
            notujuan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
            notujuan.setTypeface(null, Typeface.BOLD);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)notujuan.getLayoutParams();
            // Passing 0 removes the centring rules that the showmore path may have added to this
            // recycled row's layout params.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);

            // yang paling atas disesuaikan
            notujuan.setLayoutParams(layoutParams);
        }

        return vi;
    }

    boolean isOdd(int position){
        // Tests the lowest bit, so position 3 gives 3&1 = 1 (odd, bgrow2) and position 4 gives 0
        // (even, bgrow).
        return (position&1)!=0;
    }

}
