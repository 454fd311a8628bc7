package com.raldador.templatesdk.re.element;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/** A download call-to-action whose background fills with the download's progress (0 to 100). */
public class DownloadProgressCallToActionButton extends DownloadCallToActionButton {
    private ClipDrawable progressLayer;

    public DownloadProgressCallToActionButton(Context context, String text, String bgColor) {
        super(context, text, bgColor);
    }

    public void setCornerRadius(Float radius) {
        super.setCornerRadius(radius == null ? 0f : radius);
    }

    public void setProgressBarBg(String bgColor, String progressColor, Float radius) {
        GradientDrawable bg = new GradientDrawable();
        GradientDrawable fg = new GradientDrawable();
        bg.setColor(parse(bgColor, Color.rgb(0x26, 0x5A, 0xE0)));
        fg.setColor(parse(progressColor, Color.rgb(0x90, 0x12, 0x04)));
        float r = radius == null ? 0f : radius;
        bg.setCornerRadius(r);
        fg.setCornerRadius(r);
        progressLayer = new ClipDrawable(fg, Gravity.START, ClipDrawable.HORIZONTAL);
        setBackground(new LayerDrawable(new android.graphics.drawable.Drawable[]{bg, progressLayer}));
        setProgress(0);
    }

    public void setProgress(int percent) {
        if (progressLayer != null) progressLayer.setLevel(Math.max(0, Math.min(100, percent)) * 100);
    }

    private static int parse(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | NullPointerException e) {
            return fallback;
        }
    }
}
