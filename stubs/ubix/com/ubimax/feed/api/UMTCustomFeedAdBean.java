// Stand-in for the UBiX mediation host (com.ubimax): one native ad of a custom feed adapter: its material,
// price and readiness as the host reads them, and its show and click, passed on to the host.
package com.ubimax.feed.api;

import android.app.Activity;
import android.view.View;

import com.ubimax.api.bean.AdnReadyStatus;
import com.ubimax.api.bean.UMTFeedExtraInfo;
import com.ubimax.api.bean.UMTFeedMaterial;
import com.ubimax.api.custom.UMTCustomAdapter;

public abstract class UMTCustomFeedAdBean {
    UMTCustomAdapter adapter;
    private UMTFeedMaterial material;

    public void setMaterialInfo(UMTFeedMaterial material) {
        this.material = material;
    }

    public UMTFeedMaterial getMaterialInfo() {
        return material;
    }

    public boolean isFeedExpress() {
        return false;
    }

    public boolean isClientBidding() {
        return false;
    }

    public long getBiddingPrice() {
        return 0;
    }

    public View getNativeMediaView() {
        return null;
    }

    public AdnReadyStatus getReadyStatus() {
        return AdnReadyStatus.ADN_NOT_READY;
    }

    /** Binds the ad to the app's layout in adView. */
    public abstract void register(Activity activity, UMTFeedAdView adView, UMTFeedExtraInfo extraInfo);

    public void onDestroy() {
    }

    public void callAdShow() {
        adapter.event("show");
    }

    public void callAdClick() {
        adapter.event("click");
    }
}
