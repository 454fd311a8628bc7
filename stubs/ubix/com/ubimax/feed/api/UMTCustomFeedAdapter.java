// Stand-in for the UBiX mediation host (com.ubimax): the base of a custom feed adapter; it hands the host its
// native ads, made by the host's factory.
package com.ubimax.feed.api;

import com.ubimax.api.custom.UMTCustomAdapter;

import java.util.List;

public abstract class UMTCustomFeedAdapter extends UMTCustomAdapter {
    List<UMTCustomFeedAdBean> ads;

    /** The console's render type of the placement: 1 express; the host here serves self-render (2). */
    public int getRenderType() {
        return 2;
    }

    public <T extends UMTCustomFeedAdBean> T createFeedAd(Class<T> type) {
        try {
            T ad = type.getConstructor().newInstance();
            ad.adapter = this;
            return ad;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void callLoadAdSucc(List<UMTCustomFeedAdBean> list) {
        ads = list;
        UMTCustomFeedAdBean first = list.isEmpty() ? null : list.get(0);
        event("loaded" + (first != null && first.isClientBidding() ? " bid=" + first.getBiddingPrice() : ""));
    }

    public List<UMTCustomFeedAdBean> getAds() {
        return ads;
    }
}
