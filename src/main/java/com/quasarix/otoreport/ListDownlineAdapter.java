/*
 * Shows each downline member as a row built from a map, with code, name, balance, status, upline,
 * markup and downline count split into three column groups. A "showmore" map instead gets one
 * centred label. Both kinds share one layout: the showmore path hides the three groups and shows
 * the label, and the normal path does the reverse. Because both paths set these visibilities, a
 * reused view switches correctly either way. The status text comes from "keterangan", while its
 * colour comes from "status".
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
public class ListDownlineAdapter extends BaseAdapter {

    private final ArrayList<HashMap<String, String>> data;
    private final Activity activity;
    private LayoutInflater inflater=null;

    public ListDownlineAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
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

    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null) vi = inflater.inflate(R.layout.listdownline_row, null);

        View parentlist = vi.findViewById(R.id.parentlist);
        TextView kodereseller = vi.findViewById(R.id.kodereseller);
        TextView showmore = vi.findViewById(R.id.showmore);
        TextView nama = vi.findViewById(R.id.nama);
        TextView saldo = vi.findViewById(R.id.saldo);
        TextView status = vi.findViewById(R.id.status);
        TextView upline = vi.findViewById(R.id.upline);
        TextView markup = vi.findViewById(R.id.markup);
        TextView downline = vi.findViewById(R.id.downline);
        TextView iddata = vi.findViewById(R.id.iddata);

        HashMap<String, String> itmdownline = data.get(position);
        parentlist.setPadding(parentlist.getPaddingLeft(),parentlist.getPaddingTop(),parentlist.getPaddingRight(),parentlist.getPaddingBottom());

        // Setting all values in list view
        kodereseller.setText(itmdownline.get("kodereseller"));
        kodereseller.setText(itmdownline.get("kodereseller"));
        // The showmore label reuses the "kodereseller" value, so a showmore map carries its label
        // text under that key.
        showmore.setText(itmdownline.get("kodereseller"));
        iddata.setText(itmdownline.get("iddata"));
        nama.setText(itmdownline.get("nama"));
        saldo.setText(itmdownline.get("saldo"));
        upline.setText(itmdownline.get("upline"));
        markup.setText(itmdownline.get("markup"));
        downline.setText(itmdownline.get("downline"));
        status.setText(itmdownline.get("keterangan"));
        // Only "1" gets the success colour; any other value or a missing key gets the failure
        // colour.
        if("1".equals(itmdownline.get("status"))){
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
        }else{
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
        }

        // The fields above are filled for every row, showmore ones included, but stay hidden there
        // because their column groups are GONE.
        if("showmore".equals(itmdownline.get("iddata"))){
            // show more
            ((RelativeLayout) vi.findViewById(R.id.kiri)).setVisibility(View.GONE);
            ((RelativeLayout) vi.findViewById(R.id.tengah)).setVisibility(View.GONE);
            ((RelativeLayout) vi.findViewById(R.id.kanan)).setVisibility(View.GONE);

            showmore.setVisibility(View.VISIBLE);
            showmore.setGravity(Gravity.CENTER);
            showmore.setGravity(Gravity.CENTER);
            showmore.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            showmore.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            // Returns before the stripe background is set, so the showmore row keeps bgshowmore.
            return vi;
        }

        //set background for parent
        if(isOdd(position)){
            parentlist.setBackgroundResource(R.drawable.bgrow2);
        } else {
            parentlist.setBackgroundResource(R.drawable.bgrow);
        }
        ((RelativeLayout) vi.findViewById(R.id.kiri)).setVisibility(View.VISIBLE);
        ((RelativeLayout) vi.findViewById(R.id.tengah)).setVisibility(View.VISIBLE);
        ((RelativeLayout) vi.findViewById(R.id.kanan)).setVisibility(View.VISIBLE);
        showmore.setVisibility(View.GONE);

        kodereseller.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
        kodereseller.setTypeface(null, Typeface.BOLD);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) kodereseller.getLayoutParams();
        // Subject 0 removes any centring rules from the code label's LayoutParams, so it stays
        // where the layout places it.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        kodereseller.setLayoutParams(params);
        return vi;
    }

    boolean isOdd(int val)
    {
        // Tests the lowest bit; for example 3 & 1 = 1, so 3 counts as odd.
        return (val & 0x01) != 0;
    }
}
