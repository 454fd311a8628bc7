package cj.mobile.wm.common;


public interface IAdLoader {
    void fetchNativeExpressAd(cj.mobile.wm.appsdkdex.ads.WMAdNativeExpress p0);
    void fetchNativePotAd(cj.mobile.wm.appsdkdex.ads.WMAdNativePot p0);
    void fetchRewordVideoAd(cj.mobile.wm.appsdkdex.ads.WMAdRewardVideo p0);
    void fetchSplashAd(cj.mobile.wm.appsdkdex.ads.WMAdSplashad p0);
}
