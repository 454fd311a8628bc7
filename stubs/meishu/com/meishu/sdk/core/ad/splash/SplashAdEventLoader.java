// Stand-in for the Meishu SDK's (com.meishu.sdk) splash loader: a load answers on the main thread
// from its slot (an empty pid is error 40001), with the ad priced by the system property
// "meishu.ecpm" (default 0), loaded then rendered.
package com.meishu.sdk.core.ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdError;

public class SplashAdEventLoader {
    private final MsAdSlot slot;
    private SplashAdLoadListener listener;

    public SplashAdEventLoader(Context context, MsAdSlot slot, SplashAdLoadListener listener, int timeoutMillis) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            String pid = slot == null ? null : slot.getPid();
            if (pid == null || pid.isEmpty()) {
                listener.onLoadFail(new AdError(40001, "pid is empty"));
                return;
            }
            ISplashAd ad = new ISplashAd(pid, Integer.getInteger("meishu.ecpm", 0));
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        });
    }

    public void destroy() { listener = null; }
}
