/*
 * Native ad whose only stored state is a bid price and shake info. The aggregator reads the price
 * to rank ads and calls notifyBiddingFailed or reportExposure on it; both have empty bodies here,
 * as do the interface callbacks. getDMAdInfo and getNativeResponse return null, so callers must
 * handle null.
 */
package com.bririvan.sdk.channel;

import android.content.Context;
import android.view.View;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

import java.util.List;

/**
 * 自渲染广告类
 */

public class NativeAdImpl implements DMNativeAd {
    /**
     * Zero until setBidPrice is called. ChannelAd copies this value when it wraps the ad, so
     * setting it later does not change the wrapper's price.
     */
    public long bidPrice = 0L;
    public ShakeInfo shakeInfo;

    @Override
    public long getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(long bidPrice) {
        this.bidPrice = bidPrice;
    }

    @Override
    public void biddingSuccess(long price) {
    }

    @Override
    public void biddingFailed(long price, DMAdBiddingCode code) {
    }

    public void setShakeInfo(ShakeInfo shakeInfo) {
        this.shakeInfo = shakeInfo;
    }

    @Override
    public ShakeInfo getShakeInfo() {
        return shakeInfo;
    }

    @Override
    public DMAdInfo getDMAdInfo() {
        return null;
    }

    @Override
    public void registerNativeAdInteraction(Context context, View view,
                                            List<View> clickViews,
                                            NativeAdListener nativeAdListener) {
    }

    @Override
    public DMFeedMaterial getNativeResponse() {
        return null;
    }

    @Override
    public void destroy() {
    }

    public void notifyBiddingFailed(long price, DMAdBiddingCode reason) {
    }

    public void reportExposure() {
    }
}
