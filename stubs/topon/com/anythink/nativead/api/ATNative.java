/*
 * Stand-in for the TopOn (AnyThink) SDK: a native placement. makeAdRequest asks the host
 * (PlacementHost, settings in placements.json) for its ad: a custom adapter's CustomNativeAd (a C2S
 * bid is loaded from the adapter's cache, then told its win or loss) or TopOn's own plain
 * self-render ad at the placement's eCPM. getNativeAd takes the loaded ad out of the placement.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.common.PlacementHost;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

public class ATNative {
    private PlacementHost host;
    private ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        host = new PlacementHost(context, placementId);
        host.loadBidFromCache = true;
        this.listener = listener;
    }

    public ATNative() {}

    public void setLocalExtra(Map<String, Object> localExtra) {
        if (host != null) host.setLocalExtra(localExtra);
    }

    public void makeAdRequest() {
        if (host == null) return;
        host.load(new PlacementHost.Result() {
            @Override public void loaded(ATAdInfo info) {
                CustomNativeAd ad = host.baseAd instanceof CustomNativeAd ? (CustomNativeAd) host.baseAd : null;
                if (ad == null && host.adapter != null) {
                    failed(com.anythink.core.api.ErrorCode.getErrorCode(com.anythink.core.api.ErrorCode.noADError, "", "adapter gave no native ad"));
                    return;
                }
                boolean own = ad == null;
                if (own) {
                    ad = new CustomNativeAd();
                    ad.setTitle("TopOn native ad");
                    ad.setDescriptionText("placement " + info.getTopOnPlacementId());
                    ad.setCallToActionText("View");
                }
                nativeAd = new NativeAd(info, ad, own);
                if (listener != null) listener.onNativeAdLoaded();
            }

            @Override public void failed(AdError error) {
                if (listener != null) listener.onNativeAdLoadFail(error);
            }
        });
    }

    /** Takes the loaded ad out of the placement (null when there is none). */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }

    public NativeAd getNativeAd(ATShowConfig showConfig) {
        return getNativeAd();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(nativeAd != null, host == null ? null : host.adInfo);
    }
}
