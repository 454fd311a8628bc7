package com.obdavio;

/** What each native render style can show: all show images, 502 and 503 also video. */
public final class RenderStyleRule {
    private RenderStyleRule() {
    }

    public static String styleName(int id) {
        return String.valueOf(id);
    }

    public static boolean supportsDefault(int id) {
        return true;
    }

    public static boolean supportsVideo(int id) {
        return id == 502 || id == 503;
    }
}
