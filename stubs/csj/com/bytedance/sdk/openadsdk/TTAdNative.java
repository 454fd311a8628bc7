/*
 * Stand-in for the CSJ ad SDK's TTAdNative: a reward video load answers on the main thread from
 * its slot: a slot with a code id loads (then is cached), an empty code id fails with 40006.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onError(40006, "code id is empty");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    // members the CJ library calls
    public void loadBannerExpressAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener p1) {  }
    public void loadFullScreenVideoAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener p1) {  }
    public void loadNativeExpressAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener p1) {  }
    public void loadSplashAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener p1, int p2) {  }
    public void loadExpressDrawFeedAd(com.bytedance.sdk.openadsdk.AdSlot p0, com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener p1) {  }

    public interface CSJSplashAdListener {
        default void onSplashLoadFail(com.bytedance.sdk.openadsdk.CSJAdError p0) {  }
        default void onSplashLoadSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd p0) {  }
        default void onSplashRenderFail(com.bytedance.sdk.openadsdk.CSJSplashAd p0, com.bytedance.sdk.openadsdk.CSJAdError p1) {  }
        default void onSplashRenderSuccess(com.bytedance.sdk.openadsdk.CSJSplashAd p0) {  }
    }

    public interface FullScreenVideoAdListener {
        default void onError(int p0, String p1) {  }
        default void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd p0) {  }
        default void onFullScreenVideoCached() {  }
        default void onFullScreenVideoCached(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd p0) {  }
    }

    public interface NativeExpressAdListener {
        default void onError(int p0, String p1) {  }
        default void onNativeExpressAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> p0) {  }
    }
}
