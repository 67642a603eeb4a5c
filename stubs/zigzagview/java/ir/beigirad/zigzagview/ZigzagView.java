// Stand-in for ZigzagView (ir.beigirad.zigzagview), which no registry here serves.
// Written from the app's uses (layouts strukmutasi.xml and struktransaksi.xml, their bindings).
package ir.beigirad.zigzagview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A container whose white background ends in a zigzag along the bottom edge. */
public class ZigzagView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ZigzagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float tooth = h / 2f;
        if (w <= 0f || tooth <= 0f) {
            return;
        }
        path.reset();
        path.moveTo(0f, 0f);
        path.lineTo(w, 0f);
        path.lineTo(w, h - tooth);
        for (float x = w; x > 0f; x -= 2f * tooth) {
            path.lineTo(Math.max(0f, x - tooth), h);
            path.lineTo(Math.max(0f, x - 2f * tooth), h - tooth);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
