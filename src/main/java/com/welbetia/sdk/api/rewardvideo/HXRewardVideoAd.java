package com.welbetia.sdk.api.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.HXAdBase;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest;
import com.welbetia.sdk.core.ad.AdErrorInfo;
import com.welbetia.sdk.interstitial.InterstitialExpressView;
import com.welbetia.sdk.net.HxAdServer;
import com.welbetia.sdk.util.ThreadDispatcher;

/**
 * A reward video: shown over the activity; once it has played for the ad's reward seconds the
 * play ends and the user is rewarded. Closing earlier gives no reward.
 */
public class HXRewardVideoAd extends HXAdBase<HXRewardVideoAdRequest> {
    public final HXRewardVideoAdListener listener;
    public HXRewardVideoAdInteractionListener interactionListener;
    public FrameLayout layer;
    private final Runnable playEnd = this::playEnd;

    public HXRewardVideoAd(Context context, HXRewardVideoAdRequest request, HXRewardVideoAdListener listener) {
        super(context, request, "reward");
        this.listener = listener;
    }

    public void loadAd() {
        load(() -> listener.onAdLoadSuccess(this), listener::onAdLoadError);
    }

    public void setInteractionListener(HXRewardVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public int getRewardSeconds() {
        return entity.getReward() == null || entity.getReward().getRewardCondition() == null ? 0
                : entity.getReward().getRewardCondition().getRewardSeconds();
    }

    public void showAd(Activity activity) {
        if (!isReady() || activity == null) {
            if (interactionListener != null) interactionListener.onAdShowError(AdError.newInstance(AdErrorInfo.ERROR_NOT_READY));
            return;
        }
        shown = true;
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.BLACK);
        layer.setClickable(true);
        InterstitialExpressView view = new InterstitialExpressView(activity);
        HXInterstitialAdRequest viewRequest = new HXInterstitialAdRequest.Builder().setSlotId(request.getSlotId()).setMute(request.isMute()).build();
        view.render(entity, viewRequest, this::click, this::close);
        layer.addView(view, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer, new ViewGroup.LayoutParams(-1, -1));
        HxAdServer.report("show", entity, entity.price);
        if (interactionListener != null) {
            interactionListener.onAdShow();
            interactionListener.onVideoAdPlayStart();
        }
        ThreadDispatcher.Holder.INSTANCE.postOnMain(playEnd, getRewardSeconds() * 1000L);
    }

    private void playEnd() {
        if (layer == null || !layer.isAttachedToWindow()) return;
        HxAdServer.report("reward", entity, entity.price);
        if (interactionListener != null) {
            interactionListener.onVideoAdPlayEnd();
            interactionListener.onUserRewarded();
        }
    }

    private void click() {
        HxAdServer.report("click", entity, entity.price);
        if (interactionListener != null) interactionListener.onAdClick();
    }

    private void close() {
        if (layer == null) return;
        ThreadDispatcher.Holder.INSTANCE.removeOnMain(playEnd);
        if (layer.getParent() instanceof ViewGroup) ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        if (interactionListener != null) interactionListener.onAdClose();
    }

    @Override
    public void destroy() {
        super.destroy();
        ThreadDispatcher.Holder.INSTANCE.removeOnMain(playEnd);
    }
}
