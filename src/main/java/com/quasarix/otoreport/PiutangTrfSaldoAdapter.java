/*
 * Binds each map of string fields to a row from listpiutangtrfsaldo_row, styling the row by its
 * "jenis" field rather than by a status code. When a row is first inflated, the keterangan view
 * stores its layout gravity in its own tag. Each row, recycled or not, therefore restores its own
 * original gravity instead of a value shared by all rows. An idmutasi of "showmore" turns the row
 * into a centred placeholder. Other rows get a background and text colour for "G", for "T", or for
 * any other jenis, and both paths reset the centring rules so a recycled view does not keep the
 * wrong layout.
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

public class PiutangTrfSaldoAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Held by reference, so the adapter always reads the caller's current list.
     */
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater=null;

    public PiutangTrfSaldoAdapter(Activity a, ArrayList<HashMap<String, String>> d){
        activity = a;
        data = d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the map, and getItemId below likewise uses the position as the
        // id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if(convertView==null){
            vi = inflater.inflate(R.layout.listpiutangtrfsaldo_row, null);
        }
        TextView waktu = vi.findViewById(R.id.waktu);
        View parentlist = vi.findViewById(R.id.parentlist);
        TextView idmutasi = vi.findViewById(R.id.idmutasi);
        TextView statuspiutang = vi.findViewById(R.id.statuspiutang);
        TextView keterangan = vi.findViewById(R.id.keterangan);
        if(convertView==null){
            // The tag holds a boxed Integer. The cast in the non-showmore path depends on every
            // row having passed through this branch when it was first inflated.
            keterangan.setTag(keterangan.getGravity());
        }
        TextView keteranganpiutang = vi.findViewById(R.id.keteranganpiutang);
        TextView harga = vi.findViewById(R.id.harga);
        TextView piutang = vi.findViewById(R.id.piutang);

        HashMap<String, String> h = data.get(position);
        int lefts   = parentlist.getPaddingLeft();
        int top     = parentlist.getPaddingTop();
        int rights  = parentlist.getPaddingRight();
        int bottom  = parentlist.getPaddingBottom();

        parentlist.setPadding(lefts, top, rights, bottom);

        idmutasi.setText(h.get("idmutasi"));
        keterangan.setText(h.get("keterangan"));
        String jenis = h.get("jenis");
        waktu.setText(h.get("tanggal"));
        keteranganpiutang.setText(h.get("keteranganpiutang"));
        harga.setText(h.get("jumlah"));
        piutang.setText(h.get("nominalpiutang"));
        statuspiutang.setText(h.get("piutang"));

        // Only an exact empty string hides the note; a missing key leaves it visible with empty
        // text.
        if("".equals(h.get("keteranganpiutang"))){
            keteranganpiutang.setVisibility(View.GONE);
        }else{
            keteranganpiutang.setVisibility(View.VISIBLE);
        }

        String idmutasi2 = h.get("idmutasi");

        if("showmore".equals(idmutasi2)){
            keterangan.setGravity(Gravity.CENTER);
            keterangan.setGravity(Gravity.CENTER);
            keterangan.setTextColor(ContextCompat.getColor(activity, R.color.warnatextshowmore));
            keterangan.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);

            // Requires keterangan's parent in the row layout to be a RelativeLayout, otherwise the
            // cast throws.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)keterangan.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            // yang paling atas disesuaikan
            keterangan.setLayoutParams(layoutParams);
            statuspiutang.setText("");
        }else{
            // Restores the gravity saved in the tag, undoing the CENTER gravity a recycled
            // showmore row may carry.
            keterangan.setGravity((Integer) keterangan.getTag());

            // set status background untuk memberikan penanda pada status trx yang sudah SUCCESS, PROCESS ataupun FAILED
            int idres = 0;
            // "G" gets the failure background, and "T" alternates bgrow and bgrow2. Any other
            // jenis, including null, puts bgrow on even rows and resource 0 on odd rows, which
            // clears the background. For example, position 5 with jenis "K" has no background.
            if("G".equals(jenis)){
                parentlist.setBackgroundResource(R.drawable.gagal);
                idres = R.color.warnatextstatusgagal;
            }else if("T".equals(jenis)){
                parentlist.setBackgroundResource(
                        (isOdd(position)
                                ? R.drawable.bgrow2
                                : R.drawable.bgrow)
                );
                idres = R.color.warnatextstatussukses;
            }else{
                parentlist.setBackgroundResource(isOdd(position) ? 0 : R.drawable.bgrow);
                idres = R.color.warnatextstatusproses;
            }

            // The label needs both jenis "1" and piutang "1"; such a row takes the fallback
            // styling branch above.
            if("1".equals(jenis) && "1".equals(h.get("piutang"))){
                statuspiutang.setText(activity.getString(R.string.piutang));
            }else{
                statuspiutang.setText("");
            }

            // Each of the three branches above sets idres, so getColor never receives 0.
            keterangan.setTextColor(ContextCompat.getColor(activity, idres));

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)keterangan.getLayoutParams();
            // Passing 0 clears the centring rules that a recycled showmore row may have added.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);

            // yang paling atas disesuaikan
            keterangan.setLayoutParams(layoutParams);
        }


        return vi;
    }

    boolean isOdd(int position){
        // Lowest-bit test: position 6 gives 0 (even), position 7 gives 1 (odd).
        return (position&1)!=0;
    }
}
