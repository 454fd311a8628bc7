/*
 * Adapts a feed SDK's self-rendered native ads, where the host lays out title, images and text and
 * this class binds the SDK to that layout. handleAd builds a muted, non-interactive video
 * configuration and requests one ad from an Activity context; onAdLoaded turns each NativeADData
 * into a map of display fields for onAdReturned. renderNativeAd wraps the host's container in an
 * SdkView holding a NativeAdContainer, then binds exposure and click handling that forward to the
 * host listener and report tracking URLs. renderVideoAd puts a fresh MediaADView in the video
 * slot, and videoResume and videoStop control playback of a returned item.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.NativeADData;
import com.dydroid.ads.c.NativeADListener;
import com.dydroid.ads.c.SdkView;
import com.dydroid.ads.c.VideoConfig;
import com.dydroid.ads.c.feedlist.FeedListNativeADListener;
import com.dydroid.ads.c.feedlist.FeedListNativeAdLoader;
import com.dydroid.ads.c.media.MediaADView;
import com.dydroid.ads.c.media.NativeADMediaListener;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.AdConfig2;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DyFeedListNativeAdapter extends AdAdapter implements FeedListNativeADListener {

    private AdConfig2 adConfig;
    /**
     * Every item passed to onAdReturned is appended here; nothing in this class removes entries,
     * so it grows across loads.
     */
    private ArrayList<NativeADData> nativeAds = new ArrayList<>();
    private RelativeLayout rootLayout;

    @Override
    public View getAdView() {
        return rootLayout;
    }

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdKDNativeAdapter");
        ADLoader.init(context, new AdClientConfig.Builder().build());
        rootLayout = new RelativeLayout(context);
    }

    @Override
    public void handleAd(Context context, Bundle extras) {
        try {
            // Checked by name before any SDK type is touched, so a host without the SDK gets
            // onAdFailed instead of a crash.
            if (!AdUtils.checkClass("com.dydroid.ads.c.feedlist.FeedListNativeADListener")) {
                String error = "com.dydroid.ads.c.feedlist.FeedListNativeADListener not found";
                onAdFailed(error);
                return;
            }
            extras.getString("appId");
            String posId = extras.getString("posId");
            adConfig = (AdConfig2) extras.getSerializable("interface");

            // Video ads autoplay muted with no progress bar, user controls or detail page; the
            // policy value 1 is handed to the SDK as is.
            VideoConfig videoConfig = new VideoConfig.Builder()
                    .setAutoPlayMuted(true)
                    .setNeedProgressBar(false)
                    .setEnableUserControl(false)
                    .setEnableDetailPage(false)
                    .setAutoPlayPolicy(1)
                    .build();
            // The cast requires handleAd to be called with an Activity context; otherwise the
            // ClassCastException is caught below and reported as a failure. One ad is requested.
            FeedListNativeAdLoader feedLoader = new FeedListNativeAdLoader((Activity) context, posId, 1, videoConfig, this, true);
            feedLoader.load();
        } catch (Throwable t) {
            t.printStackTrace();
            String info = "com.dydroid.ads.c.feedlist.FeedListNativeADListener not found";
            onAdFailed(info);
        }
    }

    @Override
    public void onAdLoaded(List<NativeADData> list) {
        try {
            AdUtils.logInfo("onAdLoaded");
            // An empty list yields an empty result; a null list throws inside buildAdInfos, which
            // then returns null.
            List<HashMap<String, Object>> nativeAdInfos = buildAdInfos(list);
            onAdReturned(nativeAdInfos);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onADError(ADError adError) {
        try {
            AdUtils.logInfo(String.format("kd onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()));
            String info = String.format("kd onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage());
            super.onAdFailed(info);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Moves every existing child of the container, each with its own layout params, under a new
     * SdkView holding a NativeAdContainer, which becomes the container's only child. Example: a
     * container holding an image and a title ends up as container, then SdkView, then
     * NativeAdContainer, then image and title. Returns the moved children, or those collected
     * before a failure.
     */
    private ArrayList<View> wrapContainer(ViewGroup container) {
        ArrayList<View> children = new ArrayList<>();
        try {
            ArrayList<ViewGroup.LayoutParams> childParams = new ArrayList<>();
            SdkView sdkView = new SdkView(container.getContext());
            NativeAdContainer nativeAdContainer = new NativeAdContainer(container.getContext());
            for (int i = 0; i < container.getChildCount(); i++) {
                children.add(container.getChildAt(i));
                childParams.add(container.getChildAt(i).getLayoutParams());
            }
            // A view that still has a parent cannot be added to another, so all are detached
            // first; their params were saved beforehand because the re-add needs them.
            container.removeAllViews();
            container.addView(sdkView);
            sdkView.addView(nativeAdContainer);
            for (int i = 0; i < children.size(); i++) {
                nativeAdContainer.addView(children.get(i), childParams.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return children;
    }

    @Override
    public void renderNativeAd(Object adItem, ViewGroup adContainer, List<View> clickViews, final AdNativeInteractionListener listener) {
        final NativeADData nativeADData = (NativeADData) adItem;
        ViewGroup parent;
        // A first child that is an SdkView marks a container wrapped by an earlier call, so
        // wrapping happens only once per container.
        if (!(adContainer.getChildAt(0) instanceof SdkView)) {
            wrapContainer(adContainer);
            parent = (ViewGroup) adContainer.getChildAt(0);
        } else {
            parent = (ViewGroup) adContainer.getChildAt(0);
            // On reuse, strips every SdkView child other than the NativeAdContainer, so the bind
            // below starts from the wrapper alone.
            for (int i = 0; i < parent.getChildCount(); i++) {
                AdUtils.logInfo("(parentChild=" + parent.getChildAt(i));
                if (!(parent.getChildAt(i) instanceof NativeAdContainer)) {
                    parent.removeView(parent.getChildAt(i));
                    // the next child has moved into this index
                    i--;
                }
            }
            AdUtils.logInfo("(parent=" + parent);
        }
        // Binds the ad to the SdkView with the host's click views; the 0 by 0 FrameLayout params
        // and the null argument are passed to the SDK unchanged.
        nativeADData.bindView(parent, null, new FrameLayout.LayoutParams(0, 0), clickViews, new NativeADListener() {
            @Override
            public void onADExposed() {
                AdUtils.logInfo("kd onADExposed");
                try {
                    // A non-zero sequence becomes a sufid parameter on the impression URLs: with
                    // seq 3 they get "&sufid=3", with 0 nothing. The host listener is passed null
                    // rather than a view.
                    int seq = getAdSequence(nativeADData);
                    if (null != listener) {
                        listener.onNativeViewDisplayed(null);
                    }
                    if(adData != null){
                        AdClickHelper.reportOtherUrls(adData.getImpUrls() + (seq == 0 ? "" : "&sufid=" + seq));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onADClicked() {
                try {
                    // Same sufid rule for the click URLs; the listener again gets null.
                    int seq = getAdSequence(nativeADData);
                    if (null != listener) {
                        listener.onNativeViewClicked(null);
                    }
                    if(adData != null){
                        AdClickHelper.reportOtherUrls(adData.getCliUrls() + (seq == 0 ? "" : "&sufid=" + seq));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADError(ADError adError) {
                // Bind errors are only logged; neither the host listener nor onAdFailed hears of
                // them.
                try {
                    AdUtils.logInfo(String.format("kd eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    @Override
    public void renderVideoAd(Object adItem, ViewGroup videoView) {
        final NativeADData nativeADData = (NativeADData) adItem;
        // Removes MediaADView children left by earlier calls so repeated rendering keeps one
        // player in the slot; other children stay.
        for (int i = 0; i < videoView.getChildCount(); i++) {
            if (videoView.getChildAt(i) instanceof MediaADView) {
                videoView.removeView(videoView.getChildAt(i));
                // the next child has moved into this index
                i--;
            }
        }
        MediaADView mediaADView = new MediaADView(videoView.getContext());
        // The new player fills the slot; all media callbacks below only log.
        videoView.addView(mediaADView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nativeADData.bindMediaView(mediaADView, new NativeADMediaListener() {
            @Override
            public void onVideoInit() {
                AdUtils.logInfo("onVideoInit");
            }

            @Override
            public void onVideoLoading() {
                AdUtils.logInfo("onVideoLoading");
            }

            @Override
            public void onVideoReady() {
                AdUtils.logInfo("onVideoReady");
            }

            @Override
            public void onVideoLoaded(int videoDuration) {
                AdUtils.logInfo("onVideoLoaded");
            }

            @Override
            public void onVideoStart() {
                AdUtils.logInfo("onVideoStart");
            }

            @Override
            public void onVideoPause() {
                AdUtils.logInfo("onVideoPause");
            }

            @Override
            public void onVideoResume() {
                AdUtils.logInfo("onVideoResume");
            }

            @Override
            public void onVideoCompleted() {
                AdUtils.logInfo("onVideoCompleted");
            }

            @Override
            public void onVideoError(ADError error) {
                AdUtils.logInfo("onVideoError");
            }

            @Override
            public void onVideoStop() {
                AdUtils.logInfo("onVideoStop");
            }

            @Override
            public void onVideoClicked() {
                AdUtils.logInfo("onVideoClicked");
            }
        });
    }


    /**
     * Copies each item's display fields into its own map, with adData under agDataBean so every
     * entry carries the tracking data; adType is 3 for a video ad and 1 otherwise, and imageList
     * is added only when non-null.
     */
    private List<HashMap<String, Object>> buildAdInfos(List<NativeADData> list) {
        ArrayList<HashMap<String, Object>> nativeAdInfos = new ArrayList<>();
        try {
            for (int i = 0; i < list.size(); i++) {
                NativeADData adItem = list.get(i);
                HashMap<String, Object> map = new HashMap<>();
                map.put("agDataBean", adData);
                map.put("title", adItem.getTitle());
                map.put("iconUrl", adItem.getIconUrl());
                map.put("description", adItem.getDesc());
                map.put("imageUrl", adItem.getImageUrl());
                map.put("adType", adItem.isVideoAd() ? 3 : 1);
                if (adItem.getImageList() != null) {
                    map.put("imageList", adItem.getImageList());
                }
                map.put("adItem", adItem);
                // Both lists receive the items in the order the SDK returned them.
                nativeAdInfos.add(map);
                nativeAds.add(adItem);
            }
            return nativeAdInfos;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }


    /**
     * 视频页面恢复时调用此方法继续播放视频
     */
    @Override
    public void videoResume(Object adItem) {
        try {
            // The cast expects the object from a returned map's adItem entry; any other object, or
            // a playback error, is caught and only printed.
            NativeADData nativeADData = (NativeADData) adItem;
            nativeADData.resume();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    @Override
    public void videoStop(Object adItem) {
        try {
            NativeADData nativeADData = (NativeADData) adItem;
            // Same cast and error handling as videoResume.
            nativeADData.stopVideo();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
    }

}
