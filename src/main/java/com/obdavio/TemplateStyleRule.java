package com.obdavio;

/** What each template (interstitial) style can show: all show images, 302 and 303 also video. */
public final class TemplateStyleRule {
    private TemplateStyleRule() {
    }

    public static String styleName(int id) {
        return String.valueOf(id);
    }

    public static boolean supportsDefault(int id) {
        return true;
    }

    public static boolean supportsVideo(int id) {
        return id == 302 || id == 303;
    }
}
