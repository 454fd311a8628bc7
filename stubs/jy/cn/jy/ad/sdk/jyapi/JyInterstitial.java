// Stand-in for the JY ads SDK's interstitial: a show covers the activity with a plain view and
// reports it shown, then closed.
package cn.jy.ad.sdk.jyapi;

import android.app.Activity;

public class JyInterstitial extends JyAd {
    private AdInteractionListener listener;

    JyInterstitial(String codeId) { super(codeId); }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void showAd(Activity activity) {
        make(activity, "JY interstitial", () -> listener.onAdClicked(), null);
        if (!put(activity, null)) return;
        listener.onAdShow();
        MAIN.post(() -> {
            remove();
            listener.onAdClose();
        });
    }

    public interface AdInteractionListener {
        default void onAdClicked() {}
        default void onAdClose() {}
        default void onAdShow() {}
    }
}
