package com.qy.sdk.ads.common;

import com.qy.sdk.core.log.Logger;
import com.qy.sdk.core.model.AdEventListener;

/** What every ad format shares: how many ads a request asks for, and the show listener. */
public abstract class BaseAd {
    public int loadCount = 1;

    public abstract void setAdListener(AdEventListener listener);

    public void onNoAd(String posId) {
        Logger.log("no ad for " + posId);
    }
}
