/*
 * An ImageView that takes its measured height from the width spec in onMeasure instead of from the
 * parent's height constraint.
 */
package cj.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SelfLandscapeImage extends ImageView {
    public SelfLandscapeImage(Context context) {
        super(context);
    }

    public SelfLandscapeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfLandscapeImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfLandscapeImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Height follows the width at a 1920:1080 ratio.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of 720 gives 720 / 1920 * 1080 = 405. Any fractional part is dropped by the int
        // cast.
        int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / 1920.0 * 1080.0);
        // The height is passed as EXACTLY, so the ImageView is measured at the derived height
        // whatever mode the parent asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
