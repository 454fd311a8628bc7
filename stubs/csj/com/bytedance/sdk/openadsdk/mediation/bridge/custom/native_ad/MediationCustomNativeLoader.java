// Stand-in for the GroMore mediation (CSJ com.bytedance.sdk.openadsdk.mediation), the host of custom network adapters: the base of a custom native loader; it hands the host a list of native ads.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;

import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomBaseLoader {
    List<? extends MediationCustomNativeAd> ads;

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> list) {
        ads = list;
        for (MediationCustomNativeAd ad : list) ad.loader = this;
        event("loaded" + (list.isEmpty() || list.get(0).biddingPrice < 0 ? "" : " bid=" + list.get(0).biddingPrice));
    }

    public List<? extends MediationCustomNativeAd> getAds() {
        return ads;
    }

    // members the CJ library calls
    public void setExpressAd(boolean express) {  }
    public void setBiddingPrice(int price) {  }
    public void callAdShow() {  }
    public void callAdClick() {  }
    public void callDislikeSelected(int position, String reason) {  }
}
