package com.talnobex.common.bean;

/** The window size in pixels. */
public class ScreenSize {
    public int width;
    public int height;

    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
}
