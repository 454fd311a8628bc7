// Stand-in for the ZC (Stars) ad SDK's manager: its init (an empty app id is error 40001) and the ad
// of each format for a slot id.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import com.teltalor.zhongcheng.core.api.InitCallback;
import com.teltalor.zhongcheng.core.bean.StarsAdError;

public class SAAdManager {
    public static void init(Context context, String appId, InitCallback callback) {
        if (appId == null || appId.isEmpty()) callback.onFail(new StarsAdError(40001, "app id is empty"));
        else callback.onSuccess();
    }

    public static SAAdRewardVideo createRewardVideoAd(Activity activity, String slotId) { return new SAAdRewardVideo(activity, slotId); }

    public static SAAdSplash createSplashAd(Activity activity, View skipView, String slotId) { return new SAAdSplash(activity, slotId); }

    public static SAAdInterstitial createInterstitialAd(Activity activity, String slotId) { return new SAAdInterstitial(activity, slotId); }

    public static SAAdNativeExpress createNativeExpressAd(Activity activity, String slotId) { return new SAAdNativeExpress(activity, slotId); }

    public static SAAdBanner createBannerAd(Context context, View skipView, String slotId) { return new SAAdBanner(context, slotId); }
}
