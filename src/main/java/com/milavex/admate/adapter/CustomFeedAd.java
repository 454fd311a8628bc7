package com.milavex.admate.adapter;

import android.app.Activity;
import android.view.View;

import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerAd;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerAdapter;
import com.milavex.sdk.api.NativeAdData;

/**
 * A MilaVex self-render ad handed to the Meishu feed host: it has no express view; the host's
 * media lays out its material (title, description).
 */
public class CustomFeedAd extends MsCustomRecyclerAd {
    public final NativeAdData nativeAdData;

    public CustomFeedAd(MsCustomRecyclerAdapter adapter, NativeAdData ad) {
        super(adapter, ad.getPrice());
        this.nativeAdData = ad;
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public View getExpressView() {
        return null;
    }

    @Override
    public void render(Activity activity) {
    }

    public String getTitle() {
        return nativeAdData.getTitle();
    }

    public String getDescription() {
        return nativeAdData.getDescription();
    }
}
