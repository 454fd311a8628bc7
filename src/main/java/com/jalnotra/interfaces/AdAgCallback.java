package com.jalnotra.interfaces;

import com.jalnotra.collector.bean.AdsBean2;

/**
 * Outcome of an ad request: the received bean, or the failure with the bean parsed from it.
 */
public interface AdAgCallback {
    void onReceivedVideo(AdsBean2 adsBean, int time);

    void onFailedReceived(AdsBean2 adsBean, int resultCode, String error);
}
