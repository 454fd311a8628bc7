package com.fl.saas.adx.base.interfaces;

/** Server-side reward check of an FL reward video: the transaction id to verify. */
public interface AdViewVideoCheckListener {
    void onVideoCheckReward(String transID);
}
