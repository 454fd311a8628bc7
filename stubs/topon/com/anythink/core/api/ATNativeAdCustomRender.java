/*
 * Stand-in for TopOn's own internals (for the mixed-native render factory NativeAdViewFactory):
 * the app's custom render, asked for its own view of a native ad.
 */
package com.anythink.core.api;

import android.view.View;

import java.util.Map;

public interface ATNativeAdCustomRender {
    View getMediationViewFromNativeAd(ATNativeAdInfo nativeAdInfo, Map<String, Object> renderExtra);
}
