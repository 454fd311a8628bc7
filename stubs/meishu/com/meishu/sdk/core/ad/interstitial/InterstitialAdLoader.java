// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: the interstitial host: it finds the placement's adapter in the settings, creates it by
// reflection, asks it to load and reports its events to the caller's listener.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.ad.CustomAdnRegistry;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAd;
import com.meishu.sdk.platform.custom.interstitial.MsCustomInterstitialAdapter;

public class InterstitialAdLoader {
    private final Activity activity;
    private final MsAdSlot slot;
    private final InterstitialAdLoadListener listener;
    private MsCustomInterstitialAdapter adapter;
    private InterstitialAd ad;
    private int price;

    public InterstitialAdLoader(Activity activity, MsAdSlot slot, InterstitialAdLoadListener listener) {
        this.activity = activity;
        this.slot = slot;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void loadAd() {
        SdkAdInfo info = CustomAdnRegistry.find(slot == null ? null : slot.getPid());
        if (info == null) {
            listener.onLoadFail(new AdError(-1, "no adapter for placement"));
            return;
        }
        try {
            adapter = (MsCustomInterstitialAdapter) CustomAdnRegistry.create(info, InterstitialAdLoader.class, this);
        } catch (Exception e) {
            listener.onLoadFail(new AdError(-2, "adapter " + info.getClassName() + ": " + e));
            return;
        }
        adapter.loadCustomAd(info.getAppId(), info.getAppKey(), info.getPid(), info.getExt());
    }

    public void destroy() {
        if (adapter != null) adapter.destroy();
        adapter = null;
    }

    // Called by the adapter base.
    public void onPrice(int ecpm) {
        price = ecpm;
    }

    public void onRenderSuccess(MsCustomInterstitialAd customAd) {
        ad = new InterstitialAd(customAd, price);
        listener.onLoadSuccess(ad);
        listener.onRenderSuccess(ad);
    }

    public void onError(int code, String message) {
        listener.onLoadFail(new AdError(code, message));
    }

    public void onRenderFail(int code, String message) {
        listener.onAdFail(ad, new AdError(code, message), code);
    }

    public void onExposure() {
        if (ad != null && ad.getInteractionListener() != null) ad.getInteractionListener().onAdExposure();
    }

    public void onClick() {
        if (ad != null && ad.getInteractionListener() != null) ad.getInteractionListener().onAdClicked();
    }

    public void onClosed() {
        if (ad != null && ad.getInteractionListener() != null) ad.getInteractionListener().onAdClosed();
    }
}
