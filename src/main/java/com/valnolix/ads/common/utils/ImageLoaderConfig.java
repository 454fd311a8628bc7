package com.valnolix.ads.common.utils;

/** How many images load at once. */
public class ImageLoaderConfig {
    public static int poolSize = 3;
}
