// Stand-in for GDT's (com.qq.e) express view: render answers on the main thread with a plain ad
// drawn in the view; being attached to a window is its exposure, a click on it is a click. Bid
// notices are logged with their prices.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.StandIn;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private NegativeFeedbackListener feedbackListener;
    private boolean rendered;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            removeAllViews();
            addView(StandIn.adView(getContext(), "GDT express " + posId, v -> listener.onADClicked(this)));
            rendered = true;
            listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered) listener.onADExposure(this);
    }

    /** Image ads: pattern type 1. */
    public AdData getBoundData() { return () -> 1; }

    public int getECPM() { return -1; }

    public void setMediaListener(NativeExpressMediaListener listener) { mediaListener = listener; }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) { feedbackListener = listener; }

    /** Valid once rendered, until destroyed. */
    public boolean isValid() { return rendered; }

    public void destroy() {
        rendered = false;
        removeAllViews();
    }

    public void sendWinNotification(Map<String, Object> map) { StandIn.notice("sendWinNotification", posId, map); }

    public void sendLossNotification(Map<String, Object> map) { StandIn.notice("sendLossNotification", posId, map); }

    // members the CJ library calls
    public void setTag(String tag) {  }
}
