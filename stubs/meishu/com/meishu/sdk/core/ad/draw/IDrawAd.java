// Stand-in for the Meishu SDK's (com.meishu.sdk) draw video ad: its view is a plain view that,
// once on screen, reports exposure and plays its video (load, start, one progress tick, completion);
// a click on it is a click; bid notices are logged (tag "Meishu").
package com.meishu.sdk.core.ad.draw;

import android.content.Context;
import android.util.Log;
import android.view.View;
import com.meishu.sdk.core.ad.StandIn;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.ResultBean;
import java.util.Map;

public class IDrawAd {
    private final String pid;
    private final ResultBean data;
    private final View view;
    private InteractionListener listener;
    private DrawAd.IDrawVideoListener videoListener;

    IDrawAd(Context context, String pid, int price) {
        this.pid = pid;
        this.data = new ResultBean(price);
        view = StandIn.view(context, "Meishu draw video " + pid, () -> { if (listener != null) listener.onAdClicked(); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { play(); }

            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    private void play() {
        if (listener != null) listener.onAdExposure();
        if (videoListener == null) return;
        videoListener.onVideoLoad();
        videoListener.playRenderingStart();
        StandIn.post(() -> {
            videoListener.onProgressUpdate(15000, 15000);
            videoListener.playCompletion();
        });
    }

    public ResultBean getData() { return data; }

    public View getAdView() { return view; }

    public void setInteractionListener(InteractionListener listener) { this.listener = listener; }

    public void setOnDrawVideoListener(DrawAd.IDrawVideoListener listener) { videoListener = listener; }

    public void sendWinNotification(Map<String, Object> params) { Log.i("Meishu", "win " + pid + " " + params); }

    public void sendLossNotification(Map<String, Object> params) { Log.i("Meishu", "loss " + pid + " " + params); }
}
