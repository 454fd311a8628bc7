/*
 * Adapts a feed SDK whose ads arrive already rendered as a single view. initAdapter caches screen
 * size and density; handleAd derives the slot size from AdConfig2 and the screen, then loadJdFeed
 * requests the ad. The result reaches the host only when rendering succeeds, as a one-entry map
 * passed to onAdReturned, and later exposure, click and close events go to the listener stored by
 * renderExpressNativeAd and report tracking URLs.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.feed.JADFeed;
import com.jd.ad.sdk.feed.JADFeedListener;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.AdConfig2;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class JdFeedNativeAdapter extends AdAdapter {

    private JADFeed jadFeed;
    private Context context;
    /**
     * Slot size after px2dip conversion of the pixel values computed in handleAd.
     */
    private int adWidth;
    private int adHeight;
    /**
     * Set on render success and passed to the listener callbacks; null before that.
     */
    private View nativeView;
    private AdNativeInteractionListener nativeListener;
    private int[] screenSize;
    private String posId;
    private double density;

    @Override
    public View getAdView() {
        // The ad view is handed over in the onAdReturned map instead.
        return null;
    }

    @Override
    protected void initAdapter(Context context) {
        try {
            density = AdUtils.getDensity(context);
            // If this fails, screenSize stays null and an unset width in handleAd throws, which
            // handleAd reports as a failure.
            screenSize = AdUtils.getWidthAndHeight(context,true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleAd(Context context, Bundle extras) {
        try {
            if (!AdUtils.checkClass("com.jd.ad.sdk.feed.JADFeed")) {
                String error = "com.jd.ad.sdk.feed.JADFeed not found";
                onAdFailed(error);
                return;
            }
            String appId = extras.getString("appId");
            String posId = extras.getString("posId");
            this.context = context;
            this.posId = posId;
            AdConfig2 adConfig2 = (AdConfig2) extras.getSerializable("interface");
            // A configured width of zero or less falls back to the screen width in pixels.
            int adPxWidth = adConfig2.getNativeWidth() <= 0 ? screenSize[0] : adConfig2.getNativeWidth();
            // A missing height becomes two thirds of the width; a width of 1080 gives 1080 * 2 / 3
            // = 720 px, with integer division dropping any fraction.
            int adPxHeight = adConfig2.getNativeHeight() <= 0 ? adPxWidth * 2 / 3 : adConfig2.getNativeHeight();
            adWidth = AdUtils.px2dip(adPxWidth, this.context);
            adHeight = AdUtils.px2dip(adPxHeight, this.context);
            getJDAdConfig(context, appId);
            loadJdFeed();
        } catch (Exception e) {
            e.printStackTrace();
            onAdFailed("handleAd exception: " + e);
        }
    }

    @Override
    public View renderExpressNativeAd(Object ad, AdNativeInteractionListener listener) {
        // Only stores the listener and returns null; the view travels in the onAdReturned map.
        super.renderExpressNativeAd(ad, listener);
        this.nativeListener = listener;
        return null;
    }

    private void loadJdFeed() {
        // The close button stays visible, so onClose can fire and reach the listener.
        JADSlot slot = new JADSlot.Builder()
                .setSlotID(posId)
                .setSize(adWidth, adHeight)
                .setCloseButtonHidden(false)
                .build();
        jadFeed = new JADFeed(context, slot);
        jadFeed.loadAd(new JADFeedListener() {
            @Override
            public void onLoadSuccess() {
                // Load success only logs; the ad is returned after rendering.
                AdUtils.logInfo("JD_onAdLoadSuccess");
            }

            @Override
            public void onLoadFailure(int reason, String errorMsg) {
                AdUtils.logInfo("JD_onAdLoadFailed " + errorMsg);
                onAdFailed(errorMsg);
            }

            @Override
            public void onRenderSuccess(View view) {
                try {
                    nativeView = view;
                    AdUtils.logInfo("onRenderSuccess" + view);
                    ArrayList<HashMap<String, Object>> nativeAdInfos = new ArrayList<>();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("nativeView",view);
                    // Inside this anonymous listener, this is the JADFeedListener instance, so
                    // adItem holds the listener object rather than the adapter.
                    map.put("adItem", this);
                    map.put("adType", 4);
                    nativeAdInfos.add(map);
                    onAdReturned(nativeAdInfos);
                    // Reaches the host only if renderExpressNativeAd has already stored a
                    // listener.
                    if (nativeListener != null) {
                        nativeListener.onNativeViewRendered(view);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            @Override
            public void onRenderFailure(int reason, String errorMsg) {
                AdUtils.logInfo("JD_onAdRenderFailed " + errorMsg);
                // With a listener present the failure goes to it; before one exists it counts as a
                // load failure through onAdFailed.
                if (nativeListener != null) {
                    nativeListener.onNativeViewRenderFailed(errorMsg);
                } else {
                    onAdFailed(errorMsg);
                }
            }

            @Override
            public void onExposure() {
                AdUtils.logInfo("JD_onAdExposure");
                if (nativeListener != null) {
                    nativeListener.onNativeViewDisplayed(nativeView);
                }
                if(adData != null){
                    // Tracking URLs are reported as stored, without a sequence suffix.
                    AdClickHelper.reportOtherUrls(adData.getImpUrls());
                }
            }

            @Override
            public void onClick() {
                AdUtils.logInfo("JD_onAdClicked");
                if (nativeListener != null) {
                    nativeListener.onNativeViewClicked(nativeView);
                }
                if(adData != null){
                    AdClickHelper.reportOtherUrls(adData.getCliUrls());
                }
            }

            @Override
            public void onClose() {
                AdUtils.logInfo("JD_onClose");
                if (nativeListener != null) {
                    nativeListener.onAdClosed(nativeView);
                }
            }
        });
    }

}
