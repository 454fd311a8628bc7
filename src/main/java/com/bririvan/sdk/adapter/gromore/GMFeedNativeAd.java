/*
 * Adapts a DMNativeAd for self-rendering in GroMore, where the host app draws the ad from plain
 * fields. The constructor copies the ad's DMFeedMaterial into the MediationCustomNativeAd setters:
 * title, description, button text, images, logo URL, source, interaction type and, for download
 * ads, app details. Material type and action type are mapped to mediation image-mode and
 * interaction-type codes, with -1 for any value not matched. The video URL is read later from the
 * same material, and onDestroy destroys the wrapped ad and drops both references.
 */
package com.bririvan.sdk.adapter.gromore;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.util.AdLogger;

import java.util.HashMap;
import java.util.List;

/**
 * FeedNative广告实现类
 * GroMore原生广告,自渲染
 */
public class GMFeedNativeAd extends MediationCustomNativeAd {

    public DMNativeAd nativeAd;
    //自渲染物料
    public DMFeedMaterial feedMaterial;

    //使用这个构造函数表示显示自渲染
    public GMFeedNativeAd(DMNativeAd dmAd, boolean isClientBidding) {
        super();
        this.nativeAd = dmAd;
        // false marks the ad as self-rendered, so the fields set below are what GroMore uses.
        setExpressAd(false);
        if (isClientBidding) {
            long price = dmAd.getBidPrice();
            AdLogger.info("GroMore-信息流->自渲染客户端竞价 : " + price);
            setBiddingPrice(price);
        } else {
            //非竞价模式不需要设置价格
            AdLogger.error("GroMore-信息流->自渲染不是客户端竞价");
        }
        // When this is null no content fields are set, and the ad carries only its express flag
        // and, under client bidding, its price.
        feedMaterial = dmAd.getNativeResponse();
        //装载自渲染返回的数据
        if (feedMaterial != null) {
            setTitle(feedMaterial.getTitle());//标题
            setDescription(feedMaterial.getDesc());//描述
            setActionText(feedMaterial.getAdWords());//按钮文案
            int materialType = feedMaterial.getMaterialType();
            // Material type 2 gives image mode 3 with the image list, and type 4 gives mode 5 with
            // no list, its video URL served by getVideoUrl. Any other type, for example 3, gives
            // -1.
            if (materialType == 2) {
                //图片
                setAdImageMode(3);//图片模式
                List<String> imgList = feedMaterial.getImgUrlList();
                setImageList(imgList);//图片
            } else if (materialType == 4) {
                //视频
                setAdImageMode(5);
            } else {
                setAdImageMode(-1);//未知模式
            }
            HashMap<String, Object> extra = new HashMap<>();
            // The logo URL is passed through the media extra map under the key ad_logo_url, since
            // there is no dedicated setter for it here.
            extra.put("ad_logo_url", feedMaterial.getAdLogoUrl());
            setMediaExtraInfo(extra);
            //广告来源,没有时使用应用名
            if (!TextUtils.isEmpty(feedMaterial.getAdSource())) {
                setSource(feedMaterial.getAdSource());
            } else {
                setSource(feedMaterial.getAppName());
            }
            int adActionType = feedMaterial.getAdActionType();
            // Action type 1 gives interaction 3 and type 2 gives interaction 4 with app info. Any
            // other value gives -1.
            if (adActionType == 1) {
                setInteractionType(3);//打开网页
            } else if (adActionType == 2) {
                setInteractionType(4);//下载广告
                // App info is built only for download ads. The package name has no setter here, so
                // it goes in the extra map under download_package_name.
                MediationNativeAdAppInfo downInfo = new MediationNativeAdAppInfo();
                downInfo.setAppName(feedMaterial.getAppName());
                downInfo.setVersionName(feedMaterial.getAppVersion());
                downInfo.setAuthorName(feedMaterial.getAppDeveloper());
                downInfo.setPackageSizeBytes(feedMaterial.getAppSize());
                downInfo.setPrivacyAgreement(feedMaterial.getAppPrivacyUrl());
                downInfo.setPermissionsUrl(feedMaterial.getAppPermissionUrl());
                downInfo.setFunctionDescUrl(feedMaterial.getAppIntroductionUrl());
                HashMap<String, Object> downParams = new HashMap<>();
                downParams.put("download_package_name", feedMaterial.getAppPackageName());
                downInfo.setAppInfoExtra(downParams);
                setNativeAdAppInfo(downInfo);
            } else {
                setInteractionType(-1);//未知
            }
        } else {
            AdLogger.info("GroMore" + "自渲染信息流返回的广告数据为空");
        }

    }


    @Override
    public String getVideoUrl() {
        //视频广告链接
        if (feedMaterial != null) {
            // Returns the material's URL whatever the material type; the superclass value is used
            // only when there is no material.
            return feedMaterial.getVideoUrl();
        }
        return super.getVideoUrl();
    }

    @Override
    public boolean hasDislike() {
        // No dislike for self-rendered ads, unlike the template variant, which registers a dislike
        // listener.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            // The wrapped ad is destroyed before its reference is dropped; the material is only
            // dereferenced.
            nativeAd.destroy();
            nativeAd = null;
        }
        if (feedMaterial != null) {
            feedMaterial = null;
        }
    }
}
