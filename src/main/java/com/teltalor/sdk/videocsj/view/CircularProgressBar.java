package com.teltalor.sdk.videocsj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ProgressCountDownTimer;
import unnamed.ProgressState;

/**
 * A ring that fills as the watch time that ProgressState counts grows towards its total; start runs the count on from
 * where it stands, pause stops it, and a full ring calls the finish listener.
 */
public class CircularProgressBar extends View {
    private CountDownTimer countDownTimer;
    private long totalDuration = ProgressState.getProgressAllDuration();
    private long progress;
    private Function0<Unit> onFinishListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public static CountDownTimer getCountDownTimer(CircularProgressBar bar) {
        return bar.countDownTimer;
    }

    public static void releaseCountDownTimer(CircularProgressBar bar) {
        bar.countDownTimer = null;
    }

    public static long getTotalDuration(CircularProgressBar bar) {
        return bar.totalDuration;
    }

    public static Function0<Unit> getOnFinishListener(CircularProgressBar bar) {
        return bar.onFinishListener;
    }

    public void setOnFinishListener(Function0<Unit> listener) {
        onFinishListener = listener;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    /** Runs the count from the watch time already counted; a full ring finishes at once. */
    public void start() {
        if (countDownTimer != null) return;
        totalDuration = ProgressState.getProgressAllDuration();
        long left = totalDuration - ProgressState.getProgressElapsedMs();
        countDownTimer = new ProgressCountDownTimer(Math.max(left, 1L), this);
        countDownTimer.start();
    }

    public void pause() {
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.GRAY);
        canvas.drawArc(oval, 0f, 360f, false, paint);
        paint.setColor(Color.RED);
        canvas.drawArc(oval, -90f, totalDuration <= 0 ? 0f : 360f * progress / totalDuration, false, paint);
    }
}
