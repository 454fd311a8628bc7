// Stand-in for the Meishu SDK's (com.meishu.sdk) rewarded video: a show covers the activity with a
// plain view and plays exposure, video start and completion, the reward and close; a click on the
// view is a click; bid notices are logged (tag "Meishu").
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import com.meishu.sdk.core.utils.ResultBean;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAd {
    private final String pid;
    private final ResultBean data;
    private RewardInteractionListener interactionListener;
    private RewardAdMediaListener mediaListener;

    RewardVideoAd(String pid, int price) {
        this.pid = pid;
        this.data = new ResultBean(price);
    }

    public ResultBean getData() { return data; }

    public void setInteractionListener(RewardInteractionListener listener) { interactionListener = listener; }

    public void setMediaListener(RewardAdMediaListener listener) { mediaListener = listener; }

    public void showAd(Activity activity) {
        if (activity == null) {
            if (mediaListener != null) mediaListener.onVideoError();
            return;
        }
        TextView view = new TextView(activity);
        view.setText("Meishu reward video " + pid);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xc6, 0x28, 0x28));
        view.setOnClickListener(v -> { if (interactionListener != null) interactionListener.onAdClicked(); });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view);
        if (interactionListener != null) interactionListener.onAdExposure();
        if (mediaListener != null) mediaListener.onVideoStart();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mediaListener != null) mediaListener.onVideoCompleted();
            Map<String, Object> reward = new HashMap<>();
            reward.put("pid", pid);
            if (interactionListener != null) interactionListener.onReward(reward);
            content.removeView(view);
            if (interactionListener != null) interactionListener.onAdClosed();
        });
    }

    public void sendWinNotification(Map<String, Object> params) { Log.i("Meishu", "win " + pid + " " + params); }

    public void sendLossNotification(Map<String, Object> params) { Log.i("Meishu", "loss " + pid + " " + params); }
}
