// Stand-in for the UBiX mediation host (com.ubimax): the base of a custom format adapter: its load and its
// events, passed on to the host's loader as lines of text.
package com.ubimax.api.custom;

import android.content.Context;

import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.bean.AdnReadyStatus;

public abstract class UMTCustomAdapter {
    UMTCustomAdnLoader host;

    public abstract void load(Context context, UMTAdConfig config, UMTAdnServerConfig serverConfig);

    public AdnReadyStatus isReady() {
        return AdnReadyStatus.ADN_NOT_READY;
    }

    public abstract void destroy();

    public void event(String event) {
        host.event(event);
    }

    public void callLoadFail(String code, String msg) { event("load failed " + code + " " + msg); }

    /** The ad's data loaded; with client bidding, its price. */
    public void callAdDataLoadSucc(long... price) { event("loaded" + (price.length > 0 ? " bid=" + price[0] : "")); }

    /** The ad's material is ready; with client bidding, its price. */
    public void callAdCacheSucc(long... price) { event("cached" + (price.length > 0 ? " bid=" + price[0] : "")); }

    public void callAdCacheFail(String code, String msg) { event("cache failed " + code + " " + msg); }

    public void callAdShow() { event("show"); }

    public void callAdClick() { event("click"); }

    public void callAdDismiss() { event("closed"); }

    public void callAdShowError(String code, String msg) { event("show failed " + code + " " + msg); }
}
