package com.bririvan.sdk.platform.interfaces.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;

/**
 * A loaded template ad (splash, feed, banner, interstitial, reward video) as the SDK hands it to
 * the app: its price for bidding, its view, and the show calls of each format.
 */
public interface DMTemplateAd {

    long getBidPrice();

    void biddingSuccess(long price);

    void biddingFailed(long loss, DMAdBiddingCode code);

    View getTemplateView();

    void setSplashAdListener(SplashAdListener splashAdListener);

    void setTemplateAdListener(AdListener adListener);

    void setTemplateAdListener(AdInteractionListener listener);

    void setRewardAdListener(RewardAdListener listener);

    void setDislikeAdListener(DislikeAdListener listener);

    void startRender();

    void showSplashAd(ViewGroup viewGroup);

    void showInteractionAd(Activity activity);

    void showRewardVideoAd(Activity activity);

    void destroy();

    boolean isReady();

    ShakeInfo getShakeInfo();

    DMAdInfo getDMAdInfo();

    /** Events of a splash ad on screen. */
    interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(int closeType);
    }

    /** Events of a rendered feed or banner template. */
    interface AdListener {
        void onRenderSuccess();

        void onRenderFail(int code, String msg);

        void onAdShow();

        void onAdClick();
    }

    /** Events of an interstitial. */
    interface AdInteractionListener {
        void onRenderSuccess();

        void onRenderFail(int code, String msg);

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    /** Events of a reward video. */
    interface RewardAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean rewardValid, int rewardType, Bundle extra);

        void onSkipVideo();
    }

    /** Events of the dislike dialog. */
    interface DislikeAdListener {
        void onShow();

        void onItemClick(int position, String value);

        void onClose();
    }
}
