/*
 * Holds per-placement ad settings as public fields, filled through chainable setters that each
 * return this and read back through plain getters. The constructor starts every field at a neutral
 * default: empty strings, zero template size, a 15-second reward time and all flags off. Text
 * setters turn null or empty input into an empty string, so a value set through them is never
 * null.
 */
package com.bririvan.sdk.common.config;

import android.text.TextUtils;

import com.bririvan.sdk.util.AdLogger;

/**
 * 广告位配置类及各特殊参数
 */
@SuppressWarnings("unused")
public class DMAdConfig {
    public String codeId;
    /**
     * Reward delay in seconds, always positive when set through setRewardTime.
     */
    public int rewardTime;
    public float viewWidth;
    public float viewHeight;
    public String userId;
    public String extra;
    public String requestId;
    public boolean closeDislikeDialog;
    public boolean interactionAdClickCloseDialog;
    public boolean closeNativeViewClick;
    public boolean closeViewRemove;
    public boolean closeVideoSound;

    public DMAdConfig() {
        codeId = "";
        // Same 15-second fallback that setRewardTime uses for non-positive input.
        rewardTime = 15;
        // Both stay 0 until setTemplateViewSize is called.
        viewWidth = viewHeight = 0;
        closeDislikeDialog = false;
        interactionAdClickCloseDialog = false;
        userId = "";
        extra = "";
        requestId = "";
        closeNativeViewClick = false;
        closeViewRemove = false;
        closeVideoSound = false;
    }

    public DMAdConfig setCodeId(String codeId) {
        // Unlike the other text setters, this one writes no log line.
        this.codeId = TextUtils.isEmpty(codeId) ? "" : codeId;
        return this;
    }

    /**
     * 模板广告尺寸设置
     */
    public DMAdConfig setTemplateViewSize(float viewWidth, float viewHeight) {
        AdLogger.info("设置模板尺寸,viewWidth = " + viewWidth + " , viewHeight = " + viewHeight);
        // Values are stored as given, with no range check, so negative sizes pass through
        // unchanged.
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        return this;
    }

    /**
     * 设置奖励发放时长,单位：秒
     */
    public DMAdConfig setRewardTime(int rewardTime) {
        // Logs the raw argument before the fallback, so a call with 0 logs 0 seconds while 15 is
        // stored.
        AdLogger.info("设置的奖励发放时长 = " + rewardTime + "秒");
        // Non-positive input falls back to 15: setRewardTime(0) or setRewardTime(-5) stores 15,
        // while setRewardTime(30) stores 30.
        this.rewardTime = rewardTime > 0 ? rewardTime : 15;
        return this;
    }

    /**
     * 设置三方用户唯一ID
     */
    public DMAdConfig setThirdUserId(String userId) {
        AdLogger.info("设置的三方用户唯一ID = " + userId);
        // TextUtils.isEmpty treats null and "" alike, so both end up stored as "".
        this.userId = TextUtils.isEmpty(userId) ? "" : userId;
        return this;
    }

    /**
     * 设置拓展参数
     */
    public DMAdConfig setExtraData(String extra) {
        AdLogger.info("设置的拓展参数 = " + extra);
        this.extra = TextUtils.isEmpty(extra) ? "" : extra;
        return this;
    }

    /**
     * 设置媒体原始请求Id
     */
    public DMAdConfig setRequestId(String requestId) {
        AdLogger.info("设置的媒体原始请求Id = " + requestId);
        this.requestId = TextUtils.isEmpty(requestId) ? "" : requestId;
        return this;
    }

    public DMAdConfig setCloseDislikeDialog(boolean closeDislikeDialog) {
        this.closeDislikeDialog = closeDislikeDialog;
        return this;
    }

    public DMAdConfig setInteractionAdClickCloseDialog(boolean interactionAdClickCloseDialog) {
        this.interactionAdClickCloseDialog = interactionAdClickCloseDialog;
        return this;
    }

    public DMAdConfig setCloseNativeViewClick(boolean closeNativeViewClick) {
        this.closeNativeViewClick = closeNativeViewClick;
        return this;
    }

    /**
     * The flag is only stored here and read back by the deprecated isCloseViewRemove.
     */
    @Deprecated
    public DMAdConfig setCloseViewRemove(boolean closeViewRemove) {
        this.closeViewRemove = closeViewRemove;
        return this;
    }

    public DMAdConfig setCloseVideoSound(boolean closeVideoSound) {
        this.closeVideoSound = closeVideoSound;
        return this;
    }

    public boolean isCloseVideoSound() {
        return closeVideoSound;
    }

    public boolean isCloseNativeViewClick() {
        return closeNativeViewClick;
    }

    public String getCodeId() {
        return codeId;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public int getRewardTime() {
        return rewardTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtra() {
        return extra;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isCloseDislikeDialog() {
        return closeDislikeDialog;
    }

    public boolean isInteractionAdClickCloseDialog() {
        return interactionAdClickCloseDialog;
    }

    @Deprecated
    public boolean isCloseViewRemove() {
        return closeViewRemove;
    }
}
