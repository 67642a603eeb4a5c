// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from the app's calls (RekapActivity, library/MarkerViewChart, layout rekap.xml).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the chart views: keeps the data and settings it is given and draws them plainly.
 * Sizes given in the setters (offsets, text sizes) are in dp.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Highlight highlight;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty by default, so with no data this stub draws nothing until setNoDataText is called; the
     * library's default text is "No chart data available.".
     */
    private String noDataText = "";
    private float offLeft, offTop, offRight, offBottom;
    private int animateYMillis;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        noDataPaint.setColor(Color.GRAY);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(12f * density);
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface tf) {
        noDataPaint.setTypeface(tf);
    }

    /**
     * The description is kept but onDraw never draws it, whereas the library draws an enabled
     * description's text in a corner of the chart.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Only records the duration and redraws; there is no animation. */
    public void animateY(int durationMillis) {
        animateYMillis = durationMillis;
        invalidate();
    }

    /**
     * Here any data set index gives a highlight and no selection listener is called; the library
     * clears the highlight when the index is outside the data sets.
     */
    public void highlightValue(float x, int dataSetIndex) {
        highlight = new Highlight(x, dataSetIndex);
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offLeft = left;
        offTop = top;
        offRight = right;
        offBottom = bottom;
    }

    public void setExtraBottomOffset(float bottom) {
        offBottom = bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(noDataText)) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        RectF area = new RectF(getPaddingLeft() + offLeft * density, getPaddingTop() + offTop * density,
                getWidth() - getPaddingRight() - offRight * density,
                getHeight() - getPaddingBottom() - offBottom * density);
        if (legend.isEnabled()) {
            drawLegend(canvas, area);
        }
        if (area.width() > 0 && area.height() > 0) {
            drawChart(canvas, area);
        }
    }

    /** Draws the data inside area (what is left after offsets and legend). */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** Draws the legend in rows at the top or bottom of area and takes its height from area. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<LegendEntry> entries = new ArrayList<>();
        if (legend.getCustom() != null) {
            entries.addAll(Arrays.asList(legend.getCustom()));
        } else {
            for (DataSet<?> set : mData.getDataSets()) {
                if (!TextUtils.isEmpty(set.getLabel())) {
                    LegendEntry e = new LegendEntry();
                    e.label = set.getLabel();
                    e.formColor = set.getColor(0);
                    entries.add(e);
                }
            }
        }
        if (entries.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(legend.getTextSize() * density);
        float form = 8f * density;
        float gap = 4f * density;
        float space = legend.getXEntrySpace() * density;
        float line = paint.getFontSpacing();

        List<List<LegendEntry>> rows = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry e : entries) {
            float w = form + gap + paint.measureText(e.label == null ? "" : e.label);
            if (!row.isEmpty() && legend.isWordWrapEnabled() && rowWidth + space + w > area.width()) {
                rows.add(row);
                widths.add(rowWidth);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            rowWidth += (row.isEmpty() ? 0f : space) + w;
            row.add(e);
        }
        rows.add(row);
        widths.add(rowWidth);

        float height = rows.size() * line;
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? area.top : area.bottom - height;
        if (!legend.isDrawInside()) {
            if (top) {
                area.top += height;
            } else {
                area.bottom -= height;
            }
        }
        for (int r = 0; r < rows.size(); r++) {
            // Every row is centred on the area; the legend's horizontal alignment, which the
            // library honours (left by default), is not read.
            float x = area.centerX() - widths.get(r) / 2f;
            for (LegendEntry e : rows.get(r)) {
                String label = e.label == null ? "" : e.label;
                paint.setColor(e.formColor);
                canvas.drawRect(x, y + (line - form) / 2f, x + form, y + (line + form) / 2f, paint);
                x += form + gap;
                paint.setColor(legend.getTextColor());
                canvas.drawText(label, x, y + line - paint.descent(), paint);
                x += paint.measureText(label) + space;
            }
            y += line;
        }
    }
}
