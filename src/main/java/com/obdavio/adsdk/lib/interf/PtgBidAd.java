package com.obdavio.adsdk.lib.interf;

import com.obdavio.adsdk.lib.model.AdBidLossReason;

/** What every loaded ad offers: its price (cents) and the bidding result notices. */
public interface PtgBidAd {
    long getEcpm();

    void notifyBidWin(int winPrice, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void destroy();

    AdvertData getAdvertData();
}
