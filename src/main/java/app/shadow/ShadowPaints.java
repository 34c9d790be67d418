/*
 * Holds per-instance drawing objects: a Path, a transparent fill paint, a stroke paint in the
 * darkest shade, and a dithered fill paint that a fourth paint copies. The color and position
 * tables are static and shared by every instance, and the color tables keep their zero entries.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Paints, path and gradient tables for drawing a shadow.
 */
public final class ShadowPaints {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint blurPaint;
    public final Paint shadowPaint;

    public final Path path;

    public final static int[] innerColors;
    public final static int[] outerColors;

    public final static float[] innerPositions = new float[] { 0.0f, 0.5f, 1.0f };
    public final static float[] outerPositions = new float[] { 0.0f, 0.0f, 0.5f, 1.0f };

    // black with alpha 68, 20 and 0
    public int colorInner = B.a_2.d(0xff000000, 68);
    public int colorMiddle = B.a_2.d(0xff000000, 20);
    public int colorOuter = B.a_2.d(0xff000000, 0);


    static {
        innerColors = new int[3] ;
        outerColors = new int[4] ;
    }

    {
        path = new Path();

        strokePaint = new Paint();

        // colorInner is already set here because field initializers and instance blocks run in
        // textual order.
        strokePaint.setColor(colorInner);

        fillPaint = new Paint();
        fillPaint.setColor(Color.TRANSPARENT);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // shadowPaint copies blurPaint's flags and fill style at this moment; later changes to
        // either paint do not reach the other.
        shadowPaint = new Paint(blurPaint);
    }
}
