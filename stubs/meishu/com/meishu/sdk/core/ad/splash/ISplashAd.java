// Stand-in for the Meishu SDK's (com.meishu.sdk) splash ad: a show puts a plain view into the
// container and plays exposure, one tick, time over and close; a click on the view is a click; bid
// notices are logged (tag "Meishu").
package com.meishu.sdk.core.ad.splash;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.meishu.sdk.core.utils.ResultBean;
import java.util.Map;

public class ISplashAd {
    private final String pid;
    private final ResultBean data;
    private SplashInteractionListener listener;

    ISplashAd(String pid, int price) {
        this.pid = pid;
        this.data = new ResultBean(price);
    }

    public ResultBean getData() { return data; }

    public void setInteractionListener(SplashInteractionListener listener) { this.listener = listener; }

    public void showAd(ViewGroup container) {
        if (container == null) return;
        TextView view = new TextView(container.getContext());
        view.setText("Meishu splash " + pid);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xc6, 0x28, 0x28));
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
        container.addView(view);
        if (listener != null) listener.onAdExposure();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) { listener.onTick(0); listener.onTimeOver(); }
            container.removeView(view);
            if (listener != null) listener.onAdClosed();
        });
    }

    public void sendWinNotification(Map<String, Object> params) { Log.i("Meishu", "win " + pid + " " + params); }

    public void sendLossNotification(Map<String, Object> params) { Log.i("Meishu", "loss " + pid + " " + params); }
}
