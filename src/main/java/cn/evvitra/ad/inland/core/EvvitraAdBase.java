package cn.evvitra.ad.inland.core;

import android.content.Context;
import android.view.View;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.mediation.EvvitraMediation;

/**
 * What the app's ad objects share: the mediation load, and the bidding result that the app tells
 * back: a win renders the winning network's ad, a loss is passed to it. Subclasses turn the
 * winner's events into their listener's calls.
 */
public abstract class EvvitraAdBase<L extends EvvitraAdListener> {
    protected final Context context;
    protected final EvvitraSlotConfig slotConfig;
    protected EvvitraMediation mediation;
    protected BaseAdAdapter winner;
    protected boolean rendered;
    protected L listener;

    protected EvvitraAdBase(Context context, EvvitraSlotConfig slotConfig) {
        this.context = context;
        this.slotConfig = slotConfig;
    }

    protected abstract String format();

    /** Gives the winner the listeners for its events. */
    protected abstract void bindWinner(BaseAdAdapter adapter);

    protected void onNativeAdvert(EvvitraNativeAdvert advert) {
    }

    public void loadAd() {
        if (mediation != null) mediation.destroy();
        winner = null;
        rendered = false;
        mediation = new EvvitraMediation(context, slotConfig, format());
        mediation.load(new EvvitraMediation.Callback() {
            @Override
            public void onLoaded(BaseAdAdapter adapter, int price, EvvitraNativeAdvert advert) {
                winner = adapter;
                bindWinner(adapter);
                if (advert != null) onNativeAdvert(advert);
                if (listener != null) listener.onAdLoadSuccess(price);
            }

            @Override
            public void onFailed(EvvitraAdError error) {
                if (listener != null) listener.onAdLoadFailure(error);
            }
        });
    }

    /** The app's auction was won: the winning network renders its ad. */
    public void notifyWinPrice(double auctionSecondPrice, EvvitraBidderSource source) {
        if (winner == null || rendered) return;
        rendered = true;
        winner.notifyWinPrice(true);
    }

    public void notifyWinPrice(int auctionSecondPrice, EvvitraBidderSource source) {
        notifyWinPrice((double) auctionSecondPrice, source);
    }

    /** The app's auction was lost to another source. */
    public void notifyWinPriceFailure(double winPrice, EvvitraBidderSource source, EvvitraLossReason reason) {
        if (winner != null) winner.notifyFailPrice(new EvvitraLossBiddingReason(winPrice, source, reason));
    }

    public void notifyWinPriceFailure(int winPrice, EvvitraBidderSource source, EvvitraLossReason reason) {
        notifyWinPriceFailure((double) winPrice, source, reason);
    }

    /** Whether an ad won the load; if none did, the listener is told that the show failed. */
    protected boolean canShow() {
        if (winner != null) return true;
        if (listener != null) listener.onAdShowFailure(new EvvitraAdError(-1, "ad is not loaded"));
        return false;
    }

    public boolean isAdValid() {
        return winner != null && winner.isAdValid();
    }

    public void destroy() {
        if (mediation != null) mediation.destroy();
        mediation = null;
        winner = null;
    }

    /** Maps the winner's events to the listener's; a format adds its render and close. */
    protected class Actions implements EvvitraBiddingActionListener {
        @Override
        public void onAdRenderSuccess(View view) {
        }

        @Override
        public void onAdRenderFailure(int code, String message) {
            if (listener != null) listener.onAdRenderFailure(new EvvitraAdError(code, message));
        }

        @Override
        public void onAdShowFailure(int code, String message) {
            if (listener != null) listener.onAdShowFailure(new EvvitraAdError(code, message));
        }

        @Override
        public void onAdExposure() {
            if (listener != null) listener.onAdExposure();
        }

        @Override
        public void onAdClick() {
            if (listener != null) listener.onAdClick();
        }

        @Override
        public void onAdClose() {
        }
    }
}
