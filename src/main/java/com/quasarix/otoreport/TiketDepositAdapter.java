/*
 * Binds deposit ticket rows, each a string map, into recycled row views. A row whose iddata is
 * "showmore" is styled as a centered load-more entry, and other rows are styled by ticket status.
 * Because views are reused, each branch undoes what the other sets. The showmore branch saves the
 * ticket-number view's original gravity in a tag before centering it, and the normal branch
 * restores that gravity and clears the centering rules.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

public class TiketDepositAdapter extends BaseAdapter{
	private final Activity activity;private LayoutInflater inflater = null;private final ArrayList<HashMap<String, String>> data;
	public TiketDepositAdapter(Activity a, ArrayList<HashMap<String, String>> d){
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount(){
		return data.size();
	}
	@Override
	public Object getItem(int position){
		// Returns the position itself rather than the row map.
		return position;
	}
	@Override
	public long getItemId(int position){
		return position;
	}
	boolean isOdd(int position) {
		return (position & 1) != 0;
	}
	@SuppressWarnings({"deprecation", "SetTextI18n"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		View vi = convertView;
		if(vi == null) vi = inflater.inflate(R.layout.tiketdeposit_row, null);
		View parentlist = vi.findViewById(R.id.parentlist);
		parentlist.setPadding(parentlist.getPaddingLeft(), parentlist.getPaddingTop(), parentlist.getPaddingRight(), parentlist.getPaddingBottom());
		TextView iddata = vi.findViewById(R.id.iddata);
		TextView kode = vi.findViewById(R.id.nomortiket);
		TextView waktu = vi.findViewById(R.id.tanggal);
		TextView status = vi.findViewById(R.id.status);
		TextView jumlah = vi.findViewById(R.id.jumlah);
		HashMap<String, String> item = data.get(position);
		iddata.setText(item.get("iddata"));
		kode.setText(item.get("kode"));
		waktu.setText(item.get("waktu"));
		status.setText(item.get("status"));
		jumlah.setText(item.get("jumlah"));
		if("showmore".equals(item.get("iddata"))){
			// The gravity is stored only the first time, so the tag keeps the layout's original
			// value and not the centered one.
			if(kode.getTag(R.id.nomortiket) == null) kode.setTag(R.id.nomortiket, kode.getGravity());
			kode.setGravity(Gravity.CENTER);
			kode.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
			kode.setTypeface(null, Typeface.NORMAL);
			parentlist.setBackgroundResource(R.drawable.bgshowmore);
			RelativeLayout.LayoutParams paramstext = ((RelativeLayout.LayoutParams) kode.getLayoutParams());
			paramstext.addRule(RelativeLayout.CENTER_HORIZONTAL);
			paramstext.addRule(RelativeLayout.CENTER_VERTICAL);
			kode.setLayoutParams(paramstext);
			// Returns early, so a showmore row skips the status colours and the alternating
			// background.
			return vi;
		}
		// "Open" is coloured as success and "Cancel" as failure, both in bold; any other status,
		// including null, uses the normal text colour.
		if("Open".equals(item.get("status"))){
			status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatussukses));
			status.setTypeface(null, Typeface.BOLD);
		}
		else if("Cancel".equals(item.get("status"))){
			status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextstatusgagal));
			status.setTypeface(null, Typeface.BOLD);
		}
		else{
			status.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
			status.setTypeface(null, Typeface.NORMAL);
		}
		// Odd positions use the second background, so position 5 gets bgrow2 and position 4 gets
		// bgrow.
		parentlist.setBackgroundResource((isOdd(position) ? R.drawable.bgrow2 : R.drawable.bgrow));
		kode.setTextColor(ContextCompat.getColor(activity, R.color.warnatextkonten));
		kode.setTypeface(null, Typeface.BOLD);
		Object gravityAsal = kode.getTag(R.id.nomortiket);
		// Restores the saved gravity when this view was once a showmore row; a view never used for
		// one has no tag and keeps its gravity.
		if(gravityAsal != null) kode.setGravity((Integer) gravityAsal);
		RelativeLayout.LayoutParams paramstext = ((RelativeLayout.LayoutParams) kode.getLayoutParams());
		// Passing 0 as the anchor removes the rule, undoing the centering that a showmore row
		// added to this recycled view.
		paramstext.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
		paramstext.addRule(RelativeLayout.CENTER_VERTICAL, 0);
		kode.setLayoutParams(paramstext);
		return vi;
	}
}
