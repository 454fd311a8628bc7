package com.jalnotra.open;

/**
 * Requested ad size in pixels; 0 lets the SDK fit the screen.
 */
public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
