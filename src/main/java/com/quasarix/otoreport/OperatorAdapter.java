/*
 * Fills a ListView with operator rows from string maps, showing the operator, status and itemId
 * values in operatorlist_row. The status text gets one color when it is exactly "Open" and another
 * for any other value, including a missing one. A color is set on every call, so recycled rows
 * never keep the previous row's color.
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

import java.util.ArrayList;
import java.util.HashMap;

public class OperatorAdapter extends BaseAdapter {
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater=null;
    public OperatorAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.data=data;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public int getCount() {
        return data.size();
    }
    /**
     * Returns the position, not the map, so callers use their own list to get item data.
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
            vi = inflater.inflate(R.layout.operatorlist_row, null);
        TextView operator = vi.findViewById(R.id.operator);
        TextView status = vi.findViewById(R.id.status);
        TextView itemId = vi.findViewById(R.id.iddata);
        HashMap<String, String> item = data.get(position);
        operator.setText(item.get("operator"));
        status.setText(item.get("status"));
        if("Open".equals(item.get("status"))){
            status.setTextColor(Color.parseColor("#ff8add64"));
        }else{
            status.setTextColor(Color.parseColor("#fffa8686"));
        }
        itemId.setText(item.get("itemId"));
        return vi;
    }
}
