package com.seldenix.ssp.ad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.seldenix.ssp.ad.api.draw.SADrawAd;
import com.seldenix.ssp.ad.api.draw.SADrawAdLoadListener;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.seldenix.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAd;
import com.seldenix.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAd;
import com.seldenix.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.seldenix.ssp.ad.api.splash.SASplashAd;
import com.seldenix.ssp.ad.api.splash.SASplashAdLoadListener;
import com.seldenix.ssp.ad.api.splash.SASplashLoadListener;
import com.seldenix.ssp.ad.core.model.SAAdData;
import com.seldenix.ssp.ad.core.net.SAAdService;
import com.seldenix.ssp.ad.event.AdnTypeEnum;
import com.seldenix.ssp.ad.event.CurrencyEnum;
import com.seldenix.ssp.ad.event.LoseReasonEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One load of one format: asks the ad server, hands the loaded ad to the listener on the main
 * thread, shows it, and passes the bidding result on.
 */
public class SAAllianceAd {
    /** Error when a load comes before SAAllianceAdSdk.init. */
    public static final int ERROR_NOT_INIT = 40002;
    /** Error when the ad server answers with no ad. */
    private static final int ERROR_NO_AD = 40006;

    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SASplashAd splashAd;
    private SAInterstitialAd interstitialAd;
    private SARewardVideoAd rewardVideoAd;
    private String adId;

    SAAllianceAd(Activity activity) {
        this.activity = activity;
    }

    private interface Loaded {
        void onAds(List<SAAdData> ads);
    }

    private interface Failed {
        void onError(int code, String message);
    }

    private void request(SAAllianceAdParams params, String format, Failed failed, Loaded loaded) {
        if (!SAAllianceAdSdk.isInitialized()) {
            main.post(() -> failed.onError(ERROR_NOT_INIT, "sdk not initialized"));
            return;
        }
        SAAdService.request(SAAllianceAdSdk.getAppId(), params == null ? null : params.getPosId(), format,
                params == null ? 1 : params.getAdCount(), new SAAdService.Callback() {
                    @Override
                    public void onAds(List<SAAdData> ads) {
                        if (!ads.isEmpty()) adId = ads.get(0).adId;
                        main.post(() -> loaded.onAds(ads));
                    }

                    @Override
                    public void onError(int code, String message) {
                        main.post(() -> failed.onError(code, message));
                    }
                });
    }

    /**
     * Loads a splash ad; both listeners are told (either may be null). Past timeoutMs without an
     * answer the load counts as timed out.
     */
    public void loadSASplashAd(SAAllianceAdParams params, SASplashAdLoadListener adLoadListener, int timeoutMs, SASplashLoadListener loadListener) {
        final boolean[] done = {false};
        Runnable timeout = () -> {
            if (done[0]) return;
            done[0] = true;
            if (adLoadListener != null) adLoadListener.onTimeOut();
            Map<String, Integer> codes = new HashMap<>();
            if (loadListener != null) loadListener.onAdFailedReceived(40003, "timeout", codes);
        };
        if (timeoutMs > 0) main.postDelayed(timeout, timeoutMs);
        Failed failed = (code, message) -> {
            if (done[0]) return;
            done[0] = true;
            main.removeCallbacks(timeout);
            if (adLoadListener != null) adLoadListener.onError(code, message);
            Map<String, Integer> codes = new HashMap<>();
            codes.put("YouT", code);
            if (loadListener != null) loadListener.onAdFailedReceived(code, message, codes);
        };
        request(params, "splash", failed, ads -> {
            if (ads.isEmpty()) {
                failed.onError(ERROR_NO_AD, "no ad");
                return;
            }
            if (done[0]) return;
            done[0] = true;
            main.removeCallbacks(timeout);
            splashAd = new SASplashAd(activity, ads.get(0));
            if (adLoadListener != null) {
                adLoadListener.onSplashAdLoad(splashAd);
                adLoadListener.onResourceLoad();
            }
            if (loadListener != null) loadListener.onSplashAdLoaded(splashAd);
        });
    }

    public void showSplash(ViewGroup container) {
        if (splashAd != null) splashAd.showIn(container);
    }

    public void loadSAInterstitialAd(SAAllianceAdParams params, SAInterstitialAdLoadListener listener) {
        request(params, "interstitial", listener::onError, ads -> {
            if (ads.isEmpty()) {
                listener.onError(ERROR_NO_AD, "no ad");
                return;
            }
            interstitialAd = new SAInterstitialAd(activity, ads.get(0));
            listener.onInterstitialAdLoad(interstitialAd);
        });
    }

    public void showInterstitial(Activity showActivity) {
        if (interstitialAd != null) interstitialAd.showIn(showActivity);
    }

    public void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAdLoadListener listener) {
        request(params, "reward", listener::onError, ads -> {
            if (ads.isEmpty()) {
                listener.onError(ERROR_NO_AD, "no ad");
                return;
            }
            rewardVideoAd = new SARewardVideoAd(activity, ads.get(0), params != null && params.isMute());
            listener.onRewardVideoAdLoad(rewardVideoAd);
        });
    }

    public void showRewardAd(Activity showActivity) {
        if (rewardVideoAd != null) rewardVideoAd.showIn(showActivity);
    }

    public void loadSAExpressFeedAd(SAAllianceAdParams params, Map<String, Object> extras, SAExpressFeedAdLoadListener listener) {
        request(params, "feed", listener::onError, ads -> {
            List<SAExpressFeedAd> list = new ArrayList<>();
            for (SAAdData ad : ads) list.add(new SAExpressFeedAd(activity, ad));
            listener.onExpressFeedAdLoad(list);
            listener.onResourceLoad();
        });
    }

    public void loadSADrawAd(SAAllianceAdParams params, SADrawAdLoadListener listener) {
        request(params, "draw", listener::onError, ads -> {
            List<SADrawAd> list = new ArrayList<>();
            for (SAAdData ad : ads) list.add(new SADrawAd(activity, ad, params != null && params.isMute()));
            listener.onDrawAdLoad(list);
        });
    }

    public void notifyBiddingWin(int price, CurrencyEnum currency, AdnTypeEnum adnType, Map<String, Object> extra) {
        if (adId != null) SAAdService.notifyWin(adId, price);
    }

    public void notifyBiddingLose(int price, CurrencyEnum currency, AdnTypeEnum adnType, LoseReasonEnum reason, Map<String, Object> extra) {
        if (adId != null) SAAdService.notifyLose(adId, price, reason == null ? "" : reason.name());
    }
}
