// Stand-in for the Magic ad SDK's reward ad: a show covers the activity with a plain view and plays
// shown, exposed, video start and end, finished (watched to the end) and hidden; a click on the
// view is a click; an ad not loaded is a video error.
package com.teltalor.magic.mgc.ad.reward;

import android.app.Activity;
import android.content.Context;
import com.teltalor.magic.mgc.manage.MagicAd;
import java.util.Map;

public class MagicRewardAd extends MagicAd {
    private MagicRewardAdListener listener;

    public MagicRewardAd(Context context, String codeId, int width, int height, Map<String, String> extra) {
        super(context, codeId, width, height, extra);
    }

    public void loadAd(MagicRewardAdListener listener) {
        this.listener = listener;
        answer(error -> {
            if (error == null) listener.onMgcRewardAdLoaded(this);
            else listener.onMgcRewardAdError(this, error);
        });
    }

    public void show(Activity activity) {
        if (listener == null) return;
        if (!put(activity, null, "Magic reward", () -> listener.onMgcRewardAdClick(this))) {
            listener.onMgcRewardAdVideoError(this, "1002", "ad not loaded");
            return;
        }
        listener.onMgcRewardAdShow(this);
        listener.onMgcRewardAdDidExposure(this);
        listener.onMgcRewardAdVideoStart(this);
        post(() -> {
            listener.onMgcRewardAdVideoEnd(this);
            listener.onMgcRewardAdDidFinish(this);
            hide();
            listener.onMgcRewardAdHidden(this);
        });
    }
}
