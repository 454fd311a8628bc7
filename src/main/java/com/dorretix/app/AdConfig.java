/*
 * Constants for the ad SDK: the app ID read by App's Tosin initializer, and a reward video ID.
 */
package com.dorretix.app;

public class AdConfig {
    public static final Long APP_ID = 0L;
    public static final String RewardVideo_ID = "YOUR_REWARD_VIDEO_ID";
}
