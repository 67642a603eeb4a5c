/*
 * Draws a translucent black layer over the whole view with a clear rounded square in the middle,
 * and outlines that square in white. onSizeChanged works out the square and builds the dimming
 * path for each new size. onDraw only paints what was built there, so it relies on frame and
 * dimPath having been set by a size change first.
 */
package com.quasarix.otoreport.qrisscanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the camera preview except for a centred square where the QR code is to be held, and
 * outlines that square.
 */
public class ScanOverlayView extends View {

    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final Path dimPath = new Path();

    public ScanOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // An alpha of 153 out of 255 makes the black about 60% opaque, so the preview still shows
        // through outside the square.
        dimPaint.setColor(Color.argb(153, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp, converted to pixels with the display density so it looks the same
        // thickness on every screen.
        framePaint.setStrokeWidth(3 * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The square takes 70% of the shorter side.
        float side = Math.min(w, h) * 0.7f;
        // Centring example: for w=1080 and h=1920, side is 756, left is (1080-756)/2 = 162 and top
        // is (1920-756)/2 = 582.
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        frame.set(left, top, left + side, top + side);
        // This corner radius must match the one in onDraw, so that the outline follows the edge of
        // the clear hole exactly.
        float radius = 12 * getResources().getDisplayMetrics().density;
        // The path is reset before rebuilding; otherwise rectangles from an earlier size would
        // pile up and change which areas the even-odd rule fills.
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, w, h, Path.Direction.CW);
        dimPath.addRoundRect(frame, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Even-odd fill leaves the square clear.
        canvas.drawPath(dimPath, dimPaint);
        float radius = 12 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(frame, radius, radius, framePaint);
    }
}
