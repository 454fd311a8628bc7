// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package xyz.adscope.amps.ad.nativead.adapter;

import java.util.*;

public class AMPSNativeAdapter {
    public void destroy() {  }
    public java.util.List<xyz.adscope.amps.ad.nativead.inter.AMPSNativeAdExpressInfo> getNativeListInfo() { return null; }
    public void initSdk() {  }
    public boolean isValid() { return false; }
    public void loadAd() {  }
    public void loadNetworkAd(android.content.Context p0, xyz.adscope.amps.model.AMPSAdapterModel p1, xyz.adscope.amps.ad.nativead.adapter.AMPSNativeAdAdapterListener p2) {  }
    public void startBid(android.content.Context p0, xyz.adscope.amps.model.AMPSAdapterModel p1, xyz.adscope.amps.inner.AMPSAdBiddingListener p2) {  }
}
