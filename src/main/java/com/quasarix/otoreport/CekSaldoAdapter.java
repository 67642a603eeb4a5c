/*
 * Binds a list of string maps to two-column rows: each map's "iddata", "setkiri" and "setkanan"
 * values fill three text views, the right-hand text is recolored according to the kind of row, and
 * rows alternate between two backgrounds by the parity of their position. The list is stored by
 * reference, so a caller that changes it must call notifyDataSetChanged before the list view
 * reflects the change.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class CekSaldoAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;
    /**
     * Holds only the background chosen by the most recent getView call and carries no per-row
     * state between calls.
     */
    int bgparent;

    public CekSaldoAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        return data.size();
    }

    public Object getItem(int position)
    {
        // Returns the position itself, not the row map, so the map cannot be reached through this
        // method.
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            // Inflated only when no recycled row is passed in; every text, color and background
            // below is set again on each call, so a recycled row keeps nothing from its previous
            // position.
            convertView = inflater.inflate(R.layout.listinfoakun_row, null);
        }
        TextView iddata = convertView.findViewById(R.id.iddata);
        TextView setkiri = convertView.findViewById(R.id.infokiri);
        TextView setkanan = convertView.findViewById(R.id.infokanan);
        View parentlist = convertView.findViewById(R.id.parentlist);

        HashMap<String,String> item = data.get(position);

        iddata.setText(item.get("iddata"));
        setkiri.setText(item.get("setkiri"));
        setkanan.setText(item.get("setkanan"));
        // A "klaimreff" row ignores its "setkanan" value: the text set just above is replaced by a
        // string resource.
        if ("klaimreff".equals(item.get("iddata"))) {
            setkanan.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextstatusproses));
            setkanan.setText(R.string.klaimreferral);
        } else if ("statusakun".equals(item.get("iddata"))) {
            // For "statusakun" rows, "-" and three hex strings map to color resources; any other
            // "colortext" value goes straight to Color.parseColor, so it must be a color string
            // that method accepts, such as #RRGGBB.
            if ("-".equals(item.get("colortext"))) {
                setkanan.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextkonten));
            } else if ("#19862e".equals(item.get("colortext"))) {
                setkanan.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextstatussukses));
            } else if ("#236ca6".equals(item.get("colortext"))) {
                setkanan.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextstatusproses));
            } else if ("#b53939".equals(item.get("colortext"))) {
                setkanan.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextstatusgagal));
            } else {
                setkanan.setTextColor(Color.parseColor(item.get("colortext")));
            }
        } else {
            setkanan.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextkonten));
        }
        // Parity example: position 3 gives 3 & 1 = 1, so bgrow; position 4 gives 0, so bgrow2.
        if (isOdd(position))
            bgparent = R.drawable.bgrow;
        else
            bgparent = R.drawable.bgrow2;

        parentlist.setBackgroundResource(bgparent);
        return convertView;
    }

    /**
     * Tests only the lowest bit, which also holds for negative values: -3 & 1 is 1.
     */
    boolean isOdd(int val) {
        return (val & 0x01) != 0;
    }
}
