// Stand-in for the JY ads SDK's interstitial: a show covers the activity with a plain view and
// reports it shown, then closed.
package cn.jy.ad.sdk.jyapi;

import android.app.Activity;

public class JyInterstitial extends JyAd {
    private AdInteractionListener listener;

    JyInterstitial(String codeId) { super(codeId); }

    public void setAdInteractionListener(AdInteractionListener p0) { listener = p0; }

    public void showAd(Activity p0) {
        make(p0, "JY interstitial", () -> listener.onAdClicked(), null);
        if (!put(p0, null)) return;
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
