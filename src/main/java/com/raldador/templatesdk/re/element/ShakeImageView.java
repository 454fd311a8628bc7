package com.raldador.templatesdk.re.element;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;

/** An image that rocks by the given degrees, each rock lasting duration ms, count times, once attached. */
public class ShakeImageView extends ImageView {
    private final float amplitude;
    private final int duration;
    private final int count;
    private ObjectAnimator animator;

    public ShakeImageView(Context context, float amplitude, int duration, int count) {
        super(context);
        this.amplitude = amplitude;
        this.duration = duration;
        this.count = count;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ObjectAnimator.ofFloat(this, "rotation", 0f, -amplitude, amplitude, 0f);
        animator.setDuration(Math.max(1, duration));
        animator.setRepeatCount(Math.max(0, count - 1));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
