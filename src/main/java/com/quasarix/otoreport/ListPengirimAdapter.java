/*
 * Shows each sender with a readable label for its channel, on alternating row backgrounds. The
 * label comes from the one-letter "tipe_pengirim" code, and for "G" from the sender address
 * itself.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class ListPengirimAdapter extends BaseAdapter {

    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater;

    public ListPengirimAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        data=d;
        inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if(convertView==null) vi = inflater.inflate(R.layout.listpengirim_row, null);
        TextView pengirim = vi.findViewById(R.id.pengirim);
        TextView jenis = vi.findViewById(R.id.jenis);
        View parentlist = vi.findViewById(R.id.parentlist);
        // Setting all values in list view
        HashMap<String, String> itemdata = data.get(position);
        // keep the row padding across the background change
        int paddingLeft = parentlist.getPaddingLeft();
        int paddingTop = parentlist.getPaddingTop();
        int paddingRight = parentlist.getPaddingRight();
        int paddingBottom = parentlist.getPaddingBottom();
        // Default label for a missing or unrecognised type code.
        String tipepengirim="-";
        if("S".equals(itemdata.get("tipe_pengirim"))){
            tipepengirim="SMS";
        }else if("Y".equals(itemdata.get("tipe_pengirim"))){
            tipepengirim="YM";
        }else if ("G".equals(itemdata.get("tipe_pengirim"))) {
            // For "G" the address decides: the first domain test wins, then the second, and
            // anything else gets the generic label. requireNonNull throws if "pengirim" is
            // missing.
            if (Objects.requireNonNull(itemdata.get("pengirim")).contains("@gmail.com"))
                tipepengirim = "GTalk/Hangout";
            else if (Objects.requireNonNull(itemdata.get("pengirim")).contains("facebook.com"))
                tipepengirim = "Facebook";
            else
                tipepengirim = "Jabber";
        }
        //set background for parent
        if(isOdd(position)){
            parentlist.setBackgroundResource(R.drawable.bgrow2);
        } else {
            parentlist.setBackgroundResource(R.drawable.bgrow);
        }
        // A background drawable that has its own padding replaces the view's padding, so the
        // values saved above are applied again here.
        parentlist.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        pengirim.setText(itemdata.get("pengirim"));
        jenis.setText(tipepengirim);

        return vi;
    }

    boolean isOdd(int val)
    {
        // Tests the lowest bit; for example 1 & 1 = 1, so 1 counts as odd.
        return (val & 0x01) != 0;
    }
}
