// Stand-in for Baidu's (com.baidu.mobads) rewarded video: load answers on the main thread (an empty
// slot id fails), show puts a plain view over the activity and plays show, completion, reward and
// close; a click on the view is a click.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class RewardVideoAd extends BidAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void playCompletion();

        default void onRewardVerify(boolean verified) {
            onRewardVerify(verified, new java.util.HashMap<>());
        }

        void onAdSkip(float playProgress);

        void onAdClose(float playProgress);
    
        // members the CJ library calls
        /** The form with the reward's extra data; the one-argument form hands on to it. */
        default void onRewardVerify(boolean verified, java.util.Map<String, Object> extra) {
        }
    }

    private final Context context;
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
    }

    public void setUserId(String userId) { this.userId = userId; }

    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }

    /** The stand-in shows no dialog on skip either way. */
    public void setShowDialogOnSkip(boolean show) {}

    public void load() {
        StandIn.post(() -> {
            if (StandIn.badSlot(adPlaceId)) {
                listener.onAdFailed(StandIn.BAD_SLOT_MSG);
                return;
            }
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() { return ready; }

    public void show() {
        if (!ready || !(context instanceof Activity)) return;
        ready = false;
        Activity host = (Activity) context;
        View view = StandIn.adView(host, "Baidu reward video " + adPlaceId, v -> listener.onAdClick());
        StandIn.cover(host, view);
        listener.onAdShow();
        StandIn.post(() -> {
            listener.playCompletion();
            listener.onRewardVerify(true);
            StandIn.remove(view);
            listener.onAdClose(1f);
        });
    }

    // members the CJ library calls
    public void setDownloadAppConfirmPolicy(int policy) {  }
    public void setAppSid(String appSid) {  }
    public void show(android.app.Activity activity) { show(); }
}
