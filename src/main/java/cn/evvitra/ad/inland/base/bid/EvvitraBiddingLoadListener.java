package cn.evvitra.ad.inland.base.bid;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;

/** What an adapter's load reports to the mediation. */
public interface EvvitraBiddingLoadListener {
    void onAdLoadSuccess(int price);

    /** A native ad loaded, wrapped for the app. */
    void onAdLoadSuccess(EvvitraNativeAdvert advert);

    void onAdLoadFailure(int code, String message);
}
