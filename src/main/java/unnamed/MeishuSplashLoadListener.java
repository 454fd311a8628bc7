/*
 * Receives splash-ad load, render and failure events from the Meishu SDK and relays them to the
 * owning MeishuSplashAdLoader. A successful load stores the ad and its price as the ecpm, then
 * reports a true Pair to the load callback. A failed load records an AdError and reports false.
 * Render success attaches an interaction listener to the stored ad, so onLoadSuccess must have run
 * first.
 */
package unnamed;

import android.util.Pair;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdLoadListener;
import com.meishu.sdk.core.utils.AdError;

public final class MeishuSplashLoadListener implements SplashAdLoadListener {
    final MeishuSplashAdLoader holder;

    public MeishuSplashLoadListener(MeishuSplashAdLoader father) {
        this.holder = father;
    }

    @Override
    public final void onAdFail(Object loadedAd, AdError adError, int code) {
        // A null adError leaves both fields empty, giving text that ends in "code=,msg=".
        AdLog.logBidding(MeishuSplashAdLoader.getSimpleName(holder) + "___onAdFail___" + "code=" + (adError != null ? adError.getCode()
                : "") + ",msg=" + (adError != null ? adError.getMessage() : ""), holder.getLoadAd());
        // A failure arriving here goes to the ad callback's onShowFail, not to the load callback
        // used by onLoadFail.
        if (holder.getAdCallback() != null) {
            holder.getAdCallback().onShowFail(MeishuSplashAdLoader.getSimpleName(holder) + "___onAdFail___" + "code=" + (adError != null ? adError.getCode()
                    : "") + ",msg=" + (adError != null ? adError.getMessage() : ""));
        }
    }

    @Override
    public final void onLoadFail(AdError adError) {
        AdLog.logBidding(MeishuSplashAdLoader.getSimpleName(holder) + "___onLoadFail___" + "code=" + (adError != null ? adError.getCode()
                : "") + ",msg=" + (adError != null ? adError.getMessage() : ""), holder.getLoadAd());
        // Converts the SDK error to the model AdError, with the int code turned into a string.
        holder.setAdError(new com.teltalor.sdk.loadAd.model.AdError(adError != null ? String.valueOf(adError.getCode()) : "", adError != null ? adError.getMessage() : ""));
        if (MeishuSplashAdLoader.getLoadCallBack(holder) != null) {
            MeishuSplashAdLoader.getLoadCallBack(holder).onLoadResult(Pair.create(false, holder));
        }
    }

    @Override
    public final void onLoadSuccess(Object loadedAd) {
        ISplashAd iSplashAd = (ISplashAd) loadedAd;
        AdLog.logBidding(MeishuSplashAdLoader.getSimpleName(holder) + "___onLoadSuccess", holder.getLoadAd());
        // The ad is stored before the price is read, because the next line reads it back through
        // getSplashAd.
        MeishuSplashAdLoader.setSplashAd(holder, iSplashAd);
        // The ecpm falls back to 0 when either the ad or its data is null.
        holder.setEcpm(MeishuSplashAdLoader.getSplashAd(holder) != null && MeishuSplashAdLoader.getSplashAd(holder).getData() != null ? MeishuSplashAdLoader.getSplashAd(holder).getData().getPrice() : 0);
        if (MeishuSplashAdLoader.getLoadCallBack(holder) != null) {
            MeishuSplashAdLoader.getLoadCallBack(holder).onLoadResult(Pair.create(true, holder));
        }

    }

    @Override
    public final void onRenderSuccess(Object loadedAd) {
        AdLog.logBidding(MeishuSplashAdLoader.getSimpleName(holder) + "___onRenderSuccess", holder.getLoadAd());
        // Uses the ad stored by onLoadSuccess rather than loadedAd, and hands this holder to the
        // new listener.
        MeishuSplashAdLoader.getSplashAd(holder).setInteractionListener(new MeishuSplashListener(this));
    }
}
