// Stand-in for the JY ads SDK's banner: its view reports itself shown once on screen.
package cn.jy.ad.sdk.jyapi;

import android.content.Context;
import android.view.View;

public class JyBanner extends JyAd {
    private final Context context;
    private AdInteractionListener listener;

    JyBanner(Context context, String codeId) {
        super(codeId);
        this.context = context;
    }

    public View getAdView() {
        if (view == null) make(context, "JY banner", () -> listener.onAdClicked(), () -> listener.onAdShow());
        return view;
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public interface AdInteractionListener {
        default void onAdClicked() {}
        default void onAdClose() {}
        default void onAdShow() {}
    }
}
