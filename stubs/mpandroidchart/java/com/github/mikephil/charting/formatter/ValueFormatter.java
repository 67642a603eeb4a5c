// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from the app's calls (RekapActivity, library/MarkerViewChart, layout rekap.xml).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

/** Turns values into the texts the charts draw; callers override the methods they need. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return new DecimalFormat("#,##0.#").format(value);
    }

    public String getBarLabel(BarEntry entry) {
        return getFormattedValue(entry.getY());
    }
}
