/*
 * Loads MilaVex native ads for the Meishu recycler mediation flow. loadCustomAd initialises the
 * MilaVex SDK and, on success, builds an AdRequest from the position and app IDs and starts a
 * NativeUnifiedAd load. The load listener turns every returned ad into an express or feed wrapper,
 * chosen by whether the first ad offers a feed view. It writes each ad's price into the shared
 * SdkAdInfo as the ecpm and hands the whole list to onFeedAdLoad. An empty or null result, and SDK
 * errors, go to onError.
 */
package com.milavex.admate.adapter;

import com.milavex.mediatom.adapter.MilaVexInitAdapter;
import com.milavex.sdk.api.AdError;
import com.milavex.sdk.api.AdRequest;
import com.milavex.sdk.api.InitCallback;
import com.milavex.sdk.api.NativeAdData;
import com.milavex.sdk.api.NativeAdLoadListener;
import com.milavex.sdk.api.NativeUnifiedAd;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges MilaVex native ads into the Meishu recycler flow. Each loaded ad is wrapped as an express
 * ad or a feed ad.
 */
public class MilaVexUnifiedNativeAdapter extends MsCustomRecyclerAdapter {
    public static final int DEFAULT_CODE = 0;

    /**
     * Holds the first ad of the most recent batch; its feed view decides which wrapper type every
     * ad in that batch gets.
     */
    public NativeAdData nativeAdData = null;

    public MilaVexUnifiedNativeAdapter(RecyclerMixAdLoader adLoader, SdkAdInfo sdkAdInfo) {
        super(adLoader, sdkAdInfo);
    }

    @Override
    public void loadCustomAd(String appId, String appKey, String posId, String ext) {
        getSdkAdInfo().getDrawing();
        ((RecyclerMixAdLoader) getAdLoader()).getAdPatternType();
        MilaVexInitAdapter.getInstance().initADN(appId, new InitCallback() {
            @Override
            public void onSuccess() {
                AdRequest nativeRequest = new AdRequest.Builder()
                        .setCodeId(posId)
                        .setAppId(appId)
                        .build();
                NativeUnifiedAd nativeUnifiedAd = new NativeUnifiedAd(nativeRequest, new NativeAdLoadListener() {

                    @Override
                    public void onAdLoad(List<NativeAdData> ads) {
                        try {
                            // A null or empty list is reported as error code -1, so onFeedAdLoad
                            // is never called with nothing.
                            if (ads == null || ads.isEmpty()) {
                                onError(-1, "没有数据");
                                return;
                            }
                            nativeAdData = ads.get(0);
                            // Raw list because it holds both CustomExpressAd and CustomFeedAd
                            // objects, passed together in one call.
                            List adArrayList = new ArrayList();
                            for (NativeAdData ad : ads) {
                                nativeAdData.getFeedView();
                                ad.getPrice();
                                Object customAd = null;
                                if (nativeAdData.getFeedView() != null) {
                                    // The express wrapper also receives the price when it is
                                    // built, while the feed wrapper gets only the ad.
                                    customAd = new CustomExpressAd(MilaVexUnifiedNativeAdapter.this, ad, ad.getPrice());
                                } else {
                                    customAd = new CustomFeedAd(MilaVexUnifiedNativeAdapter.this, ad);
                                }

                                // 将获取的广告价格设置到sdkAdInfo中
                                if (getSdkAdInfo() != null) {
                                    // The ecpm string is overwritten on each pass, so after a
                                    // batch priced 5 then 8 it ends as "8".
                                    getSdkAdInfo().setEcpm("" + ad.getPrice());
                                }

                                adArrayList.add(customAd);
                            }
                            // Reported once with all wrappers, in the order the SDK returned the
                            // ads.
                            onFeedAdLoad(adArrayList);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAdError(AdError error) {
                        if (error != null) {
                            onError(error.getErrorCode(), error.getMessage());
                        }
                    }

                });
                // Loading starts only after MilaVex init succeeds. An init failure is forwarded to
                // onError unchanged.
                nativeUnifiedAd.loadAd();
            }

            @Override
            public void onFail(int code, String msg) {
                // Init failures reuse the SDK's own code and message unchanged.
                onError(code, msg);

            }
        });
    }
}
