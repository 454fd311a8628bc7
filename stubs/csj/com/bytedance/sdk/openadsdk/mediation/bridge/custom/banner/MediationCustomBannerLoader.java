// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of custom network adapters: the base of a custom banner loader; the host puts its view up.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;

public abstract class MediationCustomBannerLoader extends MediationCustomBaseLoader {
    public abstract View getAdView();

    public void callBannerAdShow() { event("show"); }
    public void callBannerAdClick() { event("click"); }
    public void callBannerAdClosed() { event("closed"); }
}
