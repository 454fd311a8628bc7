package com.bririvan.sdk.callback;

import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

/** One channel's answer to a template ad request (feed, banner, interstitial). */
public interface AdLoadCallback {
    void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker tracker);

    void onLoadFailed(String msg);

    void onLoadCancelled(String msg);
}
