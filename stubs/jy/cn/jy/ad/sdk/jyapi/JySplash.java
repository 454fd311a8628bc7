// Stand-in for the JY ads SDK's splash: a show puts a plain view into the container and reports it
// shown and exposed, then closed when its time is over.
package cn.jy.ad.sdk.jyapi;

import android.content.Context;
import android.view.ViewGroup;

public class JySplash extends JyAd {
    private final Context context;
    private AdInteractionListener listener;

    JySplash(Context context, String codeId) {
        super(codeId);
        this.context = context;
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void showAd(ViewGroup container) {
        make(context, "JY splash", () -> listener.onAdClicked(), null);
        if (!put(null, container)) return;
        listener.onAdShow();
        listener.onAdExposure();
        MAIN.post(() -> {
            remove();
            listener.onAdClose();
        });
    }

    public interface AdInteractionListener {
        default void onAdClicked() {}
        default void onAdClose() {}
        default void onAdExposure() {}
        default void onAdShow() {}
    }
}
