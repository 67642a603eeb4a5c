/*
 * Lists rewards that can be exchanged for points, showing each reward's id, code, name and point
 * cost from a string map, together with a picture. getView recycles rows, fills the texts, and
 * builds the image URL from the static setting.host followed by "images/hadiah/" and the map's
 * "gambar" value. It then hands the URL to Glide, which loads the picture in the background and
 * places it into the row's ImageView.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quasarix.otoreport.library.setting;

import java.util.ArrayList;
import java.util.HashMap;

public class TukarPoinAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    /**
     * Keeps the caller's list reference; rows are read from it by position on every getView call.
     */
    private final ArrayList<HashMap<String, String>> data;
    private final Activity activity;
    setting appSetting;

    public TukarPoinAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // setting
        appSetting = new setting(activity.getApplicationContext());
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
        // Inflates only when nothing can be recycled; a recycled row still gets every field
        // overwritten below.
        if (vi == null)
            vi = inflater.inflate(R.layout.listtukarpoin_row, null);

        TextView iddata = vi.findViewById(R.id.iddata);
        TextView kode = vi.findViewById(R.id.kodehadiah);
        TextView nama = vi.findViewById(R.id.namahadiah);
        TextView poin = vi.findViewById(R.id.poinhadiah);
        ImageView gambar = vi.findViewById(R.id.gambarhadiah);

        // Setting all values in listview
        HashMap<String, String> item = data.get(position);
        iddata.setText(item.get("iddata"));
        kode.setText(item.get("kode"));
        nama.setText(item.get("nama"));
        poin.setText(item.get("poin"));

        // load gambar
        String link = setting.host + "images/hadiah/" + item.get("gambar");
        // FIT_XY stretches the picture to fill both dimensions without keeping its aspect ratio.
        gambar.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions requestOptions = new RequestOptions();
        // Uses the application context, so the load is tied to the application rather than to this
        // activity's lifecycle.
        Glide.with(activity.getApplicationContext())
                .load(link)
                .apply(requestOptions)
                .into(gambar);

        return vi;
    }
}
