/*
 * Supplies an oval outline that the view system uses to clip a view, with bounds from a rectangle
 * fixed at construction or, when that is null, from the view itself.
 */
package com.raldador.templatesdk.re.video.style;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.raldador.templatesdk.re.video.utils.RectUtils;

/**
 * 绘制图形的轮廓，用于进行裁切
 */
public class ViewOvalRectOutlineProvider extends ViewOutlineProvider {

    private Rect mRect;

    public ViewOvalRectOutlineProvider(Rect rect) {
        this.mRect = rect;
    }

    @Override
    public void getOutline(final View pView, final Outline pOutline) {

        Rect rect;

        if (mRect != null) {
            rect = mRect;
        } else {
            rect = new Rect();
            pView.getDrawingRect(rect);

            // The view's drawing rectangle is passed through RectUtils.getOvalRect, and its result
            // is used as the oval's bounds.
            rect = RectUtils.getOvalRect(rect);
        }

        pOutline.setOval(rect);
    }
}
