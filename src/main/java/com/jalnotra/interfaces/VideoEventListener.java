package com.jalnotra.interfaces;

import android.os.Message;

import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.collector.bean.AgDataBean2;

import java.io.Serializable;

/**
 * Events of an ad adapter and of the video player, reported to the core that created them.
 */
public interface VideoEventListener extends Serializable {
    void onVideoClicked(AgDataBean2 agDataBean);

    void onVideoPlayFinished(AgDataBean2 agDataBean);

    void onVideoPlaySkipped(AgDataBean2 agDataBean);

    void onVideoPlayStarted(AgDataBean2 agDataBean);

    void onReady(AgDataBean2 agDataBean, boolean ready);

    void onReceived(AgDataBean2 agDataBean, boolean success);

    void onAdFailed(AgDataBean2 agDataBean, String errorReason, boolean isSelf);

    void onDisplay(AgDataBean2 agDataBean, boolean success);

    void onDownloadCancel();

    void onDownloadStart();

    void onDownloadReady();

    void onVastParseDone();

    void onDownloadExist();

    void onError(String xml);

    AdsBean2 getAdsBean();

    void onVideoReceived(String vast);

    void onRewarded(String msg);

    void onSkipped(String msg);

    void onCloseBtnClicked();

    void rotatedAd(Message msg);
}
