package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.raldador.templatesdk.re.renderer.ButtonRenderer;

/**
 * A skip button that counts down the config's countDown seconds (5 without one) once attached:
 * "跳过 N", then "跳过".
 */
public class CountDownSkipButton extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            show();
            if (left > 0) handler.postDelayed(this, 1000);
        }
    };

    public CountDownSkipButton(Context context, ButtonRenderer.ButtonConfig config) {
        super(context);
        Integer countDown = config.getCountDown();
        left = countDown == null ? 5 : countDown;
        setGravity(Gravity.CENTER);
        setTextSize(config.getTextSize());
        if (config.getTextColor() != null) setTextColor(config.getTextColor().getColor());
        show();
    }

    public int getSecondsLeft() {
        return left;
    }

    private void show() {
        setText(left > 0 ? "跳过 " + left : "跳过");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (left > 0) handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
