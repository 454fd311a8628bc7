package com.welbetia.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The ad's interaction panel over its material: a square of scaleRatio of the parent's width
 * (0: as laid out), margin px from the parent's bottom edge.
 */
public class ADContentView extends FrameLayout {
    public float scaleRatio;
    public float margin;

    public ADContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleRatio > 0 && getParent() instanceof android.view.View) {
            int side = (int) (((android.view.View) getParent()).getMeasuredWidth() * scaleRatio);
            if (getLayoutParams() instanceof MarginLayoutParams) ((MarginLayoutParams) getLayoutParams()).bottomMargin = (int) margin;
            int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
            super.onMeasure(spec, spec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
