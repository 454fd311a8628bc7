// Stand-in for the Meishu SDK's (com.meishu.sdk) rewarded video loader: a load answers on the main
// thread from its slot (an empty pid is error 40001), with the ad priced by the system property
// "meishu.ecpm" (default 0), loaded then rendered.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdError;

public class RewardVideoEventLoader {
    private final MsAdSlot slot;
    private RewardAdLoadListener listener;

    public RewardVideoEventLoader(Context context, MsAdSlot slot, RewardAdLoadListener listener) {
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
            RewardVideoAd ad = new RewardVideoAd(pid, Integer.getInteger("meishu.ecpm", 0));
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        });
    }

    public void destroy() { listener = null; }
}
