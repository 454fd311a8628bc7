package com.valnolix.ads.core.controller;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

/** Records where a touch went down and up on the ad, relative to its root, for the click report. */
public class AdTouchListener implements View.OnTouchListener {
    public final View root;
    public final Map<String, String> clickTrackingEvent;

    public AdTouchListener(View root, Map<String, String> clickTrackingEvent) {
        this.root = root;
        this.clickTrackingEvent = clickTrackingEvent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int[] rootPos = new int[2];
        root.getLocationOnScreen(rootPos);
        String x = String.valueOf((int) (event.getRawX() - rootPos[0]));
        String y = String.valueOf((int) (event.getRawY() - rootPos[1]));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickTrackingEvent.put("__DOWN_X__", x);
            clickTrackingEvent.put("__DOWN_Y__", y);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            clickTrackingEvent.put("__UP_X__", x);
            clickTrackingEvent.put("__UP_Y__", y);
        }
        return false;
    }
}
