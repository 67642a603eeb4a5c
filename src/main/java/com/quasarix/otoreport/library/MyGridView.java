package com.quasarix.otoreport.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures every row so its height fits its content instead of scrolling.
 */
public class MyGridView extends GridView {

    public MyGridView(Context ctx, AttributeSet aset) {
        super(ctx, aset);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size shifted right by two to fit beside the mode bits; AT_MOST measures all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
