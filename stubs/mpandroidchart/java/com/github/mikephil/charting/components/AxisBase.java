// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from the app's calls (RekapActivity, library/MarkerViewChart, layout rekap.xml).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    /**
     * Starts at 0, where MPAndroidChart's AxisBase starts at 1; setGranularity here also doesn't
     * switch granularity on, as the library's does.
     */
    private float granularity = 0f;
    private boolean drawGridLines = true;
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() { };
        }
        return valueFormatter;
    }

    public void setGranularity(float g) {
        granularity = g;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** NaN while not set. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** NaN while not set. */
    public float getAxisMaximum() {
        return axisMaximum;
    }
}
