// Stand-in for Huawei's (com.huawei.hms.ads) splash ad: loadAd answers on the main thread from the
// slot id given in setAdParam (an empty id fails with 1, invalid request); getSplashView is a plain
// view the caller puts up; showAd reports the show start, the view's display, then the dismissal.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BiddingInfo;
import com.huawei.hms.ads.splash.listener.SplashListener;
import com.huawei.hms.ads.splash.listener.SplashLoadListener;

public class SplashAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private String slotId;
    private SplashListener listener;
    private SplashView view;

    public SplashAd(Context p0) { context = p0; }

    public BiddingInfo getBiddingInfo() { return view == null ? null : new BiddingInfo(); }
    public SplashView getSplashView() { return view; }

    public void loadAd(SplashLoadListener p0) {
        MAIN.post(() -> {
            if (slotId == null || slotId.trim().isEmpty()) {
                p0.onAdFailed(1);
                return;
            }
            view = new SplashView(context);
            view.setText("Huawei splash " + slotId);
            p0.onAdLoaded();
        });
    }

    public void setAdParam(String p0, int p1, AdParam p2) { slotId = p0; }
    public void setAudioFocusType(int p0) {  }
    public void setSplashListener(SplashListener p0) { listener = p0; }

    public void showAd(boolean p0) {
        if (view == null) return;
        if (listener != null) listener.onAdShowStart();
        view.shown();
        MAIN.post(() -> {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (listener != null) listener.onAdDismissed();
        });
    }
}
