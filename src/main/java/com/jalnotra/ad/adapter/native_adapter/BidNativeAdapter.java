package com.jalnotra.ad.adapter.native_adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.interfaces.AppCache;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The SDK's own native ad ("9999"): the app renders the ad from its fields and reports the
 * impression, which fires the ad's impression urls.
 */
public class BidNativeAdapter extends AdAdapter {

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter BidNativeAdapter");
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        AdsBean2 adsBean = ((AppCache) bundle.getSerializable("interface")).getAdsBean();
        List<HashMap<String, Object>> ads = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("adItem", adsBean);
        map.put("adType", adsBean.getAdType());
        ads.add(map);
        onAdReturned(ads);
    }

    @Override
    public String getAgDataSrc() {
        return "9999";
    }

    public void reportImpression(View container, Object ad) {
        if (ad instanceof AdsBean2 && ((AdsBean2) ad).getImpUrls() != null) {
            for (String url : ((AdsBean2) ad).getImpUrls())
                AdClickHelper.reportOtherUrls(url);
            onAdExposed(true);
        }
    }
}
