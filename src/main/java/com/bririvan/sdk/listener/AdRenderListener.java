package com.bririvan.sdk.listener;

import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

/** One channel's answer to a request that is loaded, then rendered (splash, reward video). */
public interface AdRenderListener {
    void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker tracker);

    void onLoadFail(String msg);

    void onLoadCancel(String msg);

    void onRenderSuccess(DMTemplateAd templateAd, String channelName);

    void onRenderFail(int code, String msg);
}
