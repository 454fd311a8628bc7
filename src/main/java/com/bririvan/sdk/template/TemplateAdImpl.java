/*
 * Holds a template ad's bid price, rendered view, ready flag and shake info, and returns them
 * through the DMTemplateAd getters. Each value is written by a plain setter into a public field.
 * Whoever builds the ad must call setTemplateView, setBidPrice, setReady and setShakeInfo before
 * consumers read the values. Until then the getters return null, 0, false and null.
 */
package com.bririvan.sdk.template;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

/**
 * 模板广告封装类
 */
public class TemplateAdImpl implements DMTemplateAd {

    /**
     * Starts at 0 until setBidPrice is called; getBidPrice returns it unchanged.
     */
    public long bidPrice = 0L;
    public View templateView;
    /**
     * isReady reports only this flag, and only setReady or a direct field write changes it, so it
     * stays false until the creator marks the ad ready.
     */
    public boolean ready = false;

    public void setBidPrice(long price) {
        bidPrice = price;
    }

    public void setTemplateView(View view) {
        templateView = view;
    }

    @Override
    public long getBidPrice() {
        return bidPrice;
    }

    public void onBiddingResult(long price, DMAdBiddingCode code) {

    }

    @Override
    public void biddingSuccess(long price) {

    }

    @Override
    public void biddingFailed(long loss, DMAdBiddingCode code) {

    }

    public void release() {

    }

    @Override
    public View getTemplateView() {
        return templateView;
    }

    @Override
    public void setSplashAdListener(SplashAdListener splashAdListener) {
    }

    @Override
    public void setTemplateAdListener(AdListener adListener) {

    }

    @Override
    public void setTemplateAdListener(AdInteractionListener dislikeListener) {

    }

    @Override
    public void setRewardAdListener(RewardAdListener listener) {

    }

    @Override
    public void setDislikeAdListener(DislikeAdListener listener) {

    }

    @Override
    public void startRender() {

    }

    @Override
    public void showSplashAd(ViewGroup viewGroup) {

    }

    @Override
    public void showInteractionAd(Activity activity) {

    }

    @Override
    public void showRewardVideoAd(Activity activity) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Null until setShakeInfo runs; getShakeInfo returns whatever was last stored.
     */
    public ShakeInfo shakeInfo;

    public void setShakeInfo(ShakeInfo info) {
        shakeInfo = info;
    }

    @Override
    public ShakeInfo getShakeInfo() {
        return shakeInfo;
    }

    @Override
    public DMAdInfo getDMAdInfo() {
        return null;
    }
}
