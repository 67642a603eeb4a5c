// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from the app's calls (RekapActivity, library/MarkerViewChart, layout rekap.xml).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Settings shared by legend, description and axes. Text size is in dp. */
public class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
