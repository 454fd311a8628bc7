/*
 * Supplies a rounded-rectangle outline with a fixed corner radius for clipping a view. The bounds
 * come from a rectangle given at construction, or from the view's own drawing rectangle when the
 * one-argument constructor left it null.
 */
package com.raldador.templatesdk.re.video.style;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 绘制图形的轮廓，用于进行裁切
 */
public class ViewRoundRectOutlineProvider extends ViewOutlineProvider {

    private float mRadius;
    private Rect mRect;

    public ViewRoundRectOutlineProvider(float radius) {
        this.mRadius = radius;
    }

    public ViewRoundRectOutlineProvider(float radius, Rect rect) {
        this.mRadius = radius;
        this.mRect = rect;
    }

    @Override
    public void getOutline(final View pView, final Outline pOutline) {

        Rect rect;

        if (mRect != null) {

            rect = mRect;

        } else {

            rect = new Rect();
            // Read again on every call, so the outline follows the view's current size and scroll
            // offset.
            pView.getDrawingRect(rect);
        }

        pOutline.setRoundRect(rect, mRadius);
    }
}
