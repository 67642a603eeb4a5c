/*
 * Binds a list of string maps, one per point-exchange record, to rows of listhistorytukarpoin_row,
 * filling the text views from the hadiah, tgl_tukar, poin, kodedata and keterangan keys. A row
 * whose kodedata is showmore is drawn as a centred show-more item. Other rows are coloured by
 * their selesai status. Because rows are recycled, each branch resets what the other one changes,
 * using the kodehadiah gravity saved in its tag when the row was first inflated.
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

public class HistoryTukarPoinAdapter extends BaseAdapter
{
    private final Activity activity;
    /**
     * Holds the caller's list without copying it, so the rows reflect changes to that list once
     * notifyDataSetChanged is called.
     */
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;

    // ctor
    public HistoryTukarPoinAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View itemlayout, ViewGroup viewGroup) {
        View vi=itemlayout;
        if(vi==null) {
            vi = inflater.inflate(R.layout.listhistorytukarpoin_row, null);
            TextView baru = vi.findViewById(R.id.kodehadiah);
            // The layout's own gravity is stored once per inflated row, so the normal-row branch
            // can restore it after a showmore row has centred the text.
            baru.setTag(baru.getGravity());
        }

        TextView kode = vi.findViewById(R.id.kodehadiah);
        TextView keterangan = vi.findViewById(R.id.keterangan);
        TextView waktu = vi.findViewById(R.id.waktu);
        TextView labelkodedata = vi.findViewById(R.id.kodedata);
        TextView poin = vi.findViewById(R.id.jmlpoin);

        View parentlist = vi.findViewById(R.id.parentlist);

        HashMap<String, String> user = data.get(i);

        String kdstatus = user.get("selesai");
        parentlist.setPadding(parentlist.getPaddingLeft(), parentlist.getPaddingTop(), parentlist.getPaddingRight(), parentlist.getPaddingBottom());

        kode.setText(user.get("hadiah"));
        waktu.setText(user.get("tgl_tukar"));
        poin.setText(user.get("poin"));

        String kodedata = user.get("kodedata");
        labelkodedata.setText(kodedata);

        keterangan.setText(user.get("keterangan"));

        // A show-more row gets centred gravity and centring layout rules; the else branch removes
        // those rules by passing 0 and restores the saved gravity, so a recycled row does not stay
        // centred.
        if("showmore".equals(user.get("kodedata"))) {
            kode.setGravity(Gravity.CENTER);
            kode.setGravity(Gravity.CENTER);
            kode.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            kode.setTypeface(null, Typeface.NORMAL);

            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)kode.getLayoutParams();
            param.addRule(RelativeLayout.CENTER_HORIZONTAL);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            kode.setLayoutParams(param);

        } else {

            int a;

            // A selesai value of 0 gets the waiting background at every position. A value of 1,
            // any other value, or a missing key alternates instead: even positions get bgrow and
            // odd positions get no background (position 3 gives 0).
            if ("0".equals(kdstatus)) {
                // status menunggu
                a = R.color.warnatextstatusproses;
                parentlist.setBackgroundResource(R.drawable.menunggu);
            } else if ("1".equals(kdstatus)) {
                // status sukses
                a = R.color.warnatextstatussukses;
                parentlist.setBackgroundResource(isOdd(i) ? 0 : R.drawable.bgrow);
            } else {
                // status gagal
                a = R.color.warnatextstatusgagal;
                parentlist.setBackgroundResource(isOdd(i) ? 0 : R.drawable.bgrow);
            }

            keterangan.setTextColor(ContextCompat.getColor(activity, a));

            kode.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
            kode.setTypeface(null, Typeface.BOLD);
            // Restores the gravity that was saved as an Integer tag when this row view was
            // inflated.
            kode.setGravity((Integer) kode.getTag());
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)kode.getLayoutParams();
            param.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            param.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            kode.setLayoutParams(param);

        }

        return vi;
    }

    boolean isOdd(final int val) {
        // Tests the lowest bit, so 0, 2 and 4 count as even and 1 and 3 as odd; negative odd
        // values also have the bit set.
        return (val & 0x01) != 0;
    }
}
