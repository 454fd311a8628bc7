package com.jalnotra.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.InstlManager;
import com.jalnotra.open.interfaces.AdViewInstlListener;
import com.jalnotra.utils.AdUtils;

/**
 * The interstitial API: loads a position through the networks that serve it and shows the loaded
 * ad over the given activity.
 */
public class InstlAdManager implements InstlManager {
    private AdHelper adView;
    private AdViewInstlListener instlListener;

    @Override
    public void loadInstlAd(Context context, String appId, String posId, boolean isPaster) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            return;
        }
        AdUtils.logInfo("loadInstlAd appId: " + appId + "posId" + posId);
        adView = new AdHelper(context, appId, posId, AdHelper.ADTYPE_INSTL);
        setInstlListener(instlListener);
        adView.requestAd();
    }

    @Override
    public void setInstlListener(final AdViewInstlListener listener) {
        instlListener = listener;
        if (adView == null || listener == null)
            return;
        adView.setOnAdListener(new AdEventListener() {
            @Override
            public void onAdClicked(AdHelper view) {
                listener.onAdClicked();
            }

            @Override
            public void onAdDisplayed(AdHelper view) {
                listener.onAdDisplayed();
            }

            @Override
            public void onAdReady(AdHelper view) {
                listener.onAdReady();
            }

            @Override
            public void onAdRecieved(AdHelper view) {
                listener.onAdReceived();
            }

            @Override
            public void onAdRecieveFailed(AdHelper view, String error) {
                listener.onAdFailedReceived(error);
            }

            @Override
            public void onAdClosedAd(AdHelper view) {
                listener.onAdClosed();
            }

            @Override
            public void onAdSpreadPrepareClosed() {
            }

            @Override
            public void onRenderSuccess() {
            }
        });
    }

    @Override
    public void showInstl(Activity activity) {
        AdUtils.logInfo("showInstl");
        if (adView != null && adView.getAdapter() != null)
            adView.getAdapter().showInstl(activity);
    }

    @Override
    public void notifyWinPrice(long price) {
        if (adView != null)
            adView.notifyWinPrice(price);
    }

    @Override
    public void notifyLossReason(AdLossInfo info) {
        if (adView != null)
            adView.notifyLossReason(info.getWinPrice(), info.getLossReason(), info.getWinPlatform());
    }

    @Override
    public long getPrice() {
        return adView == null ? 0 : adView.getPrice();
    }
}
