// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package xyz.adscope.amps.ad.interstitial.adapter;

import java.util.*;

public class AMPSInterstitialAdapter {
    public boolean isBidding;
    public android.content.Context mContext;
    public xyz.adscope.amps.init.AMPSInitAdapterConfig mInitAdapterConfig;
    public String mSpaceId;
    public void destroy() {  }
    public void initSdk() {  }
    public boolean isValid() { return false; }
    public void loadAd() {  }
    public void loadNetworkAd(android.content.Context p0, xyz.adscope.amps.model.AMPSAdapterModel p1, xyz.adscope.amps.ad.interstitial.adapter.AMPSInterstitialAdAdapterListener p2) {  }
    public void onAdClicked() {  }
    public void onAdDismiss() {  }
    public void onAdFailed(String p0, Object p1) {  }
    public void onAdFailed(String p0, String p1) {  }
    public void onAdLoad() {  }
    public void onAdShow() {  }
    public void onC2SBiddingSuccess(int p0) {  }
    public void showAd(android.app.Activity p0) {  }
    public void startBid(android.content.Context p0, xyz.adscope.amps.model.AMPSAdapterModel p1, xyz.adscope.amps.inner.AMPSAdBiddingListener p2) {  }
}
