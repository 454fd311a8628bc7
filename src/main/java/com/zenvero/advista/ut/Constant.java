package com.zenvero.advista.ut;

/** SDK constants. */
public class Constant {
    /** A feeds ad needs at least this share of the screen width (in dp). */
    public static final double FEEDS_MIN_WIDTH_RATIO = 0.6;
    /** Whether logs carry the ad's material, links and slot details. */
    public static final boolean REPORT_AD_DETAIL = true;
}
