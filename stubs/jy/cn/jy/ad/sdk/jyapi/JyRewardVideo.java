// Stand-in for the JY ads SDK's reward video: a show covers the activity with a plain view and
// plays shown, video complete, reward and closed.
package cn.jy.ad.sdk.jyapi;

import android.app.Activity;

public class JyRewardVideo extends JyAd {
    private AdInteractionListener listener;

    JyRewardVideo(String codeId) { super(codeId); }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void showAd(Activity activity) {
        make(activity, "JY reward video", () -> listener.onAdClicked(), null);
        if (!put(activity, null)) return;
        listener.onAdShow();
        MAIN.post(() -> {
            listener.onVideoComplete();
            listener.onReward(codeId + "-" + System.currentTimeMillis());
            remove();
            listener.onAdClose();
        });
    }

    public interface AdInteractionListener {
        default void onAdClicked() {}
        default void onAdClose() {}
        default void onAdShow() {}
        default void onReward(String rewardInfo) {}
        default void onVideoComplete() {}
    }
}
