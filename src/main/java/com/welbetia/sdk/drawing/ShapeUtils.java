package com.welbetia.sdk.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** Geometry helpers of ShapeGradientDrawable. */
public class ShapeUtils {
    /**
     * The start and end points (x0, y0, x1, y1) of a linear gradient across rect at angle degrees
     * (0 left to right, 90 bottom to top), mirrored for right-to-left, shortened to level.
     */
    public static float[] computeGradientPoints(int layoutDirection, RectF rect, float level, float angle) {
        double rad = Math.toRadians(angle);
        float dx = (float) Math.cos(rad);
        float dy = (float) -Math.sin(rad);
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) dx = -dx;
        float halfW = rect.width() / 2f;
        float halfH = rect.height() / 2f;
        float x0 = rect.centerX() - dx * halfW;
        float y0 = rect.centerY() - dy * halfH;
        return new float[]{x0, y0, x0 + 2 * dx * halfW * level, y0 + 2 * dy * halfH * level};
    }

    public static int saveLayer(Canvas canvas, float left, float top, float right, float bottom, Paint paint) {
        return canvas.saveLayer(left, top, right, bottom, paint);
    }
}
