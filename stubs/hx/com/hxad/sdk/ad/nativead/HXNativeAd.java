// Stand-in for the HuiX ads SDK's feed ad: a load hands one ad whose render makes a plain view.
package com.hxad.sdk.ad.nativead;

import android.content.Context;
import com.hxad.sdk.ad.HXAd;
import com.hxad.sdk.ad.nativead.inner.HXNativeAdData;
import com.hxad.sdk.ad.nativead.inner.HXNativeAdListener;
import com.hxad.sdk.config.HXRequestConfig;
import java.util.Collections;

public class HXNativeAd extends HXAd {
    private final Context context;
    private final HXNativeAdListener listener;

    public HXNativeAd(Context context, HXRequestConfig config, HXNativeAdListener listener) {
        super(config);
        this.listener = listener;
        this.context = context;
    }

    public void loadAd() {
        answer(() -> listener.onAdLoadSucceed(Collections.singletonList(new HXNativeAdData(context, spaceId))), listener::onAdLoadFailed);
    }
}
