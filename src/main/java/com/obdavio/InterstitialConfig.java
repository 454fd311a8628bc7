package com.obdavio;

/** adConfig's interstitialConfig node. */
public class InterstitialConfig {
    public int screenType;
    public int screenMode;
    public int renderMode;
}
