// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves.
// Written from the app's calls (RekapActivity, library/MarkerViewChart, layout rekap.xml).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Bars and lines over one x range, each data set on the left or right y axis. A tap highlights
 * the nearest x and shows the marker at that bar.
 */
public class CombinedChart extends Chart<CombinedData> {
    public enum DrawOrder { BAR, LINE }

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private MarkerView marker;
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    private boolean highlightFullBar;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;

    // Last drawn frame, used to map values to pixels and taps back to x.
    private final RectF content = new RectF();
    private float xMin, xMax;
    private final float[] yMin = new float[2];
    private final float[] yMax = new float[2];

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /**
     * Only stored: nothing here reads it, while the library uses it to highlight whole stacked
     * bars.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** Recorded only: this stand-in highlights on taps, never on drags. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!highlightPerTap || mData == null || content.width() <= 0f) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // The library highlights the entry nearest the touch and pans or zooms on drags and
            // pinches; this stub instead rounds the tap to a whole x and highlights it even where
            // no entry lies, and a second tap on the same x clears it.
            float x = Math.round(xMin + (ev.getX() - content.left) / content.width() * (xMax - xMin));
            highlight = highlight != null && highlight.getX() == x ? null : new Highlight(x, 0);
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        int count = 0;
        for (DataSet<?> set : mData.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
        }
        // The default x range comes from the largest entry count, e.g. 3 entries give -0.5 to 2.5,
        // so it fits only x values 0, 1, 2 and so on; the library takes it from the entries' x
        // values.
        xMin = Float.isNaN(xAxis.getAxisMinimum()) ? -0.5f : xAxis.getAxisMinimum();
        xMax = Float.isNaN(xAxis.getAxisMaximum()) ? count - 0.5f : xAxis.getAxisMaximum();
        yRange(0, axisLeft, YAxis.AxisDependency.LEFT);
        yRange(1, axisRight, YAxis.AxisDependency.RIGHT);
        if (xMax <= xMin) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        float gap = 4f * density;
        paint.setTextSize(axisLeft.getTextSize() * density);
        float leftW = axisLeft.isEnabled() ? paint.measureText(label(axisLeft, yMax[0])) + gap : 0f;
        paint.setTextSize(axisRight.getTextSize() * density);
        float rightW = axisRight.isEnabled() ? paint.measureText(label(axisRight, yMax[1])) + gap : 0f;
        paint.setTextSize(xAxis.getTextSize() * density);
        float bottomH = xAxis.isEnabled() ? paint.getFontSpacing() + gap : 0f;
        content.set(area.left + leftW, area.top, area.right - rightW, area.bottom - bottomH);
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawAxes(canvas, gap);
        for (DrawOrder order : drawOrder) {
            for (DataSet<?> set : mData.getDataSets()) {
                if (order == DrawOrder.BAR && set instanceof BarDataSet) {
                    drawBars(canvas, (BarDataSet) set);
                } else if (order == DrawOrder.LINE && set instanceof LineDataSet) {
                    drawLine(canvas, (LineDataSet) set);
                }
            }
        }
        drawMarker(canvas);
    }

    private void yRange(int i, YAxis axis, YAxis.AxisDependency dep) {
        float max = 0f;
        for (DataSet<?> set : mData.getDataSets()) {
            if (set.getAxisDependency() == dep) {
                for (int k = 0; k < set.getEntryCount(); k++) {
                    max = Math.max(max, set.getEntryForIndex(k).getY());
                }
            }
        }
        // The automatic minimum is always 0 and the maximum is the largest y plus 10% (e.g. 20
        // gives 22). py clamps values below 0 to the axis edge, while the library widens the axis
        // to show negative values.
        yMin[i] = Float.isNaN(axis.getAxisMinimum()) ? 0f : axis.getAxisMinimum();
        yMax[i] = Float.isNaN(axis.getAxisMaximum()) ? max * 1.1f : axis.getAxisMaximum();
        if (yMax[i] <= yMin[i]) {
            yMax[i] = yMin[i] + 1f;
        }
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value);
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y, YAxis.AxisDependency dep) {
        int i = dep == YAxis.AxisDependency.RIGHT ? 1 : 0;
        float v = Math.max(yMin[i], Math.min(yMax[i], y));
        return content.bottom - (v - yMin[i]) / (yMax[i] - yMin[i]) * content.height();
    }

    private void drawAxes(Canvas canvas, float gap) {
        paint.setStrokeWidth(1f);
        // X labels are always drawn under the chart, whereas the library's default x axis position
        // is the top.
        if (xAxis.isEnabled()) {
            paint.setTextSize(xAxis.getTextSize() * density);
            paint.setTextAlign(Paint.Align.CENTER);
            float step = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
            for (float x = (float) Math.ceil(xMin / step) * step; x <= xMax; x += step) {
                if (xAxis.isDrawGridLines()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(label(xAxis, x), px(x), content.bottom + gap - paint.ascent(), paint);
            }
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        drawYAxis(canvas, axisLeft, 0, gap);
        drawYAxis(canvas, axisRight, 1, gap);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, int i, float gap) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = i == 0;
        YAxis.AxisDependency dep = left ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT;
        paint.setTextSize(axis.getTextSize() * density);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float step = (yMax[i] - yMin[i]) / 5f;
        if (step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        for (float y = yMin[i]; y <= yMax[i] + step / 100f; y += step) {
            float yy = py(y, dep);
            if (axis.isDrawGridLines()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, yy, content.right, yy, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(label(axis, y), left ? content.left - gap : content.right + gap,
                    yy - (paint.ascent() + paint.descent()) / 2f, paint);
        }
        paint.setColor(Color.GRAY);
        float x = left ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, paint);
    }

    private void drawBars(Canvas canvas, BarDataSet set) {
        BarData bars = mData.getBarData();
        float half = (bars != null ? bars.getBarWidth() : 0.85f) / 2f;
        YAxis.AxisDependency dep = set.getAxisDependency();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * density);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float l = px(e.getX() - half);
            float r = px(e.getX() + half);
            if (drawBarShadow) {
                paint.setColor(Color.rgb(215, 215, 215));
                canvas.drawRect(l, content.top, r, content.bottom, paint);
            }
            float top = py(e.getY(), dep);
            paint.setColor(set.getColor(i));
            canvas.drawRect(l, top, r, py(0f, dep), paint);
            if (highlight != null && set.isHighlightEnabled() && highlight.getX() == e.getX()) {
                paint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
                canvas.drawRect(l, top, r, py(0f, dep), paint);
            }
            if (set.isDrawValues()) {
                paint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getBarLabel(e), (l + r) / 2f,
                        top - 2f * density, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        YAxis.AxisDependency dep = set.getAxisDependency();
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = px(set.getEntryForIndex(i).getX());
            ys[i] = py(set.getEntryForIndex(i).getY(), dep);
        }
        Path path = new Path();
        path.moveTo(xs[0], ys[0]);
        float k = set.getCubicIntensity();
        for (int i = 1; i < n; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int a = Math.max(i - 2, 0);
                int c = Math.min(i + 1, n - 1);
                path.cubicTo(xs[i - 1] + (xs[i] - xs[a]) * k, ys[i - 1] + (ys[i] - ys[a]) * k,
                        xs[i] - (xs[c] - xs[i - 1]) * k, ys[i] - (ys[c] - ys[i - 1]) * k, xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor(0));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * density);
        for (int i = 0; i < n; i++) {
            if (set.isDrawCircles()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], set.getCircleRadius() * density, paint);
            }
            if (set.isDrawValues()) {
                paint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()),
                        xs[i], ys[i] - 4f * density, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /** Shows the marker for the highlighted x at the top of its bar, kept inside the view. */
    private void drawMarker(Canvas canvas) {
        if (marker == null || highlight == null) {
            return;
        }
        // Takes the first entry with the highlighted x in any data set and ignores the highlight's
        // data set index, which the library uses to pick the entry.
        for (DataSet<?> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == highlight.getX()) {
                    marker.refreshContent(e, highlight);
                    float ox = marker.getOffset().x;
                    float oy = marker.getOffset().y;
                    float x = px(e.getX()) + ox;
                    float y = py(e.getY(), set.getAxisDependency()) + oy;
                    x = Math.max(0f, Math.min(x, getWidth() - marker.getWidth()));
                    y = Math.max(0f, Math.min(y, getHeight() - marker.getHeight()));
                    marker.draw(canvas, x - ox, y - oy);
                    return;
                }
            }
        }
    }
}
