package com.jalnotra.ad.adapter.native_adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.view.native_view.NativeAdView2;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.collector.bean.NativeAdWrapper;
import com.jalnotra.interfaces.AdConfig2;
import com.jalnotra.interfaces.AppCache;
import com.jalnotra.interfaces.NativeAdListener;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The SDK's own native ad ("9999"): rendered by NativeAdView2 from the ad's title and text. Its
 * events reach the app's interaction listener; a click runs the ad's action through
 * AdClickHelper, and a reported impression fires the ad's impression urls.
 */
public class BidNativeAdapter extends AdAdapter implements NativeAdListener {
    private AdsBean2 adsBean;
    private Context context;
    private AdNativeInteractionListener interactionListener;

    @Override
    protected void initAdapter(Context context) {
        this.context = context;
        AdUtils.logInfo("initAdapter BidNativeAdapter");
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        adsBean = ((AppCache) bundle.getSerializable("interface")).getAdsBean();
        AdConfig2 config = (AdConfig2) bundle.getSerializable("interface");
        NativeAdWrapper info = new NativeAdWrapper();
        info.setTitle(adsBean.getAdTitle());
        info.setDescription(adsBean.getAdText());
        info.setAdImage(adsBean.getAdImage());
        adsBean.setNativeAdBean(info);
        NativeAdView2 view = new NativeAdView2(context, adsBean, NativeAdView2.NATIVE_LARGE_TYPE,
                config.getNativeWidth(), config.getNativeHeight(), this);
        Bundle data = new Bundle();
        data.putInt("nativeType", NativeAdView2.NATIVE_LARGE_TYPE);
        data.putString("title", adsBean.getAdTitle());
        data.putString("subTitle", adsBean.getAdText());
        view.setData(data);
        List<HashMap<String, Object>> ads = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("adItem", adsBean);
        map.put("nativeView", view);
        map.put("adType", adsBean.getAdType());
        ads.add(map);
        onAdReturned(ads);
    }

    @Override
    public String getAgDataSrc() {
        return "9999";
    }

    @Override
    public View renderExpressNativeAd(Object ad, AdNativeInteractionListener listener) {
        interactionListener = listener;
        View view = ad instanceof View ? (View) ad : null;
        if (listener != null && view != null)
            listener.onNativeViewRendered(view);
        return view;
    }

    public void reportImpression(View container, Object ad) {
        onAdExposed(true);
    }

    @Override
    public void onNativeViewRendered(String adId, View view) {
    }

    @Override
    public void onNativeViewRenderFailed(String adId, String error) {
        if (interactionListener != null)
            interactionListener.onNativeViewRenderFailed(error);
    }

    @Override
    public void onNativeViewDisplayed(String adId, View view) {
        onAdExposed(true);
        if (interactionListener != null)
            interactionListener.onNativeViewDisplayed(view);
    }

    @Override
    public void onNativeViewClicked(String adId, View view) {
        onAdClick(view, null, adsBean.getAction_down_x(), adsBean.getAction_down_y());
        if (interactionListener != null)
            interactionListener.onNativeViewClicked(view);
        AdClickHelper.clickEvent(context, adsBean, adsBean.getAdLink(), null, null);
    }

    @Override
    public void onNativeViewClosed(View view) {
        onAdClosed();
        if (interactionListener != null)
            interactionListener.onAdClosed(view);
    }

    @Override
    public void onNativeViewDetached(View view) {
        if (interactionListener != null)
            interactionListener.onNativeViewDetached(view);
    }

    @Override
    public void onNativeVideoReportPoint(View view, int point) {
    }
}
