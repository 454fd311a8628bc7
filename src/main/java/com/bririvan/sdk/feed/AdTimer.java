package com.bririvan.sdk.feed;

/** The clock that ad loads measure their time with. */
public class AdTimer {
    public static long now() {
        return System.currentTimeMillis();
    }
}
