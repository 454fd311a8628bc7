// Stand-in for Kuaishou's (com.kwad.sdk) rewarded video: showing it covers the activity with a
// plain view and plays start, end, reward and dismiss; a click on the view is a click.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

public class KsRewardVideoAd extends BidAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extraInfo);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private final KsScene scene;
    private RewardAdInteractionListener listener;
    private KsInnerAd.KsInnerAdInteractionListener innerListener;

    KsRewardVideoAd(KsScene scene) {
        super(scene.getPosId());
        this.scene = scene;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener) { innerListener = listener; }

    public boolean isAdEnable() { return true; }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        View view = StandIn.adView(activity, "KS reward video " + posId, v -> { if (listener != null) listener.onAdClicked(); });
        StandIn.cover(activity, view);
        if (listener == null) return;
        listener.onVideoPlayStart();
        StandIn.post(() -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            Map<String, Object> extra = new HashMap<>();
            if (scene.getRewardCallbackExtraData() != null) extra.putAll(scene.getRewardCallbackExtraData());
            listener.onRewardVerify(extra);
            StandIn.remove(view);
            listener.onPageDismiss();
        });
    }

    // members the CJ library calls
}
