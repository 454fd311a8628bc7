package com.valnolix.ads.common.utils;

import com.valnolix.ads.common.net.GetRequest;
import com.valnolix.ads.common.task.HttpTask;
import com.valnolix.ads.core.ValnoLixAdSdk;
import com.valnolix.ads.core.modle.AdData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Sends an event to the ad's trackers of that type, with the macros in their URLs filled in. */
public class EventReporter {
    public static Map<String, String> buildParams(AdData adData) {
        Map<String, String> params = new HashMap<>();
        params.put("__REQ_ID__", String.valueOf(adData.requestId));
        params.put("__AD_ID__", String.valueOf(adData.id));
        params.put("__TS__", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    public static void report(int type, Map<Integer, List<String>> trackingInfo, Map<String, String> params) {
        List<String> urls = trackingInfo == null ? null : trackingInfo.get(type);
        ValnoLixAdSdk sdk = ValnoLixAdSdk.getInstance();
        if (urls == null || sdk.dispatcher == null) return;
        for (String url : urls) {
            String u = url;
            for (Map.Entry<String, String> e : params.entrySet()) u = u.replace(e.getKey(), e.getValue());
            sdk.dispatcher.execute(new HttpTask(u, new GetRequest(u), null, null));
        }
    }
}
