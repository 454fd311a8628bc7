package cn.evvitra.ad.inland.core.reward;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;
import cn.evvitra.ad.inland.core.EvvitraAdBase;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.mediation.EvvitraMediation;

/**
 * A reward video of the mediation: load, tell the bid result, show over an activity. Exposure
 * starts the video; a close before the reward is a skip.
 */
public class EvvitraRewardVideoAd extends EvvitraAdBase<EvvitraRewardVideoListener> {
    private boolean rewarded;

    public EvvitraRewardVideoAd(Context context, EvvitraSlotConfig config) {
        super(context, config);
    }

    public void setEvvitraRewardVideoListener(EvvitraRewardVideoListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (canShow()) winner.showRewardVideoAD(activity);
    }

    @Override
    protected String format() {
        return EvvitraMediation.REWARD;
    }

    @Override
    protected void bindWinner(BaseAdAdapter adapter) {
        rewarded = false;
        adapter.setEvvitraBiddingActionRewardListener(new EvvitraBiddingActionRewardListener() {
            @Override
            public void onAdRenderSuccess() {
                if (listener != null) listener.onAdRenderSuccess();
            }

            @Override
            public void onAdRenderFailure(int code, String message) {
                if (listener != null) listener.onAdRenderFailure(new EvvitraAdError(code, message));
            }

            @Override
            public void onAdShowFailure(int code, String message) {
                if (listener != null) listener.onAdPlayFailure(new EvvitraAdError(code, message));
            }

            @Override
            public void onAdExposure() {
                if (listener == null) return;
                listener.onAdExposure();
                listener.onVideoStart();
            }

            @Override
            public void onAdClick() {
                if (listener != null) listener.onAdClick();
            }

            @Override
            public void onAdVideoPlayComplete() {
                if (listener != null) listener.onVideoCompleted();
            }

            @Override
            public void onAdReward() {
                rewarded = true;
                if (listener != null) listener.onAdReward();
            }

            @Override
            public void onAdClose() {
                if (listener == null) return;
                if (!rewarded) listener.onAdVideoSkip();
                listener.onAdClose();
            }
        });
    }
}
