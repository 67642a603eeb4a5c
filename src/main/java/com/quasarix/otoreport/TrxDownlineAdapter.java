/*
 * Binds a list of string maps, one per downline reseller, into rows of a ListView. getView reuses
 * a recycled row when one is passed in, fills each text field from the map at that position, and
 * colours the status text from the "status" key. A row whose "iddata" is "showmore" becomes a
 * centred footer: the three column blocks are hidden and only the showmore label is shown, on its
 * own background. Every other row gets those blocks back and an alternating background. Because
 * rows are recycled, each branch sets every visibility it depends on instead of relying on the
 * inflated defaults.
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

public class TrxDownlineAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Keeps the caller's list reference, so rows added to or removed from that list appear after
     * the adapter is notified of the change.
     */
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater = null;

    public TrxDownlineAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position, not the row map, so getItem and getItemId give the same number.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    /**
     * Tests the lowest bit: 3 & 1 is 1, so 3 is odd, and 4 & 1 is 0, so 4 is even.
     */
    boolean isOdd(int val) { return (val & 0x01) != 0; }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Inflates only when there is no recycled view to reuse, so every field below must be
        // reset on each call.
        if(convertView==null)
            vi = inflater.inflate(R.layout.listtrxdownline_row, null);

        View parentList = vi.findViewById(R.id.parentlist);
        parentList.setPadding(parentList.getPaddingLeft(), parentList.getPaddingTop(), parentList.getPaddingRight(), parentList.getPaddingBottom());

        TextView kodereseller = vi.findViewById(R.id.kodereseller);
        TextView showmore = vi.findViewById(R.id.showmore);

        TextView nama = vi.findViewById(R.id.nama);
        TextView saldo = vi.findViewById(R.id.saldo);
        TextView status = vi.findViewById(R.id.status);
        TextView upline = vi.findViewById(R.id.upline);
        TextView trxsukses = vi.findViewById(R.id.trxsukses);
        TextView trxgagal = vi.findViewById(R.id.trxgagal);
        TextView downline = vi.findViewById(R.id.downline);
        TextView iddata = vi.findViewById(R.id.iddata);

        // Setting all values in listview
        HashMap<String, String> item = data.get(position);
        kodereseller.setText(item.get("kodereseller"));
        kodereseller.setText(item.get("kodereseller"));
        // The footer label takes its text from the "kodereseller" key, not from a key of its own.
        showmore.setText(item.get("kodereseller"));
        iddata.setText(item.get("iddata"));
        nama.setText(item.get("nama"));
        saldo.setText(item.get("saldo"));
        upline.setText(item.get("upline"));
        trxsukses.setText(item.get("trxtoday"));
        trxgagal.setText(item.get("trxgagaltoday"));
        downline.setText(item.get("downline"));
        status.setText(item.get("keterangan"));
        // Comparing from the literal side tolerates a missing key; any value other than "1",
        // including none, gets the failure colour.
        if("1".equals(item.get("status"))) {
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
        }else{
            status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
        }
        // A missing "iddata" compares as not equal, so such a row is drawn as a normal data row.
        if("showmore".equals(item.get("iddata"))) {
            RelativeLayout kiri = vi.findViewById(R.id.kiri);
            RelativeLayout tengah = vi.findViewById(R.id.tengah);
            RelativeLayout kanan = vi.findViewById(R.id.kanan);
            // GONE removes the blocks from layout as well as hiding them, so the footer label can
            // fill the row.
            kiri.setVisibility(View.GONE);
            tengah.setVisibility(View.GONE);
            kanan.setVisibility(View.GONE);
            
            showmore.setVisibility(View.VISIBLE);
            parentList.setBackgroundResource(R.drawable.bgshowmore);
            showmore.setGravity(Gravity.CENTER);
            showmore.setGravity(Gravity.CENTER);
            showmore.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            showmore.setTypeface(null, Typeface.NORMAL);
            
        }else {
            // Changing background of the parent list
            int clr = (isOdd(position)) ? R.drawable.bgrow2 : R.drawable.bgrow;
            parentList.setBackgroundResource(clr);
            RelativeLayout kiri = vi.findViewById(R.id.kiri);
            RelativeLayout tengah = vi.findViewById(R.id.tengah);
            RelativeLayout kanan = vi.findViewById(R.id.kanan);
            // These must be restored because the recycled view may last have been used as a footer
            // with the blocks hidden.
            kiri.setVisibility(View.VISIBLE);
            tengah.setVisibility(View.VISIBLE);
            kanan.setVisibility(View.VISIBLE);

            showmore.setVisibility(View.GONE);
            kodereseller.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
            kodereseller.setTypeface(null, Typeface.BOLD);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) kodereseller.getLayoutParams();
            // A value of 0 turns these centring rules off, so the code label keeps its normal
            // place in the row.
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            kodereseller.setLayoutParams(lp);
        }

        return vi;
    }
}
