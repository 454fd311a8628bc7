/*
 * Puts one BannerAdView behind the BannerManager interface. loadBannerAd builds a new view,
 * reattaches any stored listener and caches the view's layout. The setter, bidding and stop
 * methods pass straight to the current view and do nothing before the first successful load.
 * setBannerListener wraps the caller's AdViewBannerListener in an AdEventListener adapter that
 * logs every callback and forwards most of them.
 */
package com.jalnotra.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.interfaces.AdEventListener;
import com.jalnotra.open.AdLossInfo;
import com.jalnotra.open.BannerManager;
import com.jalnotra.open.interfaces.AdViewBannerListener;
import com.jalnotra.utils.AdUtils;

public class BannerAdManager implements BannerManager {
    /**
     * Stays null until a load with valid ids, and every forwarding method checks it first; each
     * successful load replaces it.
     */
    private BannerAdView adView;
    /**
     * Taken from the view at load time, so getBannerLayout returns null before the first
     * successful load.
     */
    private ViewGroup bannerLayout;
    private AdViewBannerListener bannerListener;

    public static BannerManager createBanner() {
        return new BannerAdManager();
    }

    /**
     * 加载横幅广告
     */
    @Override
    public void loadBannerAd(Context context, String appId, String posId, int bannerSize) {
        // TextUtils.isEmpty treats null as empty, so a null or empty id returns here after
        // logging, and any view and layout from an earlier load stay in place.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            AdUtils.logInfo("appId或者posId参数不正确，请传入正确值后再试！");
            return;
        }
        AdUtils.logInfo("loadInstlAd appId: " + appId + "posId" + posId);
        // Each load replaces the view, so the refresh time and close-button setting must be
        // applied again afterwards; the listener is kept.
        adView = new BannerAdView(context, appId, posId, bannerSize, 30);
        // The stored listener is rebuilt onto the new view, because the adapter is only ever
        // attached to whichever view existed when setBannerListener ran.
        if (bannerListener != null) {
            setBannerListener(bannerListener);
        }
        bannerLayout = adView.getBannerLayout();
    }

    /**
     * 设置相关事件回调监听
     */
    @Override
    public void setBannerListener(AdViewBannerListener listener) {
        // A listener set before loadBannerAd is kept and attached when the view is created.
        bannerListener = listener;
        if (adView != null) {
            // Each call attaches a fresh adapter to the view, replacing whatever adapter was there
            // before; the callbacks use the listener passed to this call, and a null listener
            // leaves only the logging.
            adView.setOnAdViewListener(new AdEventListener() {
                @Override
                public void onAdClicked(AdHelper views) {
                    AdUtils.logInfo("onAdClicked");
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }

                @Override
                public void onAdDisplayed(AdHelper view) {
                    AdUtils.logInfo("onAdDisplayed");

                    if (listener != null) {
                        listener.onAdDisplayed();
                    }
                }

                // onAdReady, onAdSpreadPrepareClosed and onRenderSuccess are logged but not
                // forwarded, so the caller never sees these three events.
                @Override
                public void onAdReady(AdHelper view) {
                    AdUtils.logInfo("onAdReady");

                }

                @Override
                public void onAdRecieved(AdHelper view) {
                    AdUtils.logInfo("onAdRecieved");
                    if (listener != null) {
                        listener.onAdReceived();
                    }
                }

                @Override
                public void onAdRecieveFailed(AdHelper view, String errorCode) {
                    AdUtils.logInfo("onAdRecieveFailederrorCode" + errorCode);
                    if (listener != null) {
                        listener.onAdFailedReceived(errorCode);
                    }
                }

                @Override
                public void onAdClosedAd(AdHelper views) {
                    AdUtils.logInfo("onAdClosedAd");

                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdSpreadPrepareClosed() {
                    AdUtils.logInfo("onAdSpreadPrepareClosed");
                }

                @Override
                public void onRenderSuccess() {
                    AdUtils.logInfo("onRenderSuccess");
                }

            });
        }
    }


    /**
     * 设置刷新时间
     */
    @Override
    public void setRefreshTime(int time) {
        AdUtils.logInfo("setRefreshTime time: " + time);
        // A time set before loading is dropped rather than stored, unlike the listener.
        if (adView != null) {
            adView.setReFreshTime(time);
        }
    }

    /**
     * 设置是否显示关闭按钮
     */
    @Override
    public void setShowCloseBtn(boolean isShow) {
        AdUtils.logInfo("setShowCloseBtn enable: " + isShow);

        // Like the refresh time, this flag is not remembered when no view exists yet.
        if (adView != null) {
            adView.setShowCloseBtn(isShow);
        }
    }


    /**
     * 获取横幅的ad显示view
     */
    @Override
    public View getBannerLayout() {
        AdUtils.logInfo("setShowCloseBtn");
        return bannerLayout;
    }

    @Override
    public void notifyWinPrice(long price) {
        AdUtils.logInfo("notifyWinPrice price" + price);
        if (adView != null) {
            adView.notifyWinPrice(price);
        }
    }

    @Override
    public void notifyLossReason(AdLossInfo adLossReason) {
        AdUtils.logInfo("notifyLossReason");
        // adLossReason is read only when a view exists, so it must be non-null once a banner has
        // been loaded.
        if (adView != null) {
            adView.notifyLossReason(adLossReason.getWinPrice(), adLossReason.getLossReason(), adLossReason.getWinPlatform());
        }
    }

    @Override
    public long getPrice() {
        // Before any load, or after loads that all failed the id check, the price reads as 0.
        if (adView != null) {
            return adView.getPrice();
        }
        return 0;
    }

    @Override
    public void setBannerStopRequest() {
        AdUtils.logInfo("setBannerStopRequest");
        // Forwarded only to the current view, so a view replaced by a later load is not stopped
        // here.
        if (adView != null) {
            adView.stopRequest();
        }
    }
}
