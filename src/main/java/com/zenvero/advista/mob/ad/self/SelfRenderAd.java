package com.zenvero.advista.mob.ad.self;

import com.zenvero.advista.mob.ad.AdDataProxy;

/** An ad whose data the app renders itself; it holds the data until it is shown or expires. */
public class SelfRenderAd {
    public final String adId;
    public volatile boolean isBusy;
    public volatile boolean isDone;
    public AdDataProxy adData;

    public SelfRenderAd(String adId, AdDataProxy adData) {
        this.adId = adId;
        this.adData = adData;
    }

    public void expire() {
        isDone = true;
        adData = null;
    }
}
