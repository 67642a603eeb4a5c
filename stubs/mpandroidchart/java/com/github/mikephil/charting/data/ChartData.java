// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from the app's calls (RekapActivity, library/MarkerViewChart, layout rekap.xml).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike MPAndroidChart's ChartData, this stub keeps only the data sets and works out no x or y
 * minimum or maximum over their entries.
 */
public class ChartData<T extends DataSet<?>> {
    protected final List<T> dataSets = new ArrayList<>();

    public ChartData() {
    }

    public ChartData(T set) {
        dataSets.add(set);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (T set : dataSets) {
            n += set.getEntryCount();
        }
        return n;
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            set.setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueFormatter(ValueFormatter f) {
        for (T set : dataSets) {
            set.setValueFormatter(f);
        }
    }
}
