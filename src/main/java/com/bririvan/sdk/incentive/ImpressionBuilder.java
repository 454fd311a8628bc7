/*
 * Assembles protobuf RTB ad request messages: an impression builder describes one ad slot of a
 * given format, and buildRequest wraps that impression with device, app, language and request
 * metadata. Each impression builder sets impression id 1, a template id, the slot id, CPM for both
 * bid and cost mode and one inventory type. Callers build the impression first and then pass it to
 * buildRequest, so each request built here carries exactly one impression. No state is kept
 * between calls.
 */
package com.bririvan.sdk.incentive;

import android.content.Context;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

/**
 * 广告位请求构建
 */
public class ImpressionBuilder {

    /**
     * extInfo is stored as the rid field. reqId is a fresh random long on every call, and reqTms
     * records the wall-clock time at the moment of building.
     */
    public static DMAdsApi.RTBAdsRequest buildRequest(Context context, DMAdsApi.RTBAdsRequest.Impression mImpression, String extInfo) {
        DMAdsApi.RTBAdsRequest.Builder requestBuilder = DMAdsApi.RTBAdsRequest.newBuilder();
        requestBuilder.setRid(extInfo);
        requestBuilder.setReqId(CommonUtils.randomLong());
        requestBuilder.setReqTms(System.currentTimeMillis());
        requestBuilder.setSearchLimitTms(500);
        requestBuilder.addImp(mImpression);
        requestBuilder.setDevice(SdkEnvironment.getDeviceInfo().getDeviceInfo());
        requestBuilder.setApp(SdkEnvironment.getAppInfo(context));
        requestBuilder.setDetectedLanguage(CommonUtils.getLanguage(context));
        requestBuilder.setIsDeeplink(true);
        SdkEnvironment.getSdkCore().getSdkVersion();
        requestBuilder.setSdkVersion("3.8.2");
        // Support is detected by trying to load the named class. If it loads, wxLinkSupport is set
        // to true; otherwise the field keeps its protobuf default and only a log line is written.
        // Catching Throwable covers both a missing class and linkage errors. The inner try stops a
        // logging failure from escaping, so buildRequest still returns a request either way.
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
            requestBuilder.setWxLinkSupport(true);
        } catch (Throwable e) {
            try {
                AdLogger.error("检查微信资源是否存在,出现异常: " + e);
            } catch (Throwable ignored) {
            }
        }
        return requestBuilder.build();
    }

    /**
     * 构建开屏广告位请求
     */
    public static DMAdsApi.RTBAdsRequest.Impression buildSplashImpression(String codeID) {
        // The splash builder never sets preview, so that field stays at its default whatever
        // caching the caller uses.
        DMAdsApi.RTBAdsRequest.Impression.Builder requestBuilder = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        requestBuilder.setId(1);
        requestBuilder.addTemplateId(60002L);
        requestBuilder.setAdslotId(codeID);
        requestBuilder.addBidMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addCostMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addInventoryType(DMAdsApi.InventoryType.SPLASH);
        return requestBuilder.build();
    }

    /**
     * 构建原生广告位请求
     */
    public static DMAdsApi.RTBAdsRequest.Impression buildNativeImpression(String codeID, boolean isCache) {
        DMAdsApi.RTBAdsRequest.Impression.Builder requestBuilder = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        requestBuilder.setId(1);
        requestBuilder.addTemplateId(20005L);
        requestBuilder.setAdslotId(codeID);
        requestBuilder.addBidMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addCostMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addInventoryType(DMAdsApi.InventoryType.NATIVE);
        // isCache maps to preview 1, and false maps to 0. The banner, interstitial and incentive
        // builders use the same mapping.
        requestBuilder.setPreview(isCache ? 1 : 0);
        return requestBuilder.build();
    }

    /**
     * 构建横幅广告位请求
     */
    public static DMAdsApi.RTBAdsRequest.Impression buildBannerImpression(String codeID, boolean isCache) {
        DMAdsApi.RTBAdsRequest.Impression.Builder requestBuilder = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        requestBuilder.setId(1);
        requestBuilder.addTemplateId(40001L);
        requestBuilder.setAdslotId(codeID);
        requestBuilder.addBidMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addCostMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addInventoryType(DMAdsApi.InventoryType.BANNER);
        requestBuilder.setPreview(isCache ? 1 : 0);
        return requestBuilder.build();
    }

    /**
     * 构建插屏广告位请求
     */
    public static DMAdsApi.RTBAdsRequest.Impression buildInterstitialImpression(String codeID, boolean isCache) {
        DMAdsApi.RTBAdsRequest.Impression.Builder requestBuilder = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        requestBuilder.setId(1);
        requestBuilder.addTemplateId(50001L);
        requestBuilder.setAdslotId(codeID);
        requestBuilder.addBidMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addCostMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addInventoryType(DMAdsApi.InventoryType.INTERSTITIAL);
        requestBuilder.setPreview(isCache ? 1 : 0);
        return requestBuilder.build();
    }

        public static DMAdsApi.RTBAdsRequest.Impression buildIncentiveImpression(String codeID , boolean isVertical, boolean isCache) {
       	DMAdsApi.RTBAdsRequest.Impression.Builder requestBuilder = DMAdsApi.RTBAdsRequest.Impression.newBuilder();
        requestBuilder.setId(1);
        // Orientation chooses the template: isVertical true gives 10002 and false gives 70001.
        // Every other field follows the same pattern as the other formats.
        requestBuilder.addTemplateId(isVertical ? 10002L : 70001L);
        requestBuilder.setAdslotId(codeID);
        requestBuilder.addBidMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addCostMode(DMAdsApi.BidMode.CPM);
        requestBuilder.addInventoryType(DMAdsApi.InventoryType.INCENTIVE);
        requestBuilder.setPreview(isCache ? 1 : 0);
        return requestBuilder.build();
    }
}
