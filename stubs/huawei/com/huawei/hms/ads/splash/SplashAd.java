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

    public SplashAd(Context context) { this.context = context; }

    public BiddingInfo getBiddingInfo() { return view == null ? null : new BiddingInfo(); }
    public SplashView getSplashView() { return view; }

    public void loadAd(SplashLoadListener loadListener) {
        MAIN.post(() -> {
            if (slotId == null || slotId.trim().isEmpty()) {
                loadListener.onAdFailed(1);
                return;
            }
            view = new SplashView(context);
            view.setText("Huawei splash " + slotId);
            loadListener.onAdLoaded();
        });
    }

    public void setAdParam(String slotId, int orientation, AdParam adParam) { this.slotId = slotId; }
    public void setAudioFocusType(int focusType) {  }
    public void setSplashListener(SplashListener listener) { this.listener = listener; }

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
