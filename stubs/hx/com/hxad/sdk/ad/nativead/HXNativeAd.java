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

    public HXNativeAd(Context p0, HXRequestConfig p1, HXNativeAdListener p2) {
        super(p1);
        listener = p2;
        context = p0;
    }

    public void loadAd() {
        answer(() -> listener.onAdLoadSucceed(Collections.singletonList(new HXNativeAdData(context, spaceId))), listener::onAdLoadFailed);
    }
}
