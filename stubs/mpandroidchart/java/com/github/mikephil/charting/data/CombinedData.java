// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from the app's calls (RekapActivity, library/MarkerViewChart, layout rekap.xml).
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<DataSet<?>> {
    private BarData barData;
    private LineData lineData;

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    private void rebuild() {
        dataSets.clear();
        if (barData != null) {
            dataSets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            dataSets.addAll(lineData.getDataSets());
        }
    }
}
