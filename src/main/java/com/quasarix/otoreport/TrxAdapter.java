/*
 * Binds transaction maps to listtrx_row views, reusing views the list offers. getView formats the
 * destination and time and hides price and profit when "hargajual" is "-". It then either styles
 * notujuan as a centred show-more label or chooses the background and keterangan colour from
 * "status". The normal path reapplies notujuan's colour, weight and alignment rules for views
 * reused from a show-more row.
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

public class TrxAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater=null;

    public TrxAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity=a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position, not the map.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Lowest-bit test: 1 and 3 are odd, 0 and 2 even.
     */
    boolean isOdd(int val) { return (val & 0x01) != 0; }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        if(convertView==null)
            vi = inflater.inflate(R.layout.listtrx_row, null);

        TextView notujuan = vi.findViewById(R.id.notujuan);
        TextView notujuancp = vi.findViewById(R.id.notujuancp);
        TextView keterangan = vi.findViewById(R.id.keterangan);
        TextView waktu = vi.findViewById(R.id.waktu);
        View parentlist = vi.findViewById(R.id.parentlist);
        TextView idtrx = vi.findViewById(R.id.idtrx);
        TextView saldo = vi.findViewById(R.id.saldo);
        TextView dibayar = vi.findViewById(R.id.statuspiutang);
        TextView hargajual = vi.findViewById(R.id.hargajual);
        TextView profit = vi.findViewById(R.id.profit);

        HashMap<String, String> hTrx = data.get(position);
        String STATUS = hTrx.get("status");

        int mPadding = parentlist.getPaddingLeft();
        int tPadding = parentlist.getPaddingTop();
        int rPadding = parentlist.getPaddingRight();
        int bPadding = parentlist.getPaddingBottom();

        parentlist.setPadding(mPadding,tPadding,rPadding,bPadding);

        // long destinations are wrapped at each dot
        String notujuan_str = hTrx.get("notujuan");
        // Only values longer than 22 characters are changed, with every dot becoming a line break,
        // so a 25-character "a.b.c…" breaks at each dot. A null value passes through unchanged.
        String notujuan_str2 = (notujuan_str!=null && notujuan_str.length()>22)? notujuan_str.replace(".","\n") : notujuan_str;
        notujuan.setText(notujuan_str2);
        notujuancp.setText(hTrx.get("notujuancp"));
        keterangan.setText(hTrx.get("keterangan"));
        // Drops a trailing colon and two digits, so "10:15:42" shows as "10:15"; values without
        // that ending are unchanged. A missing "waktu" key makes replaceAll throw
        // NullPointerException.
        waktu.setText(hTrx.get("waktu").replaceAll(":\\d{2}$",""));
        saldo.setText(hTrx.get("saldo"));
        idtrx.setText(hTrx.get("idtrx"));

        // Visibility is set in both directions because a reused row may have had price and profit
        // hidden; a missing "hargajual" key throws NullPointerException here.
        if (hTrx.get("hargajual").equals("-")) {
            hargajual.setVisibility(View.GONE);
            profit.setVisibility(View.GONE);
        } else {
            hargajual.setVisibility(View.VISIBLE);
            profit.setVisibility(View.VISIBLE);
        }

        // The text is set even when hidden, so it is current if the row later becomes visible.
        hargajual.setText(hTrx.get("hargajual"));
        profit.setText(hTrx.get("keuntungan"));

        int color;

        // A show-more row is detected by idtrx "showmore"; it clears dibayar and returns before
        // any status colour is set.
        if ("showmore".equals(hTrx.get("idtrx"))) {
            notujuan.setGravity(Gravity.CENTER);
            notujuan.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            notujuan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            notujuan.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            RelativeLayout.LayoutParams rL = (RelativeLayout.LayoutParams) notujuan.getLayoutParams();
            rL.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rL.addRule(RelativeLayout.CENTER_VERTICAL);
            notujuan.setLayoutParams(rL);
            dibayar.setText("");
            return vi;
        }

        if (STATUS != null) {
            // Status "0" to "3" give the menunggu background and warnatextstatusproses colour.
            // "20" gives the striped background with the sukses colour. Any other value, or null
            // below, gives gagal.
            if ("0".equals(STATUS) || "1".equals(STATUS) || "2".equals(STATUS) || "3".equals(STATUS)) {
                parentlist.setBackgroundResource(R.drawable.menunggu);
                color = R.color.warnatextstatusproses;
                dibayar.setText("");
            } else if ("20".equals(STATUS)) {
                parentlist.setBackgroundResource(isOdd(position) ? R.drawable.bgrow2 : R.drawable.bgrow);
                color = R.color.warnatextstatussukses;
                String haspiutang = hTrx.get("piutang");
                // Only "piutang" equal to "1" shows the piutang label in parentheses; otherwise
                // the label is emptied so a reused row drops it.
                if ("1".equals(haspiutang)) {
                    dibayar.setText("("+activity.getString(R.string.piutang)+")");
                } else {
                    dibayar.setText("");
                }
            } else {
                parentlist.setBackgroundResource(R.drawable.gagal);
                color = R.color.warnatextstatusgagal;
                dibayar.setText("");
            }
        } else {
            parentlist.setBackgroundResource(R.drawable.gagal);
            color = R.color.warnatextstatusgagal;
            dibayar.setText("");
        }
        // The status colour goes on keterangan, while notujuan is always reset to warnatextkonten
        // and bold.
        keterangan.setTextColor(ContextCompat.getColor(activity, color));
        notujuan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));

        notujuan.setTypeface(null, Typeface.BOLD);

        RelativeLayout.LayoutParams rL = (RelativeLayout.LayoutParams) notujuan.getLayoutParams();
        // Passing 0 removes the centring rules the show-more path adds.
        rL.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        rL.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        notujuan.setLayoutParams(rL);

        return vi;

    }
}
