/*
 * Drawing, alpha and colour filter are passed to the inner drawable, and setBounds is copied to
 * it, so the inner drawable is drawn across the same rectangle. The intrinsic size is read back
 * from those bounds. When the wrapped drawable is null, nothing is drawn and the opacity is
 * PixelFormat.UNKNOWN.
 */
package com.quasarix.otoreport.library;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Wraps a drawable so the size given with setBounds is also its intrinsic size. A TextView's
 * setCompoundDrawablesWithIntrinsicBounds then keeps that size instead of the vector's own.
 */
public class WrappedDrawable extends Drawable {

    private final Drawable drawable;

    public WrappedDrawable(Drawable drawable) {
        super();
        this.drawable = drawable;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The bounds are stored here first because getIntrinsicWidth and getIntrinsicHeight read
        // them back.
        super.setBounds(left, top, right, bottom);
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.UNKNOWN;
    }

    /**
     * Before any setBounds the bounds are empty, so both intrinsic sizes are 0; after setBounds(0,
     * 0, 48, 48) they are 48 and 48.
     */
    @Override
    public int getIntrinsicWidth() {
        Rect bounds = getBounds();
        return bounds.right - bounds.left;
    }

    @Override
    public int getIntrinsicHeight() {
        Rect bounds = getBounds();
        return bounds.bottom - bounds.top;
    }
}
