package com.jalnotra.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The round countdown of a video: the seconds left in the middle and the played part as an arc
 * (0 to 360 degrees).
 */
public class CountDownView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private String content = "";
    private int progress;
    private int textSize = 30;

    public CountDownView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public void updateContent(String content) {
        this.content = content;
        invalidate();
    }

    public String getContent() {
        return content;
    }

    public void updateProgress(int degrees) {
        this.progress = degrees;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(2, getWidth() / 12f);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawArc(bounds, -90, progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(content, getWidth() / 2f, getHeight() / 2f + textSize / 3f, paint);
    }
}
