// Stand-in for the CMC ad SDK (com.chrematistes.crestgain): the base of a custom native adapter: the host
// asks it to load, and it answers with its native ads or an error.
package com.chrematistes.crestgain.nativead.unitgroup.api;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class CustomNativeAdapter {
    CMCCustomAdnLoader host;

    /** serverExtra holds the placement's "slot_id" (the network's), localExtra what the app gave. */
    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void destory();

    public void onAdCacheLoaded(CustomNativeAd... ads) {
        List<CustomNativeAd> list = Arrays.asList(ads);
        for (CustomNativeAd ad : list) ad.host = host;
        host.loaded(list);
    }

    public void onAdLoadError(String code, String msg) {
        host.event("load failed " + code + " " + msg);
    }
}
