/*
 * Loads feed ads through the Tencent GDT SDK and binds each loaded item to views the host
 * supplies. handleAd initializes and starts the SDK, marks device id reading as not agreed, and
 * requests the configured number of ads. The results come back to this object: onADLoaded passes
 * item maps to notifyLoaded, and onNoAD reports an error. The host then passes an item's adItem
 * object to renderNativeAd, which binds it to a NativeAdContainer for exposure and click
 * reporting, and to renderVideoAd, which attaches a MediaView. videoResume and videoStop forward
 * to the same item object.
 */
package com.jalnotra.ad.adapter.native_adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.interfaces.AdConfig2;
import com.jalnotra.net.report.AdClickHelper;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息流广告，封装优量汇广告SDK
 */
public class GdtNativeAdapter extends AdAdapter implements NativeADUnifiedListener {

    /**
     * Every item built by buildAdInfos is appended here, and items from successive loads
     * accumulate.
     */
    private ArrayList<NativeUnifiedADData> adDataList = new ArrayList<>();
    /**
     * Read from the bundle's "interface" entry; it supplies the number of ads to request.
     */
    private AdConfig2 adConfig;
    /**
     * Created in initAdapter and returned by getAdView. It is a separate object from the
     * containers that renderNativeAd binds ads to.
     */
    private NativeAdContainer adContainer; // 广告容器

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdGDTNativeAdapter2");
        adContainer = new NativeAdContainer(context);
    }

    @Override
    public void handleAd(Context ctx, Bundle bundle) {
        try {
            // Returns early with an error when the SDK's data class is absent, so no SDK call is
            // attempted.
            if (!AdUtils.checkClass("com.qq.e.ads.nativ.NativeUnifiedADData")) {
                reportError("com.qq.e.ads.nativ.NativeUnifiedADData not found");
                return;
            }
            String appId = bundle.getString("appId");
            String posId = bundle.getString("posId");
            // If the entry is missing, adConfig is null and getAdCount below throws; the catch
            // then reports the error.
            adConfig = (AdConfig2) bundle.getSerializable("interface");

            // The start listener ignores both outcomes, so the load request below is made whether
            // or not starting succeeds.
            GDTAdSdk.initWithoutStart(ctx, appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                }

                @Override
                public void onStartFailed(Exception e) {
                    // 启动失败
                }
            });
            // 是否允许sdk读取用户的设备标识
            Map<String, Boolean> statusMap = new HashMap<>();
            // The device id flag is set before the load object is created.
            statusMap.put("device_id", false);
            GlobalSetting.setAgreeReadPrivacyInfo(statusMap);
            // This adapter is the load listener, so results arrive in onADLoaded or onNoAD.
            NativeUnifiedAD mAdManager = new NativeUnifiedAD(ctx, posId, this);
            mAdManager.loadData(adConfig.getAdCount());

        } catch (Throwable e) {
            e.printStackTrace();
            reportError("com.qq.e.ads.nativ.NativeUnifiedADData not found");
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        try {
            // buildAdInfos returns null when it fails, and that null is what notifyLoaded
            // receives.
            super.notifyLoaded(buildAdInfos(list));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        try {
            AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s",
                    adError.getErrorCode(), adError.getErrorMsg()));
            // Reports the same formatted code and message that was just logged.
            super.reportError(
                    String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getAdView() {
        return adContainer;
    }

    /**
     * Moves every child of the group into a new NativeAdContainer that becomes the group's only
     * child, keeping each child's order and layout params. For example, a group holding [image,
     * title] ends up as group, then container, then [image, title]. Returns the moved children, or
     * only those collected before an exception.
     */
    private ArrayList<View> wrapChildViews(ViewGroup groupForWrap) {

        ArrayList<View> viewList = new ArrayList<>();
        try {
            ArrayList<ViewGroup.LayoutParams> lpList = new ArrayList<>();
            NativeAdContainer wrapLayout = new NativeAdContainer(groupForWrap.getContext());
            for (int i = 0; i < groupForWrap.getChildCount(); i++) {
                //把子View从原来的父布局中删除，然后将wrapLayout添加到其之前的子View所在位置
                viewList.add(groupForWrap.getChildAt(i));
                // Layout params are saved at matching indices, so each child can be re-added with
                // its own params.
                lpList.add(groupForWrap.getChildAt(i).getLayoutParams());
            }
            // The children must be detached first, because Android does not let a view that still
            // has a parent be added to another.
            groupForWrap.removeAllViews();
            groupForWrap.addView(wrapLayout);

            //把之前子View的添加到wrapLayout，并且设定LayoutParams
            for (int i = 0; i < viewList.size(); i++) {
                wrapLayout.addView(viewList.get(i), lpList.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewList;
    }

    @Override
    public void videoResume(Object ad) {
        // ad must be the NativeUnifiedADData from a map's adItem entry; an object of any other
        // type fails the cast, and the error is only logged.
        try {
            ((NativeUnifiedADData) ad).resume();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void videoStop(Object ad) {
        try {
            ((NativeUnifiedADData) ad).stopVideo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderNativeAd(Object ad, ViewGroup adViewGroup, List<View> clickViews, AdNativeInteractionListener listener) {
        //确保adViewGroup的第一个子view是NativeAdContainer
        if (!(adViewGroup.getChildAt(0) instanceof NativeAdContainer)) {
            // Wrapping makes child 0 the container, which the cast in bindAdToView needs. It also
            // covers an empty group, where getChildAt(0) is null.
            wrapChildViews(adViewGroup);
        }
        ((NativeUnifiedADData) ad).bindAdToView(adViewGroup.getContext(), (NativeAdContainer) adViewGroup.getChildAt(0), null, clickViews);
        ((NativeUnifiedADData) ad).setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                AdUtils.logInfo("gdt onADExposed");
                try {
                    // A seq of 0 leaves the impression URLs unchanged; any other value appends a
                    // suffix, so seq 2 adds "&sufid=2".
                    int seq = getAdSeq(ad);
                    if (dataBean != null)
                        AdClickHelper.reportOtherUrls(dataBean.getImpUrls() + (seq == 0 ? "" : "&sufid=" + seq));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADClicked() {
                AdUtils.logInfo("gdt onADClicked");
                try {
                    int seq = getAdSeq(ad);
                    // The host listener is told first, with a null view, and then the click URLs
                    // are reported.
                    if (listener != null) {
                        listener.onNativeViewClicked(null);
                    }
                    if (dataBean != null)
                        AdClickHelper.reportOtherUrls(dataBean.getCliUrls() + (seq == 0 ? "" : "&sufid=" + seq));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADError(AdError adError) {
                // Render errors are only logged and don't reach reportError.
                try {
                    AdUtils.logInfo(String.format("gdt eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onADStatusChanged() {
            }
        });
    }

    @Override
    public void renderVideoAd(Object ad, ViewGroup videoContainer) {
        // Goes backwards so that removing a child does not shift the indices still to be checked.
        for (int i = videoContainer.getChildCount() - 1; i >= 0; i--) {
            if (videoContainer.getChildAt(i) instanceof MediaView) {
                videoContainer.removeViewAt(i);
            }
        }
        MediaView mediaView = new MediaView(videoContainer.getContext());
        // Each call replaces any earlier MediaView with a new one that fills the container. Video autoplays muted.
        videoContainer.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((NativeUnifiedADData) ad).bindMediaView(mediaView,
                new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(0).build(),
                new NativeADMediaListener() {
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
                    public void onVideoLoaded(int i) {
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
                    public void onVideoError(AdError adError) {
                        // Video errors are only logged; the base adapter is not told.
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

    private List<HashMap<String, Object>> buildAdInfos(List<NativeUnifiedADData> list) {
        // Each map holds the shared dataBean, the text and image fields, the mapped type, and the
        // raw item under adItem, the object the render and video methods cast back.
        ArrayList<HashMap<String, Object>> nativeAdInfos = new ArrayList<>();
        try {
            // On any failure the method returns null, even if some maps were already built.
            for (int i = 0; i < list.size(); i++) {
                NativeUnifiedADData adItem = list.get(i);
                HashMap<String, Object> item = new HashMap<>();

                item.put("agDataBean", dataBean);
                item.put("title", adItem.getTitle());
                item.put("iconUrl", adItem.getIconUrl());
                item.put("description", adItem.getDesc());
                item.put("imageUrl", adItem.getImgUrl());
                item.put("adType", mapAdType(adItem.getAdPatternType()));
                // imageList is added only when the SDK returns a list, so the key can be missing
                // from a map.
                if (adItem.getImgList() != null) {
                    item.put("imageList", adItem.getImgList());
                }
                item.put("adItem", adItem);
                nativeAdInfos.add(item);
                adDataList.add(adItem);

            }
            return nativeAdInfos;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    // 将优量汇的广告样式映射为内部广告类型
    private int mapAdType(int adPatternType) {
        AdUtils.logInfo("gdt adtype =" + adPatternType);
        // Pattern types 1 and 4 both map to 1, 2 maps to 3, and 3 maps to 2; any other value, such
        // as 5, maps to 0.
        switch (adPatternType) {
        case 1:
        case 4:
            return 1;
        case 2:
            return 3;
        case 3:
            return 2;
        default:
            return 0;
        }
    }
}
