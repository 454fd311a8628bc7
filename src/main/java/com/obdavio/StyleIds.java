package com.obdavio;

/** The style ids of a style group: group 6 the template (interstitial) styles, group 7 the native render styles. */
public final class StyleIds {
    private StyleIds() {
    }

    public static int[] idsFor(int group) {
        switch (group) {
            case 6:
                return new int[]{301, 302, 303};
            case 7:
                return new int[]{501, 502, 503};
            default:
                return new int[0];
        }
    }
}
