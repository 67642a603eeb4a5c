/*
 * Binds each map in the caller's list to one chat-style row, reusing rows passed in as
 * convertView. A map whose "iddata" is "showmore" is drawn as a single centred label on its own
 * background, with the message block hidden. Any other map becomes a message bubble: aligned left
 * when "jenis" is "outbox", aligned right otherwise, and given the failed style when "status" is
 * "9". Because a reused row keeps the previous item's state, every branch sets visibility,
 * background, gravity and alignment rules itself.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class InboxAdapter extends BaseAdapter {

    /**
     * The caller's list object itself, not a copy; getCount and getView read it on every call.
     */
    private final ArrayList<HashMap<String, String>> data;
    private final Activity activity;
    private LayoutInflater inflater=null;

    public InboxAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        // Returns the index as a boxed Integer, not the row map; getItemId returns the same index.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // A new row is inflated only when none is passed in. A reused row still has the previous
        // item's visibility, backgrounds and layout rules, which the branches below overwrite.
        if(convertView==null)
            vi = inflater.inflate(R.layout.listinbox_row, null);

        TextView idpesan = vi.findViewById(R.id.idpesan);
        TextView infotgl = vi.findViewById(R.id.infotgl);
        TextView isipesan = vi.findViewById(R.id.isipesan);
        TextView title = vi.findViewById(R.id.title); // text untuk title
        LinearLayout content = vi.findViewById(R.id.content); // content
        LinearLayout pesan = vi.findViewById(R.id.pesan);
        View relativeLayout = vi.findViewById(R.id.parentlist); // row
        relativeLayout.setPadding(relativeLayout.getPaddingLeft(),relativeLayout.getPaddingTop(),relativeLayout.getPaddingRight(),relativeLayout.getPaddingBottom());

        HashMap<String, String> itemmsg = data.get(position);
        // Setting all values in listview
        idpesan.setText(itemmsg.get("iddata"));// id pesan
        infotgl.setText(itemmsg.get("tgl"));// Tanggal
        isipesan.setText(itemmsg.get("pesan"));// pesan
        // "showmore" in iddata marks a label row rather than a message; its visible text comes
        // from "kode", not from "pesan".
        if("showmore".equals(itemmsg.get("iddata"))){
            // show more
            title.setGravity(Gravity.CENTER);
            title.setText(itemmsg.get("kode"));
            title.setGravity(Gravity.CENTER);
            title.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            title.setTypeface(null, Typeface.NORMAL);
            relativeLayout.setBackgroundResource(R.drawable.bgshowmore);
            // attach it to parent.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
            // Centres the title in both directions inside its RelativeLayout parent. These rules
            // are not cleared on message rows, where the title is GONE.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            title.setLayoutParams(params);
            // end attach it to parent.
            title.setVisibility(View.VISIBLE);
            // Hiding content leaves only the label, so the date and text set above are not visible
            // on this row.
            content.setVisibility(View.GONE);
        }else{
            // pesan bukan show more
            title.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams;
            // Only the exact value "outbox" takes this left-aligned branch; any other or missing
            // "jenis" is treated as inbox.
            if("outbox".equals(itemmsg.get("jenis"))){
                // Outbox
                LinearLayout failstatus = vi.findViewById(R.id.layoutfailed); // layout Gagal
                // Outbox rows never show the failure layout, whatever their status. Hiding it here
                // also clears it on a reused row that had shown a failed inbox item.
                failstatus.setVisibility(View.GONE);
                pesan.setBackgroundResource(R.drawable.out_message_bg);
                // attach it to parent.
                layoutParams = (LinearLayout.LayoutParams) pesan.getLayoutParams();
                layoutParams.gravity= Gravity.START;
                pesan.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) content.getLayoutParams();
                // Subject 0 removes ALIGN_PARENT_RIGHT, which a reused inbox row may still carry.
                // With both parent-align rules active, the block would stretch across the whole
                // row.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                content.setLayoutParams(params); //causes layout update
                // attach it to parent.
                layoutParams = (LinearLayout.LayoutParams) infotgl.getLayoutParams();
                layoutParams.gravity= Gravity.START;
                infotgl.setLayoutParams(layoutParams);
                layoutParams = (LinearLayout.LayoutParams) isipesan.getLayoutParams();
                layoutParams.gravity= Gravity.START;
                isipesan.setLayoutParams(layoutParams);
                // Padding is 15dp start, 5dp top, 10dp end, 5dp bottom; the inbox branch mirrors
                // it as 10, 5, 15, 5.
                isipesan.setPadding(activity.getResources().getDimensionPixelSize(R.dimen.dp15), activity.getResources().getDimensionPixelSize(R.dimen.dp5), activity.getResources().getDimensionPixelSize(R.dimen.dp10), activity.getResources().getDimensionPixelSize(R.dimen.dp5));

            }else{
                // inbox
                if("9".equals(itemmsg.get("status"))){
                    // setting background
                    pesan.setBackgroundResource(R.drawable.failed_message_bg);
                    LinearLayout failstatus = vi.findViewById(R.id.layoutfailed); // layout Gagal
                    failstatus.setVisibility(View.VISIBLE);
                }else{
                    // setting background
                    pesan.setBackgroundResource(R.drawable.in_message_bg);
                    LinearLayout failstatus = vi.findViewById(R.id.layoutfailed); // layout Gagal
                    failstatus.setVisibility(View.GONE);
                }
                // attach it to parent.
                layoutParams = (LinearLayout.LayoutParams) pesan.getLayoutParams();
                layoutParams.gravity=Gravity.END;
                pesan.setLayoutParams(layoutParams); //causes layout update
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) content.getLayoutParams();
                // Clears ALIGN_PARENT_LEFT left over from a reused outbox row before aligning
                // right, mirroring the outbox branch.
                params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                content.setLayoutParams(params2);

                // attach it to parent.
                layoutParams = (LinearLayout.LayoutParams) infotgl.getLayoutParams();
                layoutParams.gravity= Gravity.END;
                infotgl.setLayoutParams(layoutParams);
                layoutParams = (LinearLayout.LayoutParams) isipesan.getLayoutParams();
                layoutParams.gravity= Gravity.END;
                isipesan.setLayoutParams(layoutParams);
                isipesan.setPadding(activity.getResources().getDimensionPixelSize(R.dimen.dp10), activity.getResources().getDimensionPixelSize(R.dimen.dp5), activity.getResources().getDimensionPixelSize(R.dimen.dp15), activity.getResources().getDimensionPixelSize(R.dimen.dp5));
            }
            // Message rows have no row background; resource 0 removes the showmore background a
            // reused row may still have.
            relativeLayout.setBackgroundResource(0);
        }
        return vi;

    }
}
