// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: the base of a custom feed adapter: the host creates it with (loader, settings), calls
// loadCustomAd, and hears its results through onFeedAdLoad and onError.
package com.meishu.sdk.platform.custom.recycler;

import com.meishu.sdk.core.ad.recycler.RecyclerMixAdLoader;
import com.meishu.sdk.core.domain.SdkAdInfo;

import java.util.List;

public abstract class MsCustomRecyclerAdapter {
    private final RecyclerMixAdLoader adLoader;
    private final SdkAdInfo sdkAdInfo;

    public MsCustomRecyclerAdapter(RecyclerMixAdLoader adLoader, SdkAdInfo sdkAdInfo) {
        this.adLoader = adLoader;
        this.sdkAdInfo = sdkAdInfo;
    }

    public abstract void loadCustomAd(String appId, String appKey, String posId, String ext);

    public Object getAdLoader() {
        return adLoader;
    }

    public SdkAdInfo getSdkAdInfo() {
        return sdkAdInfo;
    }

    public void onFeedAdLoad(List<?> ads) {
        adLoader.onAds(ads);
    }

    public void onError(int code, String message) {
        adLoader.onError(code, message);
    }
}
