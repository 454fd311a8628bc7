/*
 * A FrameLayout that ignores the height it is offered and takes its height from the width alone in
 * onMeasure.
 */
package cj.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SelfLandscapeFrameLayout extends FrameLayout {
    public SelfLandscapeFrameLayout(Context context) {
        super(context);
    }

    public SelfLandscapeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfLandscapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfLandscapeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Height follows the width at a 1920:1080 ratio.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of 1080 gives 1080 / 1920 * 1080 = 607.5, which the cast truncates to 607. A
        // width spec of size 0 gives height 0.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / 1920.0 * 1080.0);
        // Rebuilding the height spec as EXACTLY forces the derived height and drops the parent's
        // height mode and size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
