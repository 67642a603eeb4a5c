/*
 * Fills a ListView of mutasi rows from a list of string maps, one map per row, reusing recycled
 * row views. getView reads keys such as idmutasi, jumlah, keterangan, tanggal, saldo, jenis and
 * piutang. A row whose idmutasi is "showmore" is styled as a centered footer instead of a data
 * row. Because rows are recycled, each branch resets the styles the other branch changes, and the
 * jumlah view keeps its layout gravity in its tag so the gravity can be restored.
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

public class MutasiAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<HashMap<String, String>> data;
    private LayoutInflater inflater=null;
    public MutasiAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
        this.activity = activity;
        this.data=data;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself rather than the row's map, so callers needing the data must
     * index the list they passed in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        // A fresh row is inflated only when nothing is recycled; otherwise the old view is reused
        // along with whatever styling it still carries.
        if(convertView==null)
            vi = inflater.inflate(R.layout.listmutasi_row, null);
        TextView idmutasi = vi.findViewById(R.id.idmutasi);
        TextView jumlah = vi.findViewById(R.id.jumlah);
        // The jumlah gravity from the layout is saved once, at inflation, before any showmore
        // styling changes it. The data-row branch reads this tag back, so a recycled view must
        // come from this adapter.
        if(convertView==null)
            jumlah.setTag(jumlah.getGravity());
        TextView keterangan = vi.findViewById(R.id.keterangan);
        TextView tanggal = vi.findViewById(R.id.tanggal);
        TextView saldo = vi.findViewById(R.id.saldo);
        TextView statusspiutang = vi.findViewById(R.id.statuspiutang);
        View parentlist = vi.findViewById(R.id.parentlist);
        HashMap<String, String> item = data.get(position);
        idmutasi.setText(item.get("idmutasi"));
        jumlah.setText(item.get("jumlah"));
        keterangan.setText(item.get("keterangan"));
        // Drop the trailing seconds from the timestamp
        String tanggaltxt = item.get("tanggal");
        // The regex removes only a final colon plus two digits, so "12:30:45" becomes "12:30" and
        // a value without that ending is shown unchanged. The tanggal key must be present, since
        // replaceAll is called on it.
        String tanggaltxt2 = tanggaltxt.replaceAll(":\\d{2}$","");
        tanggal.setText(tanggaltxt2);
        saldo.setText(item.get("saldo"));
        String jenis = item.get("jenis");
        String piutang = item.get("piutang");
        int paddingleft = parentlist.getPaddingLeft();
        int paddingright = parentlist.getPaddingRight();
        int paddingtop = parentlist.getPaddingTop();
        int paddingbottom = parentlist.getPaddingBottom();
        parentlist.setPadding(paddingleft,paddingtop,paddingright,paddingbottom);
        // The showmore row centers jumlah both by gravity and by RelativeLayout rules. It clears
        // the piutang label so stale text from a recycled data row does not show.
        if("showmore".equals(item.get("idmutasi"))){
            jumlah.setGravity(Gravity.CENTER);
            jumlah.setGravity(Gravity.CENTER);
            int color = ContextCompat.getColor(activity, R.color.warnatextshowmore);
            jumlah.setTextColor(color);
            jumlah.setTypeface(null, Typeface.NORMAL);
            parentlist.setBackgroundResource(R.drawable.bgshowmore);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) jumlah.getLayoutParams();
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.addRule(RelativeLayout.CENTER_VERTICAL);
            jumlah.setLayoutParams(params2);
            statusspiutang.setText("");
        }else{
            int color = ContextCompat.getColor(activity, R.color.warnatextkonten);
            jumlah.setTextColor(color);
            jumlah.setTypeface(null, Typeface.BOLD);
            // Restores the gravity saved at inflation, undoing any earlier showmore styling of
            // this recycled view.
            jumlah.setGravity((Integer) jumlah.getTag());
            // jenis picks both the row background and the keterangan color. G gets the failure
            // background, T alternates backgrounds by position, and any other value, including a
            // missing one, also alternates but uses the in-process color.
            int warnakan = 0;
            if("G".equals(jenis)){
                parentlist.setBackgroundResource(R.drawable.gagal);
                warnakan = R.color.warnatextstatusgagal;
            }else if("T".equals(jenis)){
                // Odd positions get bgrow2 and even ones bgrow; for example, position 3 is odd
                // because 3 & 1 is 1.
                if (isOdd(position)) {
                    parentlist.setBackgroundResource(R.drawable.bgrow2);
                }else{
                    parentlist.setBackgroundResource(R.drawable.bgrow);
                }
                warnakan = R.color.warnatextstatussukses;
            }else{
                if (isOdd(position)) {
                    parentlist.setBackgroundResource(R.drawable.bgrow2);
                }else{
                    parentlist.setBackgroundResource(R.drawable.bgrow);
                }
                warnakan = R.color.warnatextstatusproses;
            }
            // The piutang label appears only when jenis and piutang are both "1". Every other
            // combination clears it, since the view may carry text from an earlier row.
            if("1".equals(jenis)){
                if("1".equals(piutang)){
                    statusspiutang.setText("(" + activity.getString(R.string.piutang) + ")");
                }else{
                    statusspiutang.setText("");
                }
            }else{
                statusspiutang.setText("");
            }

            keterangan.setTextColor(ContextCompat.getColor(activity, warnakan));
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) jumlah.getLayoutParams();
            // Passing 0 removes the centering rules that a showmore row may have added to these
            // layout params.
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            params1.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            jumlah.setLayoutParams(params1);
        }
        return vi;
    }
    /**
     * Tests only the lowest bit, so negative odd values count as odd too.
     */
    boolean isOdd(int value) {
        return (value & 0x01) != 0;
    }
}
