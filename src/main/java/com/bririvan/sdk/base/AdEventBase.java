/*
 * Base for ad-format handlers that turns lifecycle moments (request, bidding, render, exposure,
 * click, video, reward) into report events, each report method calling logEvent with an event
 * name, a code and a description. logEvent builds a ReportData from the shared tracker and
 * cacheFlag fields on EventLogger's executor and sends it through dataEvent, prefixing every
 * description with the subclass's getEventTag(). Subclasses must set tracker and dataEvent before
 * reporting, otherwise every event is dropped with an error log.
 */
package com.bririvan.sdk.base;

import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.log.EventLogger;
import com.bririvan.sdk.log2.EventReporter;
import com.bririvan.sdk.log2.ReportData;
import com.bririvan.sdk.util.CommonUtils;

public abstract class AdEventBase {
    /**
     * Copied into each ReportData as isCache, and read when the queued task runs, not when
     * logEvent is called.
     */
    public boolean cacheFlag = false;
    public ChannelAdTracker tracker;
    public EventReporter dataEvent;

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns originalPrice unchanged unless both price and margin are positive, so (500, 0) gives
     * 500 and (0, 10) gives 0; only when both are positive does CommonUtils.calculateNetPrice
     * compute the net price.
     */
    public long applyRate(long originalPrice, float profitMargin) {
        return originalPrice > 0L && profitMargin > 0.0F ? CommonUtils.calculateNetPrice(originalPrice, profitMargin) : originalPrice;
    }

    public void reportRequestStart() {
        logEvent("request",  2005, "发起请求");
    }

    public void reportRequestSuccess() {
        logEvent("request",  2006, "请求成功");
    }

    public void reportRequestFailed() {
        logEvent("request",  2007, "请求失败");
    }

    public void reportBiddingSuccess() {
        logEvent("bidding",  8001, "竞价成功");
    }

    public void reportBiddingFailed() {
        logEvent("bidding", 8002, "竞价失败");
    }

    public void reportBiddingCached() {
        logEvent("bidding", 8003, "竞价成功存入缓存池");
    }

    public void reportRenderStart() {
        logEvent("impression", 3007, "开始渲染");
    }

    public void reportRenderSuccess() {
        logEvent("impression", 3008, "渲染成功");
    }

    public void reportRenderFailed() {
        logEvent("impression", 3009, "渲染失败");
    }

    public void reportExposureStart() {
        logEvent("impression", 3013, "开始曝光");
    }

    public void reportExposureSuccess() {

        logEvent("impression", 3014, "曝光成功");
    }

    public void reportExposureFailed() {
        logEvent("impression", 3015, "曝光失败");
    }

    public void reportClick() {
        logEvent("click", 4001, "点击广告");
    }

    public void reportClickSkip() {
        logEvent("click", 4002, "点击跳过");
    }

    public void reportClose() {
        logEvent("click", 4003, "点击关闭");
    }

    public void reportVideoStart() {

        logEvent("video", 5001, "激励视频开始播放");
    }

    public void reportVideoEnd() {
        logEvent("video", 5005, "激励视频播放完成");
    }

    public void reportRewardGranted() {

        logEvent("reward_video",  7002, "激励视频发放奖励");
    }

    public final void logEvent(String eventName, int code, String desc) {
        final String finalTAG = getEventTag() + desc;
        // Checked up front so nothing is queued without a reporter or tracker; the task checks
        // again because it reads these fields only when it runs on the executor.
        if (dataEvent == null || tracker == null) {
            AdLogger.error(finalTAG + "日志打点或渠道信息对象为空,事件取消上报");
            return;
        }
        // Building and sending happen off the caller's thread, and any Throwable inside is caught
        // and logged there instead of reaching the caller.
        EventLogger.getExecutor().execute(() -> {
            try {
                ReportData logData = new ReportData();
                logData.eventName = eventName;
                logData.eventCode = code;
                logData.isCache = cacheFlag;
                if (tracker != null) {
                    logData.codeId = tracker.getDmCodeId();
                    logData.channelId = tracker.getChannelSourceId();
                    logData.channelCodeId = tracker.getChannelCodeId();
                    logData.templateId = tracker.getTemplateId();
                    logData.originalPrice = tracker.getOriginalPrice();
                    logData.discountedPrice = tracker.getDiscountedPrice();
                }
                if (dataEvent != null){
                    dataEvent.reportLog(logData.toJson(), finalTAG);
                }
            } catch (Throwable e) {
                AdLogger.error(finalTAG + "事件内容创建异常: " + e);
            }
        });
    }

    public abstract String getEventTag();
}
