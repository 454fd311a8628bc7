// Stand-in part shared by the Kuaishou (com.kwad.sdk) ads: slot id, price (none given: -1; the
// system property "ks.ecpm" gives one) and the
// bid notices, which are logged with their prices.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public abstract class BidAd {
    final long posId;

    BidAd(long posId) { this.posId = posId; }

    public int getECPM() { return Integer.getInteger("ks.ecpm", -1); }

    public void setBidEcpm(int bidEcpm, int highestLossEcpm) { StandIn.bidWin(posId, bidEcpm, highestLossEcpm); }

    public void setBidEcpm(long bidEcpm, long highestLossEcpm) { StandIn.bidWin(posId, (int) bidEcpm, (int) highestLossEcpm); }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) { StandIn.bidLoss(posId, status, reason); }
}
