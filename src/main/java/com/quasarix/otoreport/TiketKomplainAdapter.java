/*
 * Binds a list of string maps, one per complaint ticket, to rows inflated from listkomplain_row,
 * and reuses any view the list hands back. getView fills the text fields from fixed keys. It then
 * either styles the row as a centred "showmore" entry and returns early, or picks the background
 * and label colour from the "status" and "dibaca" values. Because a reused view may last have
 * shown either kind of row, the normal path undoes every style the show-more path changes. The
 * notiket gravity from the layout is kept in that view's tag for this purpose.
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

public class TiketKomplainAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Rows in display order. The caller's list object is read directly on every call, so changes
     * to it show on the next getView.
     */
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater=null;

    public TiketKomplainAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity=a;
        data=d;
        // Fetched once and used for every newly inflated row.
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself as an Integer, not the row's map, so callers wanting the data
     * must index the list.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Tests the lowest bit, so 3 gives true and 4 gives false; this drives the alternating row
     * backgrounds.
     */
    boolean isOdd(int val) { return (val & 0x01) != 0; }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        // Inflates only when no view is offered for reuse, which is why every later style is set
        // explicitly on each call.
        if(convertView==null)
            vi = inflater.inflate(R.layout.listkomplain_row, null);

        TextView notiket = vi.findViewById(R.id.notiket);
        // Stores the layout's gravity only on first inflation, before any show-more styling can
        // change it; the normal path reads it back near the end.
        if(convertView==null)
            notiket.setTag(notiket.getGravity());
        TextView idtiketcp = vi.findViewById(R.id.idtiketcp);
        TextView judul = vi.findViewById(R.id.judul);
        TextView isipesan = vi.findViewById(R.id.isipesan);
        TextView waktu = vi.findViewById(R.id.waktu);
        View parentlist = vi.findViewById(R.id.parentlist);
        TextView iddata = vi.findViewById(R.id.iddata);
        TextView dibaca = vi.findViewById(R.id.belumdibaca);

        // Keys missing from the map give null, which setText shows as empty text.
        HashMap<String, String> hTiket = data.get(position);
        String STATUS = hTiket.get("status");
        String DIBACA = hTiket.get("dibaca");

        int mPadding = parentlist.getPaddingLeft();
        int tPadding = parentlist.getPaddingTop();
        int rPadding = parentlist.getPaddingRight();
        int bPadding = parentlist.getPaddingBottom();

        parentlist.setPadding(mPadding,tPadding,rPadding,bPadding);

        notiket.setText(hTiket.get("notiket"));
        idtiketcp.setText(hTiket.get("idtiketcp"));
        judul.setText(hTiket.get("judul"));
        isipesan.setText(hTiket.get("isipesan"));
        waktu.setText(hTiket.get("waktu"));
        iddata.setText(hTiket.get("iddata"));

        int color;

        // A row whose iddata is "showmore" gets centred normal-weight notiket text, the bgshowmore
        // background and an empty dibaca label. It returns before the status handling, so no
        // status colour is applied.
        if ("showmore".equals(hTiket.get("iddata"))) {
            notiket.setGravity(Gravity.CENTER);
            notiket.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            notiket.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            notiket.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            RelativeLayout.LayoutParams rL = (RelativeLayout.LayoutParams) notiket.getLayoutParams();
            // The one-argument addRule turns the rule on; the normal path turns both rules off
            // again with 0.
            rL.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rL.addRule(RelativeLayout.CENTER_VERTICAL);
            notiket.setLayoutParams(rL);
            dibaca.setText("");
            return vi;
        }

        // A null status skips the striped background and uses the gagal drawable with an empty
        // label.
        if (STATUS != null) {
            // Striped background by position parity, e.g. position 3 gets bgrow2 and position 4
            // gets bgrow. The unread case below may still replace it.
            parentlist.setBackgroundResource(isOdd(position) ? R.drawable.bgrow2 : R.drawable.bgrow);
            // Status "0", "2" and "3" each pick a fixed label and colour; any other non-null value
            // falls through to the dibaca check.
            if ("0".equals(STATUS)) {
                color = R.color.warnatextstatussukses;
                dibaca.setText("("+activity.getString(R.string.statusopen)+")");
            } else if ("2".equals(STATUS)) {
                color = R.color.warnatextstatusproses;
                dibaca.setText("("+activity.getString(R.string.statushold)+")");
            } else if ("3".equals(STATUS)) {
                color = R.color.warnatextkonten;
                dibaca.setText("("+activity.getString(R.string.statusclosed)+")");
            } else {
                // Here dibaca "0" swaps in the menunggu background and the warnatextstatusgagal
                // colour; any other dibaca value keeps the striped background. Both cases show the
                // statusdibalas label.
                if ("0".equals(DIBACA)) {
                    parentlist.setBackgroundResource(R.drawable.menunggu);
                    dibaca.setText("("+activity.getString(R.string.statusdibalas)+")");
                    color = R.color.warnatextstatusgagal;
                } else {
                    color = R.color.warnatextkonten;
                    dibaca.setText("("+activity.getString(R.string.statusdibalas)+")");
                }
            }
        } else {
            parentlist.setBackgroundResource(R.drawable.gagal);
            color = R.color.warnatextkonten;
            dibaca.setText("");
        }

        // color holds a colour resource id chosen by one branch; it is resolved against the
        // activity only here.
        dibaca.setTextColor(ContextCompat.getColor(activity, color));
        notiket.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));

        notiket.setTypeface(null, Typeface.BOLD);
        // The cast works because the tag holds the autoboxed gravity int stored when this view was
        // first inflated.
        notiket.setGravity((Integer) notiket.getTag());

        RelativeLayout.LayoutParams rL = (RelativeLayout.LayoutParams) notiket.getLayoutParams();
        // Passing 0 removes the centring rules a reused show-more view may carry.
        rL.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        rL.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        notiket.setLayoutParams(rL);

        return vi;

    }
}
