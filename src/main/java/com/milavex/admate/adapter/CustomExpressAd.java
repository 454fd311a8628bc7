package com.milavex.admate.adapter;

import android.app.Activity;
import android.view.View;

import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerAd;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerAdapter;
import com.milavex.sdk.api.AdError;
import com.milavex.sdk.api.NativeAdAllEventListener;
import com.milavex.sdk.api.NativeAdData;

/**
 * A MilaVex express ad handed to the Meishu feed host: its view is the ad's feed view, and the
 * ad's events reach the host's listener.
 */
public class CustomExpressAd extends MsCustomRecyclerAd {
    public final NativeAdData nativeAdData;

    public CustomExpressAd(MsCustomRecyclerAdapter adapter, NativeAdData ad, int price) {
        super(adapter, price);
        this.nativeAdData = ad;
        ad.setNativeAdEventListener(new NativeAdAllEventListener() {
            @Override
            public void onAdExposed() {
                if (interactionListener != null) interactionListener.onAdExposure();
            }

            @Override
            public void onAdClicked() {
                if (interactionListener != null) interactionListener.onAdClicked();
            }

            @Override
            public void onAdClose(View view) {
                if (interactionListener != null) interactionListener.onAdClosed();
            }

            @Override
            public void onAdRenderFail(AdError error) {
                if (interactionListener != null) interactionListener.onRenderError(error.getErrorCode(), error.getMessage());
            }
        });
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public View getExpressView() {
        return nativeAdData.getFeedView();
    }

    @Override
    public void render(Activity activity) {
        if (interactionListener == null) return;
        if (nativeAdData.getFeedView() != null) interactionListener.onRenderSuccess();
        else interactionListener.onRenderError(-1, "no feed view");
    }
}
