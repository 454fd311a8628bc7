package cj.mobile.wm.common;


public interface IAdLoader {
    void fetchNativeExpressAd(cj.mobile.wm.appsdkdex.ads.WMAdNativeExpress ad);
    void fetchNativePotAd(cj.mobile.wm.appsdkdex.ads.WMAdNativePot ad);
    void fetchRewordVideoAd(cj.mobile.wm.appsdkdex.ads.WMAdRewardVideo ad);
    void fetchSplashAd(cj.mobile.wm.appsdkdex.ads.WMAdSplashad ad);
}
