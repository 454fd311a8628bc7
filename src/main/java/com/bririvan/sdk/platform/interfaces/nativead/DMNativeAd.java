package com.bririvan.sdk.platform.interfaces.nativead;

import android.content.Context;
import android.view.View;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.platform.bean.DMAdInfo;
import com.bririvan.sdk.platform.bean.ShakeInfo;

import java.util.List;

/** A loaded self-render native ad: its price, its material and the registration of its views. */
public interface DMNativeAd {

    long getBidPrice();

    void biddingSuccess(long price);

    void biddingFailed(long price, DMAdBiddingCode code);

    ShakeInfo getShakeInfo();

    DMAdInfo getDMAdInfo();

    void registerNativeAdInteraction(Context context, View view, List<View> clickViews, NativeAdListener nativeAdListener);

    DMFeedMaterial getNativeResponse();

    void destroy();

    /** Events of a registered native ad view. */
    interface NativeAdListener {
        void onAdShow();

        void onAdClick();
    }
}
