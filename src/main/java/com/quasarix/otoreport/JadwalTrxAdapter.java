/*
 * Fills reusable schedule rows from a list of maps. Four texts are copied straight from the map,
 * and a status line takes its wording and colour from "status". A "showmore" row is centred,
 * restyled and returned early. Normal rows get a background by row parity and undo the showmore
 * styling, restoring the title's gravity from a tag saved the first time each view is seen.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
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

@SuppressLint("NewApi")
public class JadwalTrxAdapter extends BaseAdapter {

    private final ArrayList<HashMap<String, String>> data;
    private final Activity activity;
    private LayoutInflater inflater=null;

    public JadwalTrxAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null) vi = inflater.inflate(R.layout.listjadwaltrx_row, null);
        TextView jenis = vi.findViewById(R.id.jenisjadwal);
        // Saves the layout's own gravity in the tag the first time this view passes through here,
        // before a showmore row can change it. A reused view already has a tag and keeps that
        // first value.
        if(jenis.getTag()==null) jenis.setTag(jenis.getGravity());
        TextView pesan = vi.findViewById(R.id.pesancp);
        TextView keterangan = vi.findViewById(R.id.keterangan);
        TextView keterangan2 = vi.findViewById(R.id.keterangan2);
        TextView waktu = vi.findViewById(R.id.waktujadwal);
        View parentlist = vi.findViewById(R.id.parentlist);
        TextView idData = vi.findViewById(R.id.idData);

        HashMap<String, String> itemdata = data.get(position);
        parentlist.setPadding(parentlist.getPaddingLeft(),parentlist.getPaddingTop(),parentlist.getPaddingRight(),parentlist.getPaddingBottom());
        // Setting all values in listview
        jenis.setText(itemdata.get("jenisjadwal"));
        pesan.setText(itemdata.get("pesancp"));
        keterangan.setText(itemdata.get("keterangan"));
        waktu.setText(itemdata.get("waktujadwal"));
        idData.setText(itemdata.get("iddata"));
        //status
        if("1".equals(itemdata.get("status"))){
            // schedule done
            keterangan2.setText(activity.getString(R.string.jadwalselesai));
            keterangan2.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
        }else if("8".equals(itemdata.get("status"))){
            // transaction cancelled
            keterangan2.setText(activity.getString(R.string.transaksidibatalkan));
            keterangan2.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
        }else if("9".equals(itemdata.get("status"))){
            // schedule inactive
            keterangan2.setText(activity.getString(R.string.jadwalnonaktif));
            keterangan2.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
        }else if("".equals(itemdata.get("status"))){
            // no status text
            keterangan2.setText("");
            keterangan2.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
        }else{
            // schedule active
            keterangan2.setText(activity.getString(R.string.jadwalaktif));
            keterangan2.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
        }

        // The showmore row returns before the stripe background and the rule reset below, so those
        // steps apply only to schedule rows.
        if("showmore".equals(itemdata.get("iddata"))){
            // show more
            jenis.setGravity(Gravity.CENTER);
            jenis.setGravity(Gravity.CENTER);
            jenis.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            jenis.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            // attach it to parent.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jenis.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            jenis.setLayoutParams(params);
            // end attach it to parent.
            return vi;
        }

        //set background for parent
        if(isOdd(position)){
            parentlist.setBackgroundResource(R.drawable.bgrow2);
        } else {
            parentlist.setBackgroundResource(R.drawable.bgrow);
        }

        jenis.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
        jenis.setTypeface(null, Typeface.BOLD);
        // Restores the gravity saved in the tag, undoing CENTER from a reused showmore row. The
        // cast holds because the tag is only ever set to the boxed int from getGravity.
        jenis.setGravity((Integer) jenis.getTag());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jenis.getLayoutParams();
        // Subject 0 removes the centring rules that a showmore row added to these same
        // LayoutParams.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        jenis.setLayoutParams(params);
        return vi;
    }
    boolean isOdd(int val)
    {
        // Tests the lowest bit; for example 7 & 1 = 1, so 7 counts as odd.
        return (val & 0x01) != 0;
    }
}
