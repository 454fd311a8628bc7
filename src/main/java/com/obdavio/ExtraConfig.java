package com.obdavio;

/** An ad's extra media (a video or image with its size and length). */
public class ExtraConfig {
    public String url;
    public int width;
    public int height;
    public int duration;
    public String label;
}
