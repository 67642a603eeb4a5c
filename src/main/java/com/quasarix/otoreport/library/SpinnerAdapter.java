/*
 * Shows each ItemObj in a spinner as a black TextView holding the item's name, read from the array
 * given at construction. Both views are built fresh on every call rather than reusing convertView,
 * and only the drop-down rows get padding.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasarix.otoreport.R;

public class SpinnerAdapter extends ArrayAdapter<ItemObj> {
    private Context context;
    private ItemObj[] values;

    public SpinnerAdapter(Context context, int textViewResourceId, ItemObj[] values) {
        super(context, textViewResourceId, values);
        this.context = context;
        this.values = values;
    }

    public int getCount() {
        return values.length;
    }

    public ItemObj getItem(int position) {
        return values[position];
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, android.view.ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setText(values[position].getName());
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, android.view.ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setText(values[position].getName());
        // Padding is the rounded density times the dimension resource in pixels; for example,
        // density 2.625 rounds to 3, and a dimension read as 21 px gives 63 px on each side.
        final float scale = context.getResources().getDisplayMetrics().density;//listview item padding
        int padding = Math.round(scale) * (int) context.getResources().getDimension(R.dimen.paddingspinneritem);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }
}
