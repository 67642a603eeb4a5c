// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from the app's calls (RekapActivity, library/MarkerViewChart, layout rekap.xml).
package com.github.mikephil.charting.components;

/** The chart's description; this stand-in keeps only the enabled flag (it draws no text). */
public class Description extends ComponentBase {
}
