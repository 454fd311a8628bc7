package com.valnolix.ads.common.utils;

/** How image bytes are decoded: MODE_BITMAP always decodes, MODE_GIF_RAW hands GIF bytes on undecoded. */
public class ImageDecodeConfig {
    public static final int MODE_BITMAP = 0;
    public static final int MODE_GIF_RAW = 1;
    public static int mode = MODE_GIF_RAW;
}
