/*
 * Backs a filterable list of subcategory rows, each a string map, by binding name, note,
 * description, an optional image and a "new" badge into recycled row views. The adapter keeps the
 * full list and a filtered list, and getCount, getItem and getView all read the filtered one. The
 * filter searches the full list and swaps in the result before redrawing, so filtering never
 * changes the full list.
 */
package com.quasarix.otoreport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SubKategoriAdapter extends BaseAdapter implements Filterable {
	private final Activity activity;
	private LayoutInflater inflater = null;
	private final ArrayList<HashMap<String, String>> produkList;
	private ArrayList<HashMap<String, String>> filteredList;
	private ProdukFilter produkFilter;

	public SubKategoriAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		produkList = d;
		// The filtered list starts as the same list as the full one, so every row shows until a
		// filter runs.
		this.filteredList = d;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Creates the single ProdukFilter eagerly, and later getFilter calls return that same
		// instance.
		this.getFilter();
	}

	@Override
	public int getCount() {
		return filteredList.size();
	}

	@Override
	public HashMap<String, String> getItem(int position) {
		return filteredList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ID is the position in the current filtered list, so it changes when a filter runs.
		return position;
	}

	boolean isOdd(int position) {
		// Tests the lowest bit: position 3 gives 1 and counts as odd, which picks the second row
		// background below.
		return (position & 1) != 0;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// convertView is a row reused from one scrolled off screen, so every view below is reset
		// on each call, not only when freshly inflated.
		if (vi == null) vi = inflater.inflate(R.layout.subkategorilist_row, null);
		TextView iddata = vi.findViewById(R.id.iddata);
		TextView haschild = vi.findViewById(R.id.haschild);
		TextView catatan = vi.findViewById(R.id.catatan);
		TextView nama = vi.findViewById(R.id.nama);
		TextView keterangan = vi.findViewById(R.id.keterangan);
		LinearLayout layoutgambar = vi.findViewById(R.id.layoutgambar);
		ImageView gambarprovider = vi.findViewById(R.id.gambarprovider);
		ImageView imagebaru = vi.findViewById(R.id.imagebaru);
		View parentlist = vi.findViewById(R.id.parentlist);
		HashMap<String, String> produk;
		produk = getItem(position);
		iddata.setText(produk.get("itemId"));
		haschild.setText(produk.get("haschild"));
		nama.setText(produk.get("nama"));
		keterangan.setText(produk.get("keterangan"));
		catatan.setText(produk.get("catatan"));
		parentlist.setBackgroundResource((isOdd(position)) ? R.drawable.bgrow2 : R.drawable.bgrow);
		if(gambarprovider != null){
			float density = activity.getApplicationContext().getResources().getDisplayMetrics().density;
			if(produk.get("gambar") != null && !"".equals(produk.get("gambar"))){
				// Sets the image height to 70 dp in pixels, e.g. a density of 2.0 gives 140 px.
				gambarprovider.getLayoutParams().height = (int)(70 * density);
				// A name containing "http" in any letter case is loaded from the network with
				// Glide, and any other name is treated as a mipmap resource name.
				if(Objects.requireNonNull(produk.get("gambar")).toLowerCase().contains("http")){
					String namagambar = Objects.requireNonNull(produk.get("gambar"));
					Glide.with(activity.getApplicationContext()).load(namagambar).into(gambarprovider);
					layoutgambar.setVisibility(View.VISIBLE);
				}
				else{
					// Gambar lokal dicari sebagai resource mipmap berdasarkan nama
					@SuppressLint("DiscouragedApi") final int idresource = activity.getApplicationContext().getResources().getIdentifier(Objects.requireNonNull(produk.get("gambar")).toLowerCase(), "mipmap",  activity.getApplicationContext().getPackageName());
					// getIdentifier returns 0 when no mipmap has that lowercased name, and the
					// image area is then hidden.
					if(idresource != 0){
						Drawable namagambar = null;
						try{
							namagambar = ResourcesCompat.getDrawable(activity.getApplicationContext().getResources(), idresource, activity.getApplicationContext().getTheme());
						} catch (Resources.NotFoundException e) {
							Log.e("exxx", "Drawable not found", e);
						}
						Glide.with(activity.getApplicationContext()).load(namagambar).dontAnimate().into(gambarprovider);
						layoutgambar.setVisibility(View.VISIBLE);
					}
					else layoutgambar.setVisibility(View.GONE);
				}
			}
			else{
				// Clearing Glide's request keeps a recycled view from showing the image of the row
				// it held before.
				Glide.with(activity.getApplicationContext()).clear(gambarprovider);
				layoutgambar.setVisibility(View.GONE);
			}
		}
		else layoutgambar.setVisibility(View.GONE);
		if("1".equals(produk.get("baru"))) imagebaru.setVisibility(View.VISIBLE);
		else imagebaru.setVisibility(View.GONE);
		return vi;
	}

	@NonNull
	@Override
	public Filter getFilter() {
		if(produkFilter == null){
			produkFilter = new ProdukFilter();
		}
		return produkFilter;
	}

	private class ProdukFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence keyword) {
			FilterResults filterresults = new FilterResults();
			if(keyword != null && keyword.length() > 0){
				ArrayList<HashMap<String, String>> filters = new ArrayList<>();
				for(HashMap<String, String> data : produkList){
					// Matches as a case-insensitive substring of nama or keterangan, e.g. the
					// keyword "pul" keeps a row named "Pulsa"; requireNonNull throws if a row
					// lacks either key.
					if(Objects.requireNonNull(data.get("nama")).toLowerCase().contains(keyword.toString().toLowerCase()) || Objects.requireNonNull(data.get("keterangan")).toLowerCase().contains(keyword.toString().toLowerCase())) filters.add(data);
				}
				filterresults.count = filters.size();
				filterresults.values = filters;
			}
			else{
				filterresults.count = produkList.size();
				filterresults.values = produkList;
			}
			return filterresults;
		}

		@SuppressLint("NotifyDataSetChanged")
		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the UI thread after filtering and only swaps the list reference; produkList
			// is untouched, so the next filter still searches every row.
			filteredList = (ArrayList<HashMap<String, String>>) results.values;
			notifyDataSetChanged();
		}
	}
}
