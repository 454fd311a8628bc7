/*
 * Stand-in for GroMore's draw (full-screen video feed) ad: a feed ad of a draw unit.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
