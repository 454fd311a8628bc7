// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package xyz.adscope.amps.ad.nativead.adapter;

import java.util.*;

public class AMPSNativeAdapter {
    public int expressViewHeight;
    public int expressViewWidth;
    public boolean isBidding;
    public android.content.Context mContext;
    public xyz.adscope.amps.init.AMPSInitAdapterConfig mInitAdapterConfig;
    public String mSpaceId;
    public void destroy() {  }
    public java.util.List<xyz.adscope.amps.ad.nativead.inter.AMPSNativeAdExpressInfo> getNativeListInfo() { return null; }
    public void initSdk() {  }
    public boolean isValid() { return false; }
    public void loadAd() {  }
    public void loadNetworkAd(android.content.Context context, xyz.adscope.amps.model.AMPSAdapterModel adapterModel, xyz.adscope.amps.ad.nativead.adapter.AMPSNativeAdAdapterListener listener) {  }
    public void onAdClicked() {  }
    public void onAdDismiss() {  }
    public void onAdFailed(String code, Object error) {  }
    public void onAdFailed(String code, String message) {  }
    public void onAdLoad() {  }
    public void onAdShow() {  }
    public void onC2SBiddingSuccess(int ecpm) {  }
    public void startBid(android.content.Context context, xyz.adscope.amps.model.AMPSAdapterModel adapterModel, xyz.adscope.amps.inner.AMPSAdBiddingListener biddingListener) {  }
}
