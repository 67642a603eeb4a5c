/*
 * Renders a chat-style list in which each string map becomes either a message bubble or a centered
 * "showmore" row. For message rows the "jenis" value picks the side: "outbox" rows align to the
 * left with START gravity and the outgoing bubble, and all other rows align right with END
 * gravity, where a "status" of "9" switches to the failed bubble and shows the failed layout.
 * Because rows are recycled, each branch rewrites the visibility, backgrounds and alignment rules
 * that the other branch may have changed. Position serves as both item and id.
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

public class CsoAdapter extends BaseAdapter{

    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;

    public CsoAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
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
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            // Created only when no row is recycled; the layout must give title and content a
            // RelativeLayout parent, and give the bubble, date and message text a LinearLayout
            // parent, because their layout params are cast to those types below.
            convertView = inflater.inflate(R.layout.komplencso_row, null);
        }
        TextView idpesan = convertView.findViewById(R.id.idpesan);
        TextView tgl = convertView.findViewById(R.id.infotgl);
        TextView message = convertView.findViewById(R.id.isipesan);
        TextView title = convertView.findViewById(R.id.title);
        LinearLayout content = convertView.findViewById(R.id.content);
        LinearLayout messagebox = convertView.findViewById(R.id.pesan);
        View parentlist = convertView.findViewById(R.id.parentlist);
        parentlist.setPadding(parentlist.getPaddingLeft(), parentlist.getPaddingTop(),
                parentlist.getPaddingRight(), parentlist.getPaddingBottom());

        HashMap<String,String> item = data.get(position);

        idpesan.setText(item.get("iddata"));
        tgl.setText(item.get("tgl"));
        message.setText(item.get("pesan"));
        // A "showmore" row shows its "kode" value as a centered title, hides the message content
        // and takes the showmore background.
        if ("showmore".equals(item.get("iddata"))) {
            title.setGravity(Gravity.CENTER);
            title.setText(item.get("kode"));
            title.setGravity(Gravity.CENTER);
            title.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextshowmore));
            title.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            // addRule changes the params object in place; setLayoutParams is called again so the
            // view requests a new layout with the changed rules.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            title.setLayoutParams(layoutParams);
            title.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            // Hides the title and shows the content again in case this recycled row last displayed
            // a "showmore" item.
            title.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            LinearLayout failedlayout = convertView.findViewById(R.id.layoutfailed);
            // Outgoing row: the failed layout is hidden, and the bubble, the date and the message
            // text all take START gravity.
            if ("outbox".equals(item.get("jenis"))) {
                failedlayout.setVisibility(View.GONE);
                messagebox.setBackgroundResource(R.drawable.out_message_bg);
                LinearLayout.LayoutParams layoutParamsLinear = (LinearLayout.LayoutParams) messagebox.getLayoutParams();
                layoutParamsLinear.gravity = Gravity.START;
                messagebox.setLayoutParams(layoutParamsLinear);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
                // addRule with 0 removes the right alignment an incoming row may have left on this
                // recycled view; otherwise both parent alignments would apply at once.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                content.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParamsinfotgl = (LinearLayout.LayoutParams) tgl.getLayoutParams();
                layoutParamsinfotgl.gravity = Gravity.START;
                tgl.setLayoutParams(layoutParamsinfotgl);
                LinearLayout.LayoutParams layoutParamsTxtMessage = (LinearLayout.LayoutParams) message.getLayoutParams();
                layoutParamsTxtMessage.gravity = Gravity.START;
                message.setLayoutParams(layoutParamsTxtMessage);
            } else {
                // Only the exact string "9" selects the failed style; any other value, including a
                // missing key, gets the incoming bubble with the failed layout hidden.
                if ("9".equals(item.get("status"))) {
                    messagebox.setBackgroundResource(R.drawable.failed_message_bg);
                    failedlayout.setVisibility(View.VISIBLE);
                } else {
                    messagebox.setBackgroundResource(R.drawable.in_message_bg);
                    failedlayout.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams layoutParamsLinear = (LinearLayout.LayoutParams) messagebox.getLayoutParams();
                layoutParamsLinear.gravity = Gravity.END;
                messagebox.setLayoutParams(layoutParamsLinear);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
                // Clears LEFT before setting RIGHT, mirroring the outbox branch so a recycled
                // outgoing row moves to the other side.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                content.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParamsinfotgl = (LinearLayout.LayoutParams) tgl.getLayoutParams();
                layoutParamsinfotgl.gravity = Gravity.END;
                tgl.setLayoutParams(layoutParamsinfotgl);
                LinearLayout.LayoutParams layoutParamsTxtMessage = (LinearLayout.LayoutParams) message.getLayoutParams();
                layoutParamsTxtMessage.gravity = Gravity.END;
                message.setLayoutParams(layoutParamsTxtMessage);
            }
            // Resource id 0 removes the background, undoing the bgshowmore drawable a recycled
            // showmore row may have left.
            parentlist.setBackgroundResource(0);
        }
        return convertView;
    }
}
