/*
 * Adapts a feed SDK's template-style ad views to the AdAdapter contract. initAdapter sets up the
 * SDK loader and creates a RelativeLayout whose context is later used for rendering. handleAd
 * requests one ad sized from the AdConfig2 in the extras, and this class is the loader's listener.
 * Loaded ADView objects go to onAdReturned as maps; the host then calls renderExpressNativeAd, and
 * the rendered view arrives through onAdRenderSuccess. Exposure and click callbacks forward to the
 * stored listener and report the tracking URLs in adData.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.feedlist.ADSize;
import com.dydroid.ads.c.feedlist.ADView;
import com.dydroid.ads.c.feedlist.FeedListADListener;
import com.dydroid.ads.c.feedlist.FeedListAdViewLoader;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.AdConfig2;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DyFeedAdViewNativeAdapter extends AdAdapter implements FeedListADListener {

    private AdConfig2 adConfig;
    /**
     * Null until renderExpressNativeAd runs, so SDK callbacks before that skip the listener and
     * only report.
     */
    private AdNativeInteractionListener nativeListener;
    /**
     * Besides being returned by getAdView, its context is the one rendering uses, so initAdapter
     * must run before renderExpressNativeAd.
     */
    private RelativeLayout rootLayout;

    @Override
    public View getAdView() {
        return rootLayout;
    }

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdKDNativeExpressAdapter");
        ADLoader.init(context, new AdClientConfig.Builder().build());
        rootLayout = new RelativeLayout(context);
    }

    @Override
    public void handleAd(Context context, Bundle extras) {
        try {
            // If the SDK classes are absent the adapter reports a failure at once instead of
            // touching SDK types below.
            if (!AdUtils.checkClass("com.dydroid.ads.c.feedlist.FeedListNativeADListener")) {
                String error = "com.dydroid.ads.c.feedlist.FeedListNativeADListener not found";
                onAdFailed(error);
                return;
            }
            extras.getString("appId");
            String posId = extras.getString("posId");
            adConfig = (AdConfig2) extras.getSerializable("interface");
            int width = adConfig.getNativeWidth();
            int height = adConfig.getNativeHeight();
            ADSize adSize = new ADSize(width, height);
            // Asks for one ad and registers this adapter as the listener for the load, render and
            // interaction callbacks.
            FeedListAdViewLoader feedLoader = new FeedListAdViewLoader(context, posId, 1, adSize, this, true);
            feedLoader.load();
        } catch (Throwable t) {
            t.printStackTrace();
            String info = "com.dydroid.ads.c.feedlist.FeedListNativeADListener not found";
            onAdFailed(info);
        }
    }

    @Override
    public void onAdLoaded(List<ADView> list) {
        try {
            AdUtils.logInfo("onAdLoaded");
            // buildAdInfos returns null for a null or empty list, and that null is what
            // onAdReturned receives.
            List<HashMap<String, Object>> nativeAdInfos = buildAdInfos(list);
            onAdReturned(nativeAdInfos);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onAdRenderSuccess(ADView adView) {
        try{
            if (nativeListener != null){
                // The rendered view reaches the host here rather than through the null returned by
                // renderExpressNativeAd.
                nativeListener.onNativeViewRendered(adView.getView());
            }
        }catch (Throwable t){
            t.printStackTrace();
        }

    }

    @Override
    public void onAdClicked(ADView adView) {
        AdUtils.logInfo("Kd onADClicked");
        try {
            if (nativeListener != null){
                nativeListener.onNativeViewClicked(adView.getView());
            }
            // A non-zero sequence is appended as a sufid parameter, so with seq 2 the click URLs
            // become getCliUrls() + "&sufid=2"; seq 0 leaves them unchanged.
            int seq = getAdSequence(adView);
            if(adData != null){
                AdClickHelper.reportOtherUrls(adData.getCliUrls() + (seq == 0 ? "" : "&sufid=" + seq));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    @Override
    public void onAdDismissed(ADView adView) {
        try{
            // Detaches the closed view from its parent; failures here are ignored so the close
            // notification below still runs.
            ViewParent viewParent = adView.getView().getParent();
            if(viewParent != null){
                ((ViewGroup)viewParent).removeView(adView.getView());
            }
        }catch (Throwable t){
            // ignored
        }

        // This sits outside the try, so an exception thrown by the listener propagates to the SDK
        // caller.
        if (nativeListener != null){
            nativeListener.onAdClosed(adView.getView());
        }
    }

    @Override
    public void onADExposed(ADView adView) {
        try {
            if (nativeListener != null){
                nativeListener.onNativeViewDisplayed(adView.getView());
            }
            // Same sufid rule as clicks, applied to the impression URLs.
            int seq = getAdSequence(adView);
            if(adData != null){
                AdClickHelper.reportOtherUrls(adData.getImpUrls() + (seq == 0 ? "" : "&sufid=" + seq));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoStart() {

    }


    @Override
    public void onADError(ADError adError) {
        try {
            // Logs and reports the same text, error code then message, through the base failure
            // path.
            AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()));
            String info = String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage());
            super.onAdFailed(info);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    private List<HashMap<String, Object>> buildAdInfos(List<ADView> list) {
        ArrayList<HashMap<String, Object>> nativeAdInfos = new ArrayList<>();
        try {
            // Each ADView becomes one map holding its view, the ADView itself and adType 4; a null
            // or empty list falls through to return null, as does any exception.
            if (list != null && list.size() > 0) {
                AdUtils.logInfo("gdt ad returned ,ad size is " + list.size());
                for (int i = 0; i < list.size(); i++) {
                    ADView adView = list.get(i);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("nativeView",adView.getView());
                    map.put("adItem", adView);
                    map.put("adType", 4);
                    nativeAdInfos.add(map);
                }
                return nativeAdInfos;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    @Override
    public View renderExpressNativeAd(Object ad, AdNativeInteractionListener listener) {
        super.renderExpressNativeAd(ad, listener);
        this.nativeListener = listener;
        // The ad must be an ADView from one of this adapter's maps, and the context given to
        // initAdapter must be an Activity, or these casts throw.
        ADView adView = (ADView) ad;
        adView.render((Activity)rootLayout.getContext());
        return null;
    }

    @Override
    public void videoResume(Object adItem) {
    }

    @Override
    public void videoStop(Object adItem) {
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
    }

}
