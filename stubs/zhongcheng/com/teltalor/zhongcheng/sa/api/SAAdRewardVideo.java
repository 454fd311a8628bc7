// Stand-in for the ZC (Stars) ad SDK's reward video: a show covers the activity with a plain view
// and reports it exposed, then the video done, the reward and the close.
package com.teltalor.zhongcheng.sa.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import com.teltalor.zhongcheng.sa.bean.SARewardServerCallBackInf;

public class SAAdRewardVideo extends SAAd {
    public interface SARewardVideoListener extends SAListener {
        void onVideoCached();

        void onVideoComplete();

        void onVideoSkip();

        void onAdReward();

        void onRewardServerInf(SARewardServerCallBackInf info);
    }

    SAAdRewardVideo(Context context, String slotId) { super(context, slotId); }

    public void setADListener(SARewardVideoListener listener) { this.listener = listener; }

    public void show(Activity activity) {
        if (!loaded() || listener == null) return;
        SARewardVideoListener l = (SARewardVideoListener) listener;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(makeView(activity, "ZC reward video"));
        l.onAdExposure();
        post(() -> {
            l.onVideoComplete();
            l.onAdReward();
            remove();
            l.onAdClose();
        });
    }
}
