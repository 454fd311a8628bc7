package com.jalnotra.ad.view.spread.rainview.manager;

import android.util.Size;

/**
 * One falling drop: where it is, how fast it falls each layout pass, and its size.
 */
public class RainModel {
    private final int left;
    private int top;
    private final int speed;
    private final Size size;

    public RainModel(int left, int top, int speed, Size size) {
        this.left = left;
        this.top = top;
        this.speed = speed;
        this.size = size;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getSpeed() {
        return speed;
    }

    public Size getSize() {
        return size;
    }
}
