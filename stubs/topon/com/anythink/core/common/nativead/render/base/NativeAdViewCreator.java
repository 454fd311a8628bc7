/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * what builds a mixed ad's view and shows it full screen.
 */
package com.anythink.core.common.nativead.render.base;

import android.app.Activity;

import com.anythink.core.basead.entity.NativeAdInteractionInfo;

public interface NativeAdViewCreator {
    MixAdView createView();

    void show(Activity activity, NativeAdInteractionInfo interactionInfo, ElementListener elementListener);

    /** Told of clicks on the ad's elements in the full-screen activity. */
    interface ElementListener {
    }
}
