/* Stand-in for how the DJX SDK unlocks an episode: its own ad (common) or the app's (specific, through showCustomAd). */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
