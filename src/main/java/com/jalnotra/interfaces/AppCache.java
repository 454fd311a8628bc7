package com.jalnotra.interfaces;

import com.jalnotra.collector.bean.AdsBean2;

import java.io.Serializable;

/**
 * Hands the ad bean of the current request to the view that renders it.
 */
public interface AppCache extends Serializable {
    AdsBean2 getAdsBean();
}
