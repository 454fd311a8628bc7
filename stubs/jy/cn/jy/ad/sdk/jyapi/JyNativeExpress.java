// Stand-in for the JY ads SDK's feed (native express) ad: render makes a plain view, which reports
// itself shown once on screen.
package cn.jy.ad.sdk.jyapi;

import android.content.Context;
import android.view.View;

public class JyNativeExpress extends JyAd {
    private final Context context;
    private AdInteractionListener listener;
    private RenderListener renderListener;

    JyNativeExpress(Context context, String codeId) {
        super(codeId);
        this.context = context;
    }

    public View getAdView() { return view; }

    public void render() {
        make(context, "JY feed", () -> listener.onAdClicked(), () -> listener.onAdShow());
        renderListener.onRenderSuccess(view, -1, -2);
    }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }
    public void setRenderListener(RenderListener renderListener) { this.renderListener = renderListener; }

    public interface AdInteractionListener {
        default void onAdClicked() {}
        default void onAdClose() {}
        default void onAdShow() {}
    }
    public interface RenderListener {
        default void onRenderFail(View view, int code, String message) {}
        default void onRenderSuccess(View view, float width, float height) {}
    }
}
