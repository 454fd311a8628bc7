package com.obdavio;

/** One media item of an ad's settings. */
public class ConfigItem {
    public String content;
    public int type;
    public int weight;
}
