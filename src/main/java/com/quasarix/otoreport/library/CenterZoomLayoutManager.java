package com.quasarix.otoreport.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal LinearLayoutManager for banner carousels: the item at the centre is shown at full
 * size and items shrink (down to 85%) the further they are from the centre.
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    private static final float SHRINK_AMOUNT = 0.15f;
    private static final float SHRINK_DISTANCE = 0.9f;

    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        if (getOrientation() != HORIZONTAL) return;
        float midpoint = getWidth() / 2f;
        // Beyond 90% of half the width an item keeps the smallest scale.
        float maxDistance = SHRINK_DISTANCE * midpoint;
        if (maxDistance <= 0) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.min(maxDistance, Math.abs(midpoint - childMidpoint));
            float scale = 1f - SHRINK_AMOUNT * distance / maxDistance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
