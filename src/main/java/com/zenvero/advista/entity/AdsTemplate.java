package com.zenvero.advista.entity;

/** Template settings that the server gives a slot. */
public class AdsTemplate {
    /** What a click on an interstitial does to it: close it, pause its countdown, or let it run on. */
    public enum SplashBehavior {
        CLOSE_NONE(1), PAUSE_COUNT_DOWN(2), COUNT_DOWN_CONTINUE(3);

        private final int value;

        SplashBehavior(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
