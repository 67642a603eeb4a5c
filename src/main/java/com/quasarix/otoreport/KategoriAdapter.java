/*
 * Lists category entries with a name, a description, an optional picture and a "new" badge, and
 * narrows them by a text query. The adapter keeps both the full list and a filtered list.
 * getCount, getItem and getView read the filtered list, while the inner filter searches the full
 * list and swaps in its result. A picture value containing "http" is loaded through Glide as a
 * URL; any other value is looked up as a mipmap name, and an empty or unknown value clears the
 * image.
 */
package com.quasarix.otoreport;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class KategoriAdapter extends BaseAdapter implements Filterable {

    private final ArrayList<HashMap<String, String>> produkList;
    /**
     * Starts as the same object as produkList, so counts and items match the full list until
     * publishResults replaces it.
     */
    private ArrayList<HashMap<String, String>> filteredList;
    private final Activity activity;
    private LayoutInflater inflater=null;
    private ProdukFilter produkFilter;

    public KategoriAdapter(Activity a, ArrayList<HashMap<String, String>> produkList) {
        this.activity = a;
        this.produkList=produkList;
        this.filteredList=produkList;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Creates the filter at construction; the returned filter is not needed here.
        getFilter();
    }

    public int getCount() {
        return filteredList.size();
    }

    /**
     * Indexes the filtered list, so a position from the list view maps to the entry currently
     * shown, not to the full list.
     */
    public HashMap<String, String> getItem(int position) {
        return filteredList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, final View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null) vi = inflater.inflate(R.layout.kategorilist_row, null);

        TextView itemId = vi.findViewById(R.id.iddata);// Item Id / IdProvider
        TextView provider = vi.findViewById(R.id.provider); // nama provider
        TextView keterangan = vi.findViewById(R.id.keterangan); // Keterangan
        ImageView gambar =vi.findViewById(R.id.gambarprovider); // image provider
        ImageView imagenew =vi.findViewById(R.id.imagebaru); // image baru
        View parentlist = vi.findViewById(R.id.parentlist); //parent
        // Setting all values in list view
        HashMap<String, String> itemdata = getItem(position);
        itemId.setText(itemdata.get("itemId"));
        provider.setText(itemdata.get("nama"));
        keterangan.setText(itemdata.get("keterangan"));

        //set background for parent
        if(isOdd(position)){
            parentlist.setBackgroundResource(R.drawable.bgrow2);
        } else {
            parentlist.setBackgroundResource(R.drawable.bgrow);
        }

        //Tinggi gambar 70dp
        if(gambar!=null){
            DisplayMetrics metrics = activity.getApplicationContext().getResources().getDisplayMetrics();
            float dp = 1f;
            // fpixels is the number of pixels in one dp. With density 2.0 the height below is 2.0
            // * 70 = 140 px, truncated to int at fractional densities.
            float fpixels = metrics.density * dp;

            // For an empty or missing picture, Glide clears whatever a reused view was showing;
            // the height is left as it was.
            if (itemdata.get("gambar") == null || "".equals(itemdata.get("gambar"))) {
                Glide.with(activity.getApplicationContext()).clear(gambar);
            } else {
                gambar.getLayoutParams().height = (int) (fpixels * 70L);
                // Any value containing "http", in any letter case, is passed to Glide unchanged as
                // a URL.
                if (Objects.requireNonNull(itemdata.get("gambar")).toLowerCase().contains("http")) {
                    //gambar dari url
                    String url=Objects.requireNonNull(itemdata.get("gambar"));
                    Glide.with(activity.getApplicationContext())
                            .load(url)
                            .into(gambar);
                } else {
                    // gambar dari resource mipmap
                    int gambaridresource = activity.getApplicationContext().getResources().getIdentifier(Objects.requireNonNull(itemdata.get("gambar")).toLowerCase(), "mipmap", activity.getApplicationContext().getPackageName());
                    Drawable gambarset = null;
                    if(gambaridresource!=0){
                        // resource gambar valid
                        try {
                            gambarset = ResourcesCompat.getDrawable(activity.getApplicationContext().getResources(), gambaridresource, activity.getApplicationContext().getTheme());
                        } catch (Resources.NotFoundException e) {
                            // If the lookup throws, gambarset stays null and is still passed to
                            // Glide below.
                            Log.e("exxx", "Drawable not found", e);
                        }
                        Glide.with(activity.getApplicationContext())
                                .load(gambarset)
                                .dontAnimate()
                                .into(gambar);
                    }else{
                        // gunakan no gambar
                        Glide.with(activity.getApplicationContext()).clear(gambar);
                    }
                }
            }
        }

        // badge new
        if("1".equals(itemdata.get("baru"))){
            imagenew.setVisibility(View.VISIBLE);
        }else{
            imagenew.setVisibility(View.GONE);
        }
        return vi;
    }

    @Override
    public Filter getFilter() {
        if(produkFilter == null)
            produkFilter = new ProdukFilter();
        return produkFilter;
    }

    private class ProdukFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // We implement here the filter logic
            if (constraint == null || constraint.length() <= 0) {
                // No filter implemented we return all the list
                results.values = produkList;
                results.count = produkList.size();
            }
            else {
                // We perform filtering operation
                ArrayList<HashMap<String, String>> nItemList = new ArrayList<HashMap<String, String>>();

                for (HashMap<String, String> nItem: produkList){
                    // if item Nama || Keterangan contain 'key' add to filter
                    if (Objects.requireNonNull(nItem.get("nama")).toLowerCase().contains(constraint.toString().toLowerCase()) || Objects.requireNonNull(nItem.get("keterangan")).toLowerCase().contains(constraint.toString().toLowerCase())){
                        nItemList.add(nItem);
                    }
                }

                results.values = nItemList;
                results.count = nItemList.size();

            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Now we have to inform the adapter about the new list filtered
            filteredList = (ArrayList<HashMap<String, String>>) results.values;
            notifyDataSetChanged();
        }

    }
    boolean isOdd(int val)
    {
        return (val & 0x01) != 0;
    }
}
