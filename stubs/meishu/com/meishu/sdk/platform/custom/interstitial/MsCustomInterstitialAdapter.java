// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: the base of a custom interstitial adapter: the host creates it with (loader, settings),
// calls loadCustomAd, and hears its results through these methods.
package com.meishu.sdk.platform.custom.interstitial;

import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;

public abstract class MsCustomInterstitialAdapter {
    private final InterstitialAdLoader adLoader;
    private final SdkAdInfo sdkAdInfo;

    public MsCustomInterstitialAdapter(InterstitialAdLoader adLoader, SdkAdInfo sdkAdInfo) {
        this.adLoader = adLoader;
        this.sdkAdInfo = sdkAdInfo;
    }

    public abstract void loadCustomAd(String appId, String appKey, String posId, String ext);

    public InterstitialAdLoader getAdLoader() {
        return adLoader;
    }

    public SdkAdInfo getSdkAdInfo() {
        return sdkAdInfo;
    }

    public void setEcpm(int ecpm) {
        sdkAdInfo.setEcpm(String.valueOf(ecpm));
        adLoader.onPrice(ecpm);
    }

    public void onRenderSuccess(MsCustomInterstitialAd ad) {
        adLoader.onRenderSuccess(ad);
    }

    public void onRenderFail(int code, String message) {
        adLoader.onRenderFail(code, message);
    }

    public void onError(int code, String message) {
        adLoader.onError(code, message);
    }

    public void onAdExposure(MsCustomInterstitialAd ad) {
        adLoader.onExposure();
    }

    public void onAdClick(MsCustomInterstitialAd ad) {
        adLoader.onClick();
    }

    public void onAdClosed(MsCustomInterstitialAd ad) {
        adLoader.onClosed();
    }

    public void destroy() {
    }
}
