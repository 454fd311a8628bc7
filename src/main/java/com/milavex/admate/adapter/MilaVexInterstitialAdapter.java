/*
 * Loads a MilaVex interstitial for the Meishu mediation layer and relays its lifecycle back
 * through the base adapter's callbacks. loadCustomAd first initialises the MilaVex SDK. On success
 * it builds an AdRequest from the position and app IDs, creates an InterstitialAd with a listener,
 * and starts loading. The listener reports the bid price on load success. Once the ad is cached,
 * it wraps the ad in a CustomInterstitialAd and reports render success. The two public fields are
 * shared between that listener, destroy and the wrapper.
 */
package com.milavex.admate.adapter;

import android.app.Activity;

import com.milavex.mediatom.adapter.MilaVexInitAdapter;
import com.milavex.sdk.api.AdError;
import com.milavex.sdk.api.AdRequest;
import com.milavex.sdk.api.InitCallback;
import com.milavex.sdk.api.InterstitialAd;
import com.milavex.sdk.api.InterstitialAdListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAd;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges an MilaVex interstitial into the Meishu custom-interstitial flow. Load results are
 * reported through onError, onRenderSuccess and setEcpm, and showing goes through the
 * CustomInterstitialAd wrapper.
 */
public class MilaVexInterstitialAdapter extends MsCustomInterstitialAdapter {
    public static final int DEFAULT_CODE = 0;

    /**
     * Assigned inside the init success callback just before loadAd. It stays null if init fails,
     * which is why destroy checks it before calling destroyAd.
     */
    public InterstitialAd     interstitialAd = null;
    /**
     * Assigned only when the ad is cached. The click, close and exposure forwards pass whatever
     * this field holds at the moment they fire.
     */
    public CustomInterstitialAd customAd = null;

    public MilaVexInterstitialAdapter(InterstitialAdLoader adLoader, SdkAdInfo sdkAdInfo) {
        super(adLoader, sdkAdInfo);
    }

    @Override
    public void loadCustomAd(String appId, String appKey, String posId, String ext) {
        // The ad request is built and started only after MilaVex init succeeds. An init failure
        // goes straight to onError with the SDK's code and message.
        MilaVexInitAdapter.getInstance().initADN(appId, new InitCallback() {
            @Override
            public void onSuccess() {
                // 创建 AdRequest.Builder 构造广告请求参数
                AdRequest.Builder builder = new AdRequest.Builder();

                // 设置代码位ID
                builder.setCodeId(posId);

                // 设置媒体标识
                builder.setAppId(appId);

                // 设置拓展说明
                Map<String, Object> extOption = new HashMap<>();
                // The option map sent with the request is always empty here.
                builder.setExtOption(extOption);

                // 获取最终的广告请求实例
                AdRequest adRequest = builder.build();

                // 向 InterstitialAd 对象传入请求参数和监听器，完成对象初始化
                interstitialAd = new InterstitialAd(adRequest, new InterstitialAdListener() {
                    @Override
                    public void onInterstitialAdClick() {
                        onAdClick(customAd);
                    }
                    @Override
                    public void onInterstitialAdClosed() {
                        onAdClosed(customAd);
                    }

                    @Override
                    public void onInterstitialAdLoadCached() {
                        // The wrapper keeps the same InterstitialAd instance, so a later showAd
                        // displays exactly the ad that was cached.
                        customAd = new CustomInterstitialAd(MilaVexInterstitialAdapter.this, interstitialAd);
                        onRenderSuccess(customAd);
                    }

                    @Override
                    public void onInterstitialAdLoadSuccess() {
                        // 在 onInterstitialAdLoadSuccess 回调中获取当前广告请求的价格，if分支中为了规避NPE
                        InterstitialAd ad = interstitialAd;
                        if (ad != null) {
                            // Price is reported on load success, while render success waits for
                            // the separate cached callback.
                            setEcpm(ad.getBidPrice());
                        }
                    }

                    @Override
                    public void onInterstitialAdShow() {
                        onAdExposure(customAd);
                    }

                    @Override
                    public void onInterstitialAdPlayEnd() {
                    }

                    @Override
                    public void onInterstitialAdLoadError(AdError error) {
                        if (error != null) {
                            onError(error.getErrorCode(), error.getMessage());
                        }
                    }

                    @Override
                    public void onInterstitialAdShowError(AdError error) {
                        if (error != null) {
                            // A failure at show time is reported as a render failure, not through
                            // onError.
                            onRenderFail(error.getErrorCode(), error.getMessage());

                        }
                    }
                });

                // 调用 interstitialAd.loadAd() 发起广告请求
                interstitialAd.loadAd();
            }

            @Override
            public void onFail(int code, String msg) {
                onError(code, msg);
            }
        });
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the MilaVex ad is released if a load was ever
        // started.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroyAd();
        }
    }


    public static class CustomInterstitialAd extends MsCustomInterstitialAd {

        /**
         * Captured when the wrapper is built. Showing relies on this reference and never re-reads
         * the adapter's interstitialAd field.
         */
        public final InterstitialAd interstitialAd;

        public CustomInterstitialAd(MsCustomInterstitialAdapter adapter, InterstitialAd _ad) {
            super(adapter);
            interstitialAd = _ad;
        }

        @Override
        public void showAd(Activity activity) {
            if (interstitialAd != null) {
                // Showing needs a host Activity, which the caller supplies at display time.
                interstitialAd.showAd(activity);
            }
        }
    }
}
