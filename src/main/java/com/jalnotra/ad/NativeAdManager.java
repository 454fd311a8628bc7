package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;

import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.open.NativeAd;
import com.jalnotra.open.NativeManager;
import com.jalnotra.open.interfaces.AdViewNativeListener;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;

/**
 * The native API: requests a number of ads of a size and hands them to the app as NativeAd.
 */
public class NativeAdManager implements NativeManager {
    private Context context;
    private String appId;
    private String posId;
    private int width;
    private int height;
    private AdViewNativeListener listener;

    @Override
    public void loadNativeAd(Context context, String appId, String posId) {
        this.context = context;
        this.appId = appId;
        this.posId = posId;
    }

    @Override
    public void setNativeListener(AdViewNativeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void requestAd(int count) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            if (listener != null)
                listener.onNativeAdReceiveFailed("appId or posId is empty");
            return;
        }
        final AdHelper adView = new AdHelper(context, appId, posId, AdHelper.ADTYPE_NATIVE);
        adView.adCount = Math.max(1, count);
        adView.nativeWidth = width;
        adView.nativeHeight = height;
        adView.setOnAdListener(new AdEventListener() {
            @Override
            public void onAdRecieved(AdHelper view) {
                if (listener != null)
                    listener.onNativeAdReceived(new ArrayList<NativeAd>(view.nativeAds));
            }

            @Override
            public void onAdRecieveFailed(AdHelper view, String error) {
                if (listener != null)
                    listener.onNativeAdReceiveFailed(error);
            }

            @Override
            public void onAdClicked(AdHelper view) {
            }

            @Override
            public void onAdDisplayed(AdHelper view) {
            }

            @Override
            public void onAdReady(AdHelper view) {
            }

            @Override
            public void onAdClosedAd(AdHelper view) {
            }

            @Override
            public void onAdSpreadPrepareClosed() {
            }

            @Override
            public void onRenderSuccess() {
            }
        });
        adView.requestAd();
    }
}
