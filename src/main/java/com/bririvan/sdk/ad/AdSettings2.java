/*
 * Carries the ad settings as a plain mutable holder: each value is a public field that can be read
 * or written directly or through its getter and setter, and no accessor checks or converts what it
 * passes. Switches default to false and numbers to 0. timeHours starts as null while
 * pushAdConfigList starts as an empty ArrayList, so only the latter can be iterated before a
 * setter runs.
 */
package com.bririvan.sdk.ad;

import com.bririvan.sdk.common.proto.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告配置
 */
public class AdSettings2 {
    /**
     * Stays null until setTimeHours is called, so callers must check it before iterating.
     */
    public List<Integer> timeHours;
    public boolean dpSwitch = false;
    public boolean redPackedSwitch = false;
    // 交互方式
    public int interactionStyle = 0;
    public int rewardType = 0;
    public int browseTime = 0;
    public int sensitivity = 0;
    public int clickReduce = 0;
    public int misTouchRate = 0;
    public int shakeCount = 0;
    public int shakeCallbackMode = 0;
    // 推送广告
    public boolean pushAdSwitch = false;
    public int pushAdDelay = 0;
    /**
     * Starts as an empty list, unlike timeHours, so it can be read without a null check until a
     * setter replaces it.
     */
    public List<Config.PushAdConfig> pushAdConfigList = new ArrayList<>();
    public boolean hideShakeIcon = false;


    public List<Integer> getTimeHours() {
        return timeHours;
    }

    /**
     * Stores the caller's list itself, and setting null returns the field to its initial unset
     * state.
     */
    public void setTimeHours(List<Integer> timeHours) {
        this.timeHours = timeHours;
    }

    public boolean isDpSwitch() {
        return dpSwitch;
    }

    public void setDpSwitch(boolean dpSwitch) {
        this.dpSwitch = dpSwitch;
    }

    public boolean isRedPackedSwitch() {
        return redPackedSwitch;
    }

    public void setRedPackedSwitch(boolean redPackedSwitch) {
        this.redPackedSwitch = redPackedSwitch;
    }

    public int getInteractionStyle() {
        return interactionStyle;
    }

    public void setInteractionStyle(int interactionStyle) {
        this.interactionStyle = interactionStyle;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getBrowseTime() {
        return browseTime;
    }

    public void setBrowseTime(int browseTime) {
        this.browseTime = browseTime;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getClickReduce() {
        return clickReduce;
    }

    public void setClickReduce(int clickReduce) {
        this.clickReduce = clickReduce;
    }

    public boolean isPushAdSwitch() {
        return pushAdSwitch;
    }

    public void setPushAdSwitch(boolean pushAdSwitch) {
        this.pushAdSwitch = pushAdSwitch;
    }

    public int getPushAdDelay() {
        return pushAdDelay;
    }

    public void setPushAdDelay(int pushAdDelay) {
        this.pushAdDelay = pushAdDelay;
    }

    public List<Config.PushAdConfig> getPushAdConfigList() {
        return pushAdConfigList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show through here;
     * passing null leaves the field null.
     */
    public void setPushAdConfigList(List<Config.PushAdConfig> pushAdConfigList) {
        this.pushAdConfigList = pushAdConfigList;
    }

    public boolean isHideShakeIcon() {
        return hideShakeIcon;
    }

    public void setHideShakeIcon(boolean hideShakeIcon) {
        this.hideShakeIcon = hideShakeIcon;
    }

    public int getMisTouchRate() {
        return misTouchRate;
    }

    public void setMisTouchRate(int misTouchRate) {
        this.misTouchRate = misTouchRate;
    }

    public int getShakeCount() {
        return shakeCount;
    }

    public void setShakeCount(int shakeCount) {
        this.shakeCount = shakeCount;
    }

    public int getShakeCallbackMode() {
        return shakeCallbackMode;
    }

    public void setShakeCallbackMode(int shakeCallbackMode) {
        this.shakeCallbackMode = shakeCallbackMode;
    }
}
