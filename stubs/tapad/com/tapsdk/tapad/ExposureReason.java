// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) reasons an exposure is invalid; ExposureTracker
// picks each one's threshold by its position, so the order is fixed.
package com.tapsdk.tapad;

public enum ExposureReason {
    SCREEN_AREA_PERCENT, AD_AREA_PERCENT, AD_WIDTH_PIXEL, IMAGE_DISPLAY_MILLISECONDS, AD_DISPLAY_MILLISECONDS, VIDEO_PLAY_MILLISECONDS
}
