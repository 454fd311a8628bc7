package com.teltalor.sdk.videocsj.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;

import unnamed.AdLogger;
import unnamed.LoadCallback2;
import unnamed.PlayletDragListener;
import unnamed.PlayletLayoutAnimatorListener;
import unnamed.ProgressState;
import unnamed.RewardClickListener;

/**
 * The drama screens' floating reward widget: a ring that fills while an episode plays, over the watch time that
 * ProgressState holds (LoadDjxVideo sets it from the config's reward duration). A full ring shows the red packet; a
 * tap then asks the host for a reward ad through the reward callback, and a granted reward empties the ring. The
 * widget can be dragged and snaps to the nearer side; a tap without a move is a click.
 */
public class LookPlayletView extends FrameLayout {
    public Context mContext;
    public LoadCallback2 mRewardCallBack;
    public View redPacket;
    public int minTop;
    private final CircularProgressBar progressBar;
    private ValueAnimator snap;
    private int lastX;
    private int lastY;
    private int startX;
    private int startY;
    private boolean moved;
    private boolean playing;

    public LookPlayletView(Context context) {
        this(context, null);
    }

    public LookPlayletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        minTop = AdLogger.INSTANCE.dpToPx(context, 80f);
        int size = AdLogger.INSTANCE.dpToPx(context, 56f);
        progressBar = new CircularProgressBar(context);
        addView(progressBar, new LayoutParams(size, size));
        TextView packet = new TextView(context);
        packet.setText("领奖励");
        packet.setTextColor(Color.WHITE);
        packet.setGravity(Gravity.CENTER);
        packet.setBackgroundColor(0xFFE53935);
        packet.setVisibility(GONE);
        addView(packet, new LayoutParams(size, size));
        redPacket = packet;
        progressBar.setOnFinishListener(() -> {
            redPacket.setVisibility(VISIBLE);
            return Unit.INSTANCE;
        });
        setOnClickListener(new RewardClickListener(this));
        setOnTouchListener(new PlayletDragListener(this, context));
    }

    public void setRewardCallBack(LoadCallback2 callBack) {
        mRewardCallBack = callBack;
    }

    public CircularProgressBar getProgressBar() {
        return progressBar;
    }

    /** An episode plays: the ring fills on, unless the reward is already waiting. */
    public void play() {
        playing = true;
        if (redPacket.getVisibility() != VISIBLE) progressBar.start();
    }

    public void resume() {
        play();
    }

    public void pause() {
        playing = false;
        progressBar.pause();
    }

    /** The host shows an unlock ad over the episode: the ring waits. */
    public void onShowCustomAd() {
        progressBar.pause();
    }

    /** The reward ad paid out: the ring starts again from empty. */
    public void onRewardGranted() {
        redPacket.setVisibility(GONE);
        ProgressState.setProgressElapsedMs(0L);
        progressBar.pause();
        progressBar.setProgress(0L);
        if (playing) progressBar.start();
    }

    /** Stops a snap that is still running, so that a new touch moves the view from where it is. */
    public void getRemoViewCallBack() {
        if (snap != null) snap.cancel();
        snap = null;
    }

    /** Slides the view to x (its side); a touch that did not move is a click. */
    public void moveTo(View view, int x) {
        if (!moved) performClick();
        snap = ValueAnimator.ofInt(view.getLeft(), x);
        snap.setDuration(200L);
        snap.addUpdateListener(a -> {
            int left = (Integer) a.getAnimatedValue();
            view.layout(left, view.getTop(), left + view.getWidth(), view.getBottom());
        });
        snap.addListener(new PlayletLayoutAnimatorListener(view, this));
        snap.start();
    }

    public static int getLastX(LookPlayletView v) {
        return v.lastX;
    }

    public static void setLastX(LookPlayletView v, int x) {
        v.lastX = x;
    }

    public static int getLastY(LookPlayletView v) {
        return v.lastY;
    }

    public static void setLastY(LookPlayletView v, int y) {
        v.lastY = y;
    }

    public static int getStartX(LookPlayletView v) {
        return v.startX;
    }

    public static void setStartX(LookPlayletView v, int x) {
        v.startX = x;
    }

    public static int getStartY(LookPlayletView v) {
        return v.startY;
    }

    public static void setStartY(LookPlayletView v, int y) {
        v.startY = y;
    }

    public static void setMoved(LookPlayletView v, boolean moved) {
        v.moved = moved;
    }

    public static ViewGroup getParentView(LookPlayletView v) {
        return (ViewGroup) v.getParent();
    }

    /** The touch is the widget's own (drag, or a tap it turns into a click). */
    public static boolean getDragable(LookPlayletView v) {
        return true;
    }
}
