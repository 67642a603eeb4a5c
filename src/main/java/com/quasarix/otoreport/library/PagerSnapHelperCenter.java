package com.quasarix.otoreport.library;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps one banner per fling and brings the item nearest the middle of the RecyclerView to the
 * exact centre of its full width, padding included.
 */
public class PagerSnapHelperCenter extends PagerSnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = childCenterX(layoutManager, targetView) - layoutManager.getWidth() / 2;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = childCenterY(layoutManager, targetView) - layoutManager.getHeight() / 2;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View closest = null;
        int closestDistance = Integer.MAX_VALUE;
        boolean horizontal = layoutManager.canScrollHorizontally();
        int center = horizontal ? layoutManager.getWidth() / 2 : layoutManager.getHeight() / 2;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) continue;
            int childCenter = horizontal ? childCenterX(layoutManager, child) : childCenterY(layoutManager, child);
            int distance = Math.abs(childCenter - center);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    private static int childCenterX(RecyclerView.LayoutManager lm, View child) {
        return (lm.getDecoratedLeft(child) + lm.getDecoratedRight(child)) / 2;
    }

    private static int childCenterY(RecyclerView.LayoutManager lm, View child) {
        return (lm.getDecoratedTop(child) + lm.getDecoratedBottom(child)) / 2;
    }
}
