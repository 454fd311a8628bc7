package com.valnolix.ads.core.nativeex;

import android.view.View;
import android.view.ViewGroup;

import com.valnolix.ads.core.controller.AdController;
import com.valnolix.ads.core.interfaces.ApiExpressAdLoadListener;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

/** One native express ad: render makes its view; its price and bidding notices are its controller's. */
public class NativeExpressAd implements IValnoLixBiddingAdData {
    public final AdController controller;
    public View view;

    public NativeExpressAd(AdController controller) {
        this.controller = controller;
    }

    public void render(ValnoLixNativeExpressADListener listener) {
        if (controller.destroyed || controller.adData.isExpired()) {
            listener.onRenderFail(new AdError.Builder().fromAdErrorCode(AdErrorCode.TIMEOUT).build());
            return;
        }
        controller.adListener = new ApiExpressAdLoadListener() {
            public void onAdLoaded(AdController c) { }
            public void onNoAd(AdError error) { }
            public void onAdPresent() { listener.onAdPresent(); }
            public void onAdClicked() { listener.onAdClicked(); }
            public void onShowError(AdError error) { listener.onRenderFail(error); }

            public void onAdDismissed() {
                if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                listener.onAdClosed(view);
            }
        };
        view = controller.render();
        listener.onRenderSuccess(view);
    }

    @Override
    public long getEcpm() {
        return controller.getEcpm();
    }

    @Override
    public void notifyWin(double price) {
        controller.notifyWin(price);
    }

    @Override
    public void notifyLoss(double price, LOSS_REASON reason, String winnerId) {
        controller.notifyLoss(price, reason, winnerId);
    }

    public void destroy() {
        controller.destroy();
    }
}
