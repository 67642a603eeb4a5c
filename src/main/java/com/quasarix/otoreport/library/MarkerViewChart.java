/*
 * Chart marker that shows a label, a count and an amount for the highlighted entry. The three
 * values come from arrays passed in at construction and are indexed by the entry's x value. The
 * offset places the marker centered above the touched point.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.widget.TextView;

import com.quasarix.otoreport.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerViewChart extends MarkerView {
    private TextView txtDay,txtJumlah,txtNominal;
    private String[] days;
    private float[] jumlah;
    private float[] nominal;
    private Context context;

    public MarkerViewChart(Context context, String[] days, float[] jumlah,float[] nominal) {
        super(context, R.layout.marker_view);
        this.days = days;
        this.jumlah = jumlah;
        this.nominal = nominal;
        this.context = context;
        txtDay = findViewById(R.id.txtDay);
        txtJumlah = findViewById(R.id.txtJumlah);
        txtNominal = findViewById(R.id.txtNominal);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // x is truncated to an int and used as the index into all three arrays, so each entry's x
        // must be below every array's length; an x of 2.7 reads index 2.
        int index = (int) e.getX();
        txtDay.setText(days[index]);

        // Tampilkan text berdasarkan resource string
        txtJumlah.setText(context.getString(R.string.trxsukses) + ": " + (int)jumlah[index]);
        txtNominal.setText(context.getString(R.string.nominal) + ": " + formatRupiah(nominal[index]));

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // The negative half width shifts the marker left to center it, and the negative height
        // lifts it so its bottom edge sits on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    private String formatRupiah(float value) {
        // Groups thousands with the default locale's separator and rounds away the decimals:
        // 1234567.6 becomes 1,234,568 in an English locale.
        return String.format("%,.0f", value);
    }

}
