// Stand-in for the ToBid (WindMill) SDK's splash ad, as an app loads it: loadAdOnly answers on the
// main thread (an empty placement id fails), showAd puts a plain view into the container and plays
// present, then closed; a click on the view is a click. The price is the system property
// "tobid.ecpm" (default 0).
package com.windmill.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final WMSplashAdRequest request;
    private final WMSplashAdListener listener;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdOnly() {
        MAIN.post(() -> {
            String id = request.getPlacementId();
            if (id == null || id.isEmpty()) {
                listener.onSplashAdFailToLoad(WindMillError.ERROR_AD_PLACEMENT_ID_EMPTY, id);
                return;
            }
            ready = true;
            listener.onSplashAdSuccessLoad(id);
        });
    }

    public void showAd(ViewGroup container) {
        if (!ready || container == null) return;
        ready = false;
        AdInfo info = new AdInfo(request.getPlacementId(), System.getProperty("tobid.ecpm", "0"));
        TextView view = new TextView(activity);
        view.setText("ToBid splash " + request.getPlacementId());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x00, 0x96, 0x88));
        view.setOnClickListener(v -> listener.onSplashAdClicked(info));
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onSplashAdSuccessPresent(info);
        MAIN.post(() -> {
            container.removeView(view);
            listener.onSplashClosed(info, null);
        });
    }
}
