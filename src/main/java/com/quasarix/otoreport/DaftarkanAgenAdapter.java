/*
 * Lists entries as rows holding message text, an optional sender, a date and a status word, along
 * with a special "showmore" row. The "tanggal" value is split into sender and date; a "status" of
 * "20" or "21" gives the success text with alternating backgrounds, and any other value gives the
 * failure text and background. The status view's text size and gravity as defined in the layout
 * are read into fields whenever a row is inflated, and the non-showmore branch restores them so
 * that a recycled row loses its showmore styling.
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

public class DaftarkanAgenAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;
    /**
     * Text size in pixels as returned by getTextSize, restored later with COMPLEX_UNIT_PX so the
     * value is not converted from scaled units a second time.
     */
    private float defaultStatusTextSize;
    private int defaultStatusGravity;

    public DaftarkanAgenAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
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
            convertView = inflater.inflate(R.layout.daftarkanagen_row, null);
            // Read before any binding touches the new view, so these are the layout's own values;
            // each later inflation overwrites them with the same defaults.
            TextView freshStatus = convertView.findViewById(R.id.status);
            defaultStatusTextSize = freshStatus.getTextSize();
            defaultStatusGravity = freshStatus.getGravity();
        }
        TextView idinbox = convertView.findViewById(R.id.idinbox);
        TextView pesan = convertView.findViewById(R.id.pesan);
        TextView tanggalView = convertView.findViewById(R.id.tanggal);
        TextView pengirimView = convertView.findViewById(R.id.pengirim);
        TextView status = convertView.findViewById(R.id.status);
        View parentlist = convertView.findViewById(R.id.parentlist);
        parentlist.setPadding(parentlist.getPaddingLeft(), parentlist.getPaddingTop(),
                parentlist.getPaddingRight(), parentlist.getPaddingBottom());

        HashMap<String,String> item;
        item = data.get(position);

        idinbox.setText(item.get("idinbox"));
        pesan.setText(item.get("pesan"));
        // "tanggal" holds either "sender|date" or just the date
        String[] info = Objects.requireNonNull(item.get("tanggal")).split("\\|");
        String tanggal;
        String pengirim;
        // Edge cases: "x|y|z" yields three parts and only the first two are used; "x|" yields just
        // ["x"] because split drops trailing empty strings, so x becomes the date and the sender
        // is hidden; a missing "tanggal" key throws NullPointerException from requireNonNull
        // above.
        if (info.length > 1) {
            pengirim = info[0].trim();
            tanggal = info[1].trim();
            pengirimView.setVisibility(View.VISIBLE);
        } else {
            pengirimView.setVisibility(View.GONE);
            // Set to the empty string so a recycled row does not keep the previous sender text in
            // its hidden view.
            pengirim = "";
            tanggal = info[0].trim();
        }
        tanggalView.setText(tanggal);
        pengirimView.setText(pengirim);

        if ("showmore".equals(item.get("idinbox"))) {
            // 17f is read as scaled pixels, the default unit of setTextSize(float), unlike the
            // pixel value restored in the other branch.
            status.setTextSize(17f);
            status.setText(item.get("status"));
            status.setGravity(Gravity.CENTER);
            status.setGravity(Gravity.CENTER);
            status.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextshowmore));
            status.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) status.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            status.setLayoutParams(layoutParams);
        } else {
            // Only the exact strings "20" and "21" count as success; null or any other value falls
            // to the failure branch.
            if (("20".equals(item.get("status"))) || ("21".equals(item.get("status")))) {
                status.setText(R.string.berhasil);
                status.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextstatussukses));
                // Parity runs the opposite way from CekSaldoAdapter: position 1 gives bgrow2 and
                // position 2 gives bgrow.
                if (isOdd(position))
                    parentlist.setBackgroundResource(R.drawable.bgrow2);
                else
                    parentlist.setBackgroundResource(R.drawable.bgrow);
            } else {
                status.setText(R.string.gagal);
                status.setTextColor(ContextCompat.getColor(this.activity, R.color.warnatextstatusgagal));
                // Failed rows take one fixed background whatever their position.
                parentlist.setBackgroundResource(R.drawable.gagal);
            }
            // Resets the bold style, text size, gravity and removes the centering rules a recycled
            // showmore row may carry.
            status.setTypeface(null, Typeface.BOLD);
            status.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultStatusTextSize);
            status.setGravity(defaultStatusGravity);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) status.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            status.setLayoutParams(layoutParams);
        }
        return convertView;
    }

    /**
     * Checks only the lowest bit, so 0 and other even positions return false.
     */
    boolean isOdd(int val) {
        return (val & 0x01) != 0;
    }
}
