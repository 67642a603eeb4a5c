/*
 * Feeds an AdapterView with quantity buttons built from maps holding "nominal" and "itemId",
 * drawing one position as selected. getView reuses convertView when one is offered and sets text,
 * color and background on every call.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class OpsiQtyAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    /**
     * Inflater of this instance's activity.
     */
    private LayoutInflater inflater=null;
    /**
     * Index drawn as selected; 100 matches no button while the list holds 100 entries or fewer,
     * and a change shows only after the caller notifies the adapter.
     */
    private int mSelectedPosition = 100;

    public OpsiQtyAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data = data;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }
    public Object getItem(int position) {
        // Returns the position itself, not the map; callers that need the data read it from their
        // own list.
        return position;
    }
    public long getItemId(int position) {
        return position;
    }
    public void setSelectedItemPosition(int position){
        mSelectedPosition = position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // Inflates only when no recycled view is offered; the ids are looked up on every call
        // because no holder is kept.
        if(vi==null)
            vi = inflater.inflate(R.layout.tombolopsiqty, null);

        TextView nominalh = vi.findViewById(R.id.nominal);
        TextView iddatah = vi.findViewById(R.id.iddata);
        View parentlinearlh = vi.findViewById(R.id.parentlist);

        HashMap<String, String> item;

        int style;

        // Setting all values in listview
        item = data.get(position);

        nominalh.setText(item.get("nominal"));
        iddatah.setText(item.get("itemId"));

        // Both branches set color and background so a reused view never keeps the selected look of
        // another position.
        if(mSelectedPosition == position){
            style = R.drawable.bgselecttombolqty;

            nominalh.setTextColor(ContextCompat.getColor(activity, R.color.selecttextopsitombol));
        }else{
            style = R.drawable.bgtombolqty;

            nominalh.setTextColor(ContextCompat.getColor(activity, R.color.textopsitombol));
        }

        parentlinearlh.setBackgroundResource(style);

        return vi;
    }
}
