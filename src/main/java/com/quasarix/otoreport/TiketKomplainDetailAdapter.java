/*
 * Renders ticket messages as chat bubbles inside komplencso_row views, reusing views the list
 * offers. A "showmore" row shows only the centred title, with its text from "kode", and hides the
 * message content. Every other row hides the title and shows the content. Its bubble is aligned
 * left when "jenis" is "outbox" and right otherwise, and status "9" on the right side selects the
 * failed background and shows layoutfailed. Each branch sets visibility, background, gravity and
 * parent-alignment rules on every view it touches, so a reused row from any branch ends up
 * consistent.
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

public class TiketKomplainDetailAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Message rows in display order, read directly from the caller's list.
     */
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater=null;

    public TiketKomplainDetailAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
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

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;

        if(convertView==null)
            vi = inflater.inflate(R.layout.komplencso_row, null);

        // The view with id idpesan receives the map's "iddata" value.
        TextView iddata = vi.findViewById(R.id.idpesan);
        TextView infotgl = vi.findViewById(R.id.infotgl);
        TextView tv_pesan = vi.findViewById(R.id.isipesan);
        TextView tv_title = vi.findViewById(R.id.title);
        LinearLayout ll_content = vi.findViewById(R.id.content);
        LinearLayout ll_pesan = vi.findViewById(R.id.pesan);
        View parentlist = vi.findViewById(R.id.parentlist);

        int mPadding = parentlist.getPaddingLeft();
        int tPadding = parentlist.getPaddingTop();
        int rPadding = parentlist.getPaddingRight();
        int bPadding = parentlist.getPaddingBottom();
        parentlist.setPadding(mPadding,tPadding,rPadding,bPadding);

        HashMap<String, String> item = data.get(position);

        iddata.setText(item.get("iddata"));
        infotgl.setText(item.get("tgl"));
        // Text is bound before the show-more check, so show-more rows get it as well, though their
        // content is hidden.
        tv_pesan.setText(item.get("pesan"));

        // A show-more row is detected by iddata "showmore"; it returns before the message branches
        // and keeps the bgshowmore background.
        if ("showmore".equals(item.get("iddata"))) {
            tv_title.setGravity(Gravity.CENTER);
            tv_title.setText(item.get("kode"));
            tv_title.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            tv_title.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            tv_title.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            RelativeLayout.LayoutParams rL = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
            // The one-argument addRule turns centring on for the title.
            rL.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rL.addRule(RelativeLayout.CENTER_VERTICAL);
            tv_title.setLayoutParams(rL);

            // The title is shown and the content hidden; the message path below reverses both for
            // reused views.
            tv_title.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);

            return vi;
        }

        tv_title.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);

        LinearLayout ivMessageStatus;

        // For outbox messages the layoutfailed view is always hidden. The bubble, date and text
        // are gravitated left/start, and the content block is pinned to the parent's left edge.
        if ("outbox".equals(item.get("jenis"))) {
            ivMessageStatus = vi.findViewById(R.id.layoutfailed);
            ivMessageStatus.setVisibility(View.GONE);
            ll_pesan.setBackgroundResource(R.drawable.out_message_bg);
            LinearLayout.LayoutParams lL = (LinearLayout.LayoutParams) ll_pesan.getLayoutParams();
            lL.gravity = Gravity.LEFT|Gravity.START;
            ll_pesan.setLayoutParams(lL);

            RelativeLayout.LayoutParams cL = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();
            // The right rule is cleared before the left rule is added, because a reused view may
            // come from a right-aligned row. Otherwise both edge rules would be set at once.
            cL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            cL.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ll_content.setLayoutParams(cL);

            LinearLayout.LayoutParams iL = (LinearLayout.LayoutParams) infotgl.getLayoutParams();
            iL.gravity = Gravity.LEFT|Gravity.START;
            infotgl.setLayoutParams(iL);

            LinearLayout.LayoutParams pL = (LinearLayout.LayoutParams) tv_pesan.getLayoutParams();
            pL.gravity = Gravity.LEFT|Gravity.START;
            tv_pesan.setLayoutParams(pL);
        } else {
            // Any other jenis, including a missing one, takes this right-aligned path. Only status
            // "9" shows the failed background and layoutfailed.
            boolean isGagal = "9".equals(item.get("status"));
            if (isGagal) {
                ll_pesan.setBackgroundResource(R.drawable.failed_message_bg);
                ivMessageStatus = vi.findViewById(R.id.layoutfailed);
                ivMessageStatus.setVisibility(View.VISIBLE);
            } else {
                ll_pesan.setBackgroundResource(R.drawable.in_message_bg);
                ivMessageStatus = vi.findViewById(R.id.layoutfailed);
                ivMessageStatus.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams lL = (LinearLayout.LayoutParams) ll_pesan.getLayoutParams();
            lL.gravity = Gravity.RIGHT|Gravity.END;
            ll_pesan.setLayoutParams(lL);

            RelativeLayout.LayoutParams cL = (RelativeLayout.LayoutParams) ll_content.getLayoutParams();
            // This mirrors the outbox branch: the left rule is cleared first so only the right
            // edge rule remains.
            cL.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            cL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            ll_content.setLayoutParams(cL);

            LinearLayout.LayoutParams iL = (LinearLayout.LayoutParams) infotgl.getLayoutParams();
            iL.gravity = Gravity.RIGHT|Gravity.END;
            infotgl.setLayoutParams(iL);

            LinearLayout.LayoutParams pL = (LinearLayout.LayoutParams) tv_pesan.getLayoutParams();
            pL.gravity = Gravity.RIGHT|Gravity.END;
            tv_pesan.setLayoutParams(pL);
        }
        // Removes any background from parentlist, such as bgshowmore left on a reused view; only
        // message rows reach this line.
        parentlist.setBackgroundResource(0);
        return vi;

    }
}
