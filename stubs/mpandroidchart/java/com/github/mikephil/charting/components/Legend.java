// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from the app's calls (RekapActivity, library/MarkerViewChart, layout rekap.xml).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, BOTTOM }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendOrientation { HORIZONTAL }

    private boolean wordWrapEnabled;
    private float xEntrySpace = 6f;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    /**
     * Starts at CENTER, the only value this stub's enum has; MPAndroidChart's Legend starts at
     * LEFT and also offers RIGHT.
     */
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.CENTER;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private LegendEntry[] custom;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setVerticalAlignment(LegendVerticalAlignment a) {
        verticalAlignment = a;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) {
        horizontalAlignment = a;
    }

    public void setOrientation(LegendOrientation o) {
        orientation = o;
    }

    public void setDrawInside(boolean inside) {
        drawInside = inside;
    }

    public boolean isDrawInside() {
        return drawInside;
    }

    public void setCustom(LegendEntry[] entries) {
        custom = entries;
    }

    public LegendEntry[] getCustom() {
        return custom;
    }
}
