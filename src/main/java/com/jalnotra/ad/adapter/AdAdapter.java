package com.jalnotra.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalnotra.ad.AdHelper;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.collector.bean.AgDataBean2;
import com.jalnotra.interfaces.VideoEventListener;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of every network adapter. AdHelper creates one for a network slot (or for the SDK's own
 * ad), attaches the context and the slot, and calls handleAd. The adapter reports what its
 * network does through the event methods below, which hand on to the listener that created it:
 * loaded -> onReceived, rendered/ready -> onReady, exposed -> onDisplay, click -> onVideoClicked,
 * closed -> onCloseBtnClicked, failure -> onAdFailed. The several names of one event stand for
 * the callers of several generations.
 */
public abstract class AdAdapter {
    protected VideoEventListener listener;
    /** The network slot that this adapter serves; null for the SDK's own ad. */
    protected AgDataBean2 adData;
    protected AgDataBean2 dataBean;
    protected AgDataBean2 adInfo;
    protected AdsBean2 adsBean2;
    protected boolean isSelf;
    protected final List<HashMap<String, Object>> adList = new ArrayList<>();
    private boolean failed;

    /** Sets up the adapter for one slot; called by AdHelper before handleAd. */
    public void setup(Context context, VideoEventListener listener, AgDataBean2 slot, boolean isSelf) {
        this.listener = listener;
        this.adData = this.dataBean = this.adInfo = slot;
        this.isSelf = isSelf;
        this.adsBean2 = listener == null ? null : listener.getAdsBean();
        attachContext(context);
        initAdapter(context);
    }

    public AgDataBean2 getAdData() {
        return adData;
    }

    protected void attachContext(Context context) {
    }

    protected void initAdapter(Context context) {
    }

    public abstract void handleAd(Context context, Bundle bundle);

    public View getAdView() {
        return null;
    }

    public String getAgDataSrc() {
        return adData == null ? "self" : adData.getAggsrc();
    }

    /** The refresh number of the ad, reported as "&sufid=" on its urls when above 0. */
    public int getSufId() {
        return 0;
    }

    // ---- load and failure ----

    public void onLoadFailed(String error) {
        onLoadFailed(error, true);
    }

    public void onLoadFailed(String error, boolean notify) {
        AdUtils.logInfo(getAgDataSrc() + " failed: " + error);
        if (failed || !notify)
            return;
        failed = true;
        if (listener != null)
            listener.onAdFailed(adData, error, isSelf);
    }

    public void reportError(String error) {
        onLoadFailed(error, true);
    }

    public void notifyAdFailed(String error) {
        onLoadFailed(error, true);
    }

    public void onAdFailed(String error) {
        onLoadFailed(error, true);
    }

    public void onAdError(String error) {
        if (listener != null)
            listener.onError(error);
    }

    public void onAdLoaded() {
        onAdLoaded(true);
    }

    public void onAdLoaded(boolean first) {
        if (listener != null)
            listener.onReceived(adData, first);
    }

    public void notifyAdReceive() {
        onAdLoaded(true);
    }

    public void reportAdReceive(boolean first) {
        onAdLoaded(first);
    }

    public void onAdRendered(boolean first) {
        if (listener != null)
            listener.onReady(adData, first);
    }

    public void onAdReady() {
        onAdRendered(true);
    }

    public void notifyAdReady() {
        onAdRendered(true);
    }

    public void notifyAdReady(boolean first) {
        onAdRendered(first);
    }

    public void reportAdReady(boolean first) {
        onAdRendered(first);
    }

    /** Native ads: each map holds "nativeView", "adItem" and "adType". */
    public void onAdReturned(List<HashMap<String, Object>> ads) {
        if (ads == null || ads.isEmpty()) {
            onLoadFailed("no native ad returned");
            return;
        }
        setAdList(ads);
        if (listener instanceof AdHelper)
            ((AdHelper) listener).onNativeAdReturned(this, ads);
        onAdLoaded(true);
        onAdRendered(true);
    }

    public void notifyLoaded() {
        onAdLoaded(true);
        onAdRendered(true);
    }

    public void notifyLoaded(List<HashMap<String, Object>> ads) {
        onAdReturned(ads);
    }

    /** Collects the ads of a network that renders them one by one; all are returned at once. */
    public void setAdList(List<HashMap<String, Object>> ads) {
        if (ads != adList) {
            adList.clear();
            adList.addAll(ads);
        }
    }

    public int getAdSeq(Object ad) {
        for (int i = 0; i < adList.size(); i++)
            if (adList.get(i).get("adItem") == ad || adList.get(i).get("nativeView") == ad)
                return i;
        return 0;
    }

    public int getAdSequence(Object ad) {
        return getAdSeq(ad);
    }

    // ---- display ----

    public void onAdExposed(boolean first) {
        if (listener != null)
            listener.onDisplay(adData, first);
    }

    public void onAdExposure() {
        onAdExposed(true);
    }

    public void notifyExposure(boolean first) {
        onAdExposed(first);
    }

    public void notifyShow() {
        onAdExposed(true);
    }

    public void notifyAdDisplay() {
        onAdExposed(true);
    }

    public void reportAdDisplay(boolean first) {
        onAdExposed(first);
    }

    // ---- click and close ----

    /** x and y are the touch point; 888 marks a click whose point the network does not give. */
    public void onAdClick(View view, MotionEvent event, float x, float y) {
        if (adsBean2 != null) {
            adsBean2.setAction_down_x((int) x);
            adsBean2.setAction_down_y((int) y);
            adsBean2.setAction_up_x((int) x);
            adsBean2.setAction_up_y((int) y);
        }
        if (listener != null)
            listener.onVideoClicked(adData);
    }

    public void onAdClosed() {
        if (listener != null)
            listener.onCloseBtnClicked();
    }

    public void onAdClose() {
        onAdClosed();
    }

    public void notifyClose() {
        onAdClosed();
    }

    public void notifyAdClose() {
        onAdClosed();
    }

    // ---- video ----

    public void onVideoStarted() {
        if (listener != null)
            listener.onVideoPlayStarted(adData);
    }

    public void onVideoFinished() {
        if (listener != null)
            listener.onVideoPlayFinished(adData);
    }

    public void onVideoReady() {
        if (listener != null)
            listener.onReady(adData, true);
    }

    public void onVastReady() {
        if (listener != null)
            listener.onVastParseDone();
    }

    public void onVideoDownloadStart() {
        if (listener != null)
            listener.onDownloadStart();
    }

    public void onDownloadExisted() {
        if (listener != null)
            listener.onDownloadExist();
    }

    public void onDownloadCancelled() {
        if (listener != null)
            listener.onDownloadCancel();
    }

    public void notifyDownloadFinished() {
        if (listener != null)
            listener.onDownloadReady();
    }

    public void onCloseClicked() {
        onAdClosed();
    }

    public void onRewarded(String msg) {
        if (listener != null)
            listener.onRewarded(msg);
    }

    public void onSkipped(String msg) {
        if (listener != null)
            listener.onSkipped(msg);
    }

    // ---- overridden by the formats that need them ----

    public boolean showInstl(Activity activity) {
        return false;
    }

    public void showSpread(ViewGroup container) {
        View view = getAdView();
        if (container != null && view != null && view.getParent() == null)
            container.addView(view);
    }

    public void renderNativeAd(Object ad, ViewGroup container, List<View> clickViews, AdNativeInteractionListener listener) {
    }

    public void renderVideoAd(Object ad, ViewGroup container) {
    }

    public View renderExpressNativeAd(Object ad, AdNativeInteractionListener listener) {
        return ad instanceof View ? (View) ad : null;
    }

    public void setNativeType(int nativeType) {
    }

    public void videoResume(Object ad) {
    }

    public void videoStop(Object ad) {
    }

    public void reportVideoStatus(Context context, AdsBean2 adsBean, int status) {
    }

    public boolean playVideo(Context context) {
        return false;
    }

    public Intent getVideoData() {
        return null;
    }

    public void destroyAd() {
        listener = null;
    }

    public void notifyWinPrice(Object ad, long price) {
        AdUtils.logInfo(getAgDataSrc() + " win " + price);
    }

    public void notifyLossPrice(Object ad, long price) {
        AdUtils.logInfo(getAgDataSrc() + " loss " + price);
    }

    /** Starts the JD SDK for the app id. */
    public static void getJDAdConfig(Context context, String appId) {
        JADYunSdk.init(context.getApplicationContext(), new JADYunSdkConfig.Builder().setAppId(appId).build());
    }

    /** Starts the CSJ SDK for the app id; the callback hears the outcome. */
    public static void getTTAdConfig(Context context, String appId, TTAdSdk.Callback callback) {
        TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder().appId(appId).build(), callback);
    }
}
