/*
 * Shows cross balance-transfer rows from transfersaldo_row, reusing views the list offers. getView
 * splits "tanggal" into an optional sender and a date. It then renders either a centred show-more
 * label or berhasil/gagal status text chosen by code. The status view's text size and gravity are
 * captured once, from the first inflated row, and reused on every normal row to undo show-more
 * styling.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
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
import java.util.Objects;

public class TransferSaldoLintasAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater= null;
    /**
     * A value of 0 means the size has not been captured yet; once set, it stays fixed for the
     * adapter's life.
     */
    private float statusTextSize = 0;
    /**
     * Captured together with statusTextSize from the same fresh view.
     */
    private int statusGravity;

    public TransferSaldoLintasAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity=a;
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

    boolean isOdd(int val) { return (val & 0x01) != 0; }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        if(convertView==null) {
            vi = inflater.inflate(R.layout.transfersaldo_row, null);
            // Reads from a view just inflated and not yet styled, so the values are the layout's
            // own; later inflations skip this.
            if (statusTextSize == 0) {
                statusTextSize = ((TextView) vi.findViewById(R.id.status)).getTextSize();
                statusGravity = ((TextView) vi.findViewById(R.id.status)).getGravity();
            }
        }

        TextView iddata = vi.findViewById(R.id.iddata);
        TextView pesan = vi.findViewById(R.id.pesan);
        TextView tanggal = vi.findViewById(R.id.tanggal);
        TextView pengirim = vi.findViewById(R.id.pengirim);
        TextView status = vi.findViewById(R.id.status);
        View parentlist = vi.findViewById(R.id.parentlist);

        int mPadding = parentlist.getPaddingLeft();
        int tPadding = parentlist.getPaddingTop();
        int rPadding = parentlist.getPaddingRight();
        int bPadding = parentlist.getPaddingBottom();
        parentlist.setPadding(mPadding,tPadding,rPadding,bPadding);

        HashMap<String, String> hTrsf = data.get(position);
        String mStatus = hTrsf.get("status");

        iddata.setText(hTrsf.get("iddata"));
        pesan.setText(hTrsf.get("pesan"));

        // "tanggal" is either "sender|date" or just the date
        String tgl = Objects.requireNonNull(hTrsf.get("tanggal"));
        // The pipe is escaped for the regex split. "abc | 10:15" gives sender "abc" and date
        // "10:15", while "abc|" yields a single part, shown as the date.
        String[] tglArray = tgl.split("\\|");
        String tgl_str;
        String sumber_str;

        if(tglArray.length>1) {
            sumber_str = tglArray[0].trim();
            tgl_str = tglArray[1].trim();
            pengirim.setVisibility(View.VISIBLE);
        } else {
            pengirim.setVisibility(View.GONE);
            sumber_str = "";
            tgl_str = tglArray[0].trim();
        }

        tanggal.setText(tgl_str);
        pengirim.setText(sumber_str);

        int color;

        // Show-more rows show the map's "status" text in 17 scaled pixels, centred, and return
        // before any status code is read.
        if ("showmore".equals(hTrsf.get("iddata"))) {
            status.setTextSize(17);
            status.setText(hTrsf.get("status"));
            status.setGravity(Gravity.CENTER);
            status.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            status.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            RelativeLayout.LayoutParams rL = (RelativeLayout.LayoutParams) status.getLayoutParams();
            rL.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rL.addRule(RelativeLayout.CENTER_VERTICAL);
            status.setLayoutParams(rL);
            return vi;
        }

        // "20" and "21" give berhasil and the striped background; anything else, null included,
        // gives gagal.
        if ("20".equals(mStatus) || "21".equals(mStatus)) {
            status.setText(R.string.berhasil);
            parentlist.setBackgroundResource(isOdd(position) ? R.drawable.bgrow2 : R.drawable.bgrow);
            color = R.color.warnatextstatussukses;
        } else {
            status.setText(R.string.gagal);
            parentlist.setBackgroundResource(R.drawable.gagal);
            color = R.color.warnatextstatusgagal;
        }

        status.setTextColor(ContextCompat.getColor(activity, color));

        // Resets the text size, bold face and centring rules, because this view may last have
        // been a show-more row.
        if (statusTextSize > 0)
            status.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusTextSize);
        // Bold face and the captured gravity are reapplied on every normal row, whatever this view
        // showed before.
        status.setTypeface(null, Typeface.BOLD);
        status.setGravity(statusGravity);
        RelativeLayout.LayoutParams sL = (RelativeLayout.LayoutParams) status.getLayoutParams();
        // Passing 0 removes the centring rules the show-more path adds.
        sL.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        sL.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        status.setLayoutParams(sL);

        return vi;
    }
}
