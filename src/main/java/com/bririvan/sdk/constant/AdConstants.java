package com.bririvan.sdk.constant;

/**
 * Times of the aggregation, in milliseconds unless named otherwise. The cache validity and the
 * request timeouts start at these values and are replaced by the union config's.
 */
public class AdConstants {
    public static volatile long cacheValidity = 30 * 60 * 1000L;
    public static volatile long splashTimeout = 3000;
    public static volatile long feedTimeout = 3000;
    public static volatile long bannerTimeout = 3000;
    public static volatile long interactionTimeout = 3000;
    public static volatile long rewardTimeout = 5000;

    /** Delay of the first config request after init. */
    public static final long initialDelay = 0;
    /** Delay before a served ad's cache is refilled. */
    public static final long CACHE_DELAY_SECONDS = 1;
    public static final long HEARTBEAT_DELAY = 60 * 1000L;
    public static final long HEARTBEAT_INTERVAL = 5 * 60 * 1000L;
    /** Delay of the video cache cleanup after start. */
    public static final long CLEANUP_DELAY_MS = 10 * 1000L;
    public static final long VIDEO_EXPIRE_MS = 3 * 24 * 60 * 60 * 1000L;
}
